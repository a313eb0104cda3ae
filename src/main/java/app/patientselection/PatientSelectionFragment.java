/*
 * Lets the user pick one of the current customer's related patients, or add one, and then ends the
 * host activity with the choice. onViewCreated reads the arguments set by Factory.newInstance.
 * Then addObserver loads the relationships and watches MkOrderDetailViewModel. Confirm calls
 * activateService. When activated turns true, the fragment calls submitOrder if caseActiveService
 * is set, or else finishes with RESULT_OK. When submitting turns true, it finishes with the
 * selected patient in the "patient" extra. A patient created in AddUserActivity returns through
 * onActivityResult and is appended to patients.
 */
package app.patientselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiProvider;
import api2.ApiService;

import app.attrs.ToastUtils;
import app.doctor2.PatientSelectAdapter;
import app.event.UserPreferences;
import app.marketplace.MkOrderDetailViewModel;
import app.payment4.AppUtils;
import app.ui.click.BaseFragment;
import app.util.Intrinsics;
import app.viewmodel.ConsumerTmpInvoker;
import app.viewmodel.CustomerRelativeViewModel;
import app.viewmodel.ErrorDispatcher;
import app.viewmodel.RelationshipCallback;

import binding.FragmentPatientSelectionBinding;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import rx.Single;

import kotlin.Unit;
import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerRelationship;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.view.activity.AddUserActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PatientSelectionFragment extends BaseFragment {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView; read it only through
     * getBinding.
     */
    private FragmentPatientSelectionBinding binding;
    /**
     * Patients shown in the list. It is replaced on each relationship result and appended to when
     * a new user is added, and it is the list handed to the PatientSelectAdapter constructor.
     */
    private ArrayList<Patient> patients = new ArrayList<>();
    private PatientSelectAdapter adapter;
    /**
     * Request code that pairs startActivityForResult in onAddUserClick with the check in
     * onActivityResult.
     */
    private final int addUserRequestCode = 333;

    /**
     * Patient id to preselect; -1 means none, which leaves the default first-row selection in
     * place.
     */
    private int selectedPatientId = -1;

    private CustomerRelativeViewModel viewModel;
    private MkOrderDetailViewModel caseViewModel;

    /**
     * Set from the "caseActiveService" argument; decides whether activation leads to submitOrder
     * or straight to finishing.
     */
    private boolean caseActiveService = false;

    /**
     * Set from the "invId" argument and passed to activateService and submitOrder; it is -1 only
     * when the fragment has no arguments at all.
     */
    private int invId = -1;

    /**
     * Selects the first row whose patient id equals selectedPatientId. Patients with a null id
     * never match, and nothing changes when no row matches or no adapter exists yet. Example: ids
     * [7, 12, 9] with selectedPatientId 12 selects position 1.
     */
    private final void selectPatientPosition() {
        if (selectedPatientId != -1) {
            for (int i = 0; i < patients.size(); i++) {
                Patient patient = patients.get(i);
                Integer id = patient.getId();
                if (id != null && selectedPatientId == id.intValue()) {
                    if (adapter != null) {
                        adapter.selectPosition(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds a new PatientSelectAdapter over patients each time the relationship list arrives, so
     * selection starts again from the defaults below.
     */
    private final void initRecyclerView() {
        RecyclerView rvProduct = getBinding().rvUser;
        Intrinsics.checkNotNullWithDescription(rvProduct, "binding.rvUser");
        rvProduct.setHasFixedSize(true);
        // With motion event splitting off, a second finger cannot dispatch a touch to another row
        // at the same time.
        rvProduct.setMotionEventSplittingEnabled(false);
        rvProduct.setLayoutManager(new LinearLayoutManager(requireContext()));

        Context context = requireContext();
        Intrinsics.checkNotNullWithDescription(context, "requireContext()");
        adapter = new PatientSelectAdapter(context, patients);
        // mặc định chọn patient ở position 0
        adapter.selectPosition(0);
        // Runs after the default so that a stored selectedPatientId overrides row 0 when that
        // patient is in the list.
        selectPatientPosition();

        rvProduct.setAdapter(adapter);
    }

    /**
     * Wires both view models to the view lifecycle and starts the relationship request. It is
     * called from onViewCreated after the binding exists, because the list observer rebuilds the
     * recycler view through getBinding.
     */
    private final void addObserver() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a
        // recreated view of the same fragment instance.
        viewModel = new ViewModelProvider(this).get(CustomerRelativeViewModel.class);
        if (viewModel != null) {
            LiveData<Boolean> loadingLiveData = viewModel.getLoading();
            if (loadingLiveData != null) {
                // The loading and error values of this view model are observed with no-op
                // functions, so they have no visible effect here.
                loadingLiveData.observe(
                        getViewLifecycleOwner(),
                        new ObserverAdapter(NoOpBooleanObserver.INSTANCE)
                );
            }
        }
        if (viewModel != null) {
            LiveData<Throwable> errorLiveData = viewModel.getError();
            if (errorLiveData != null) {
                errorLiveData.observe(
                        getViewLifecycleOwner(),
                        new ObserverAdapter(NoOpThrowableObserver.INSTANCE)
                );
            }
        }
        if (viewModel != null) {
            LiveData<List<Patient>> resultLive = viewModel.resultLive;
            if (resultLive != null) {
                resultLive.observe(getViewLifecycleOwner(), new ObserverAdapter(
                                new Function1() {
                                    // Replaces the whole list with the new result, then rebuilds
                                    // the adapter so the preselection is applied to the new rows.
                                    public final void onPatientsLoaded(List list) {
                                        patients.clear();
                                        patients.addAll(list);
                                        initRecyclerView();
                                    }

                                    @Override
                                    public Object invoke(Object p1) {
                                        onPatientsLoaded((List<Patient>) p1);
                                        return Unit.INSTANCE;
                                    }
                                })
                );
            }
        }
        if (viewModel != null) {
            // load the customer's relationships; results arrive through resultLive
            viewModel.getLoading().setValue(Boolean.TRUE);
            CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
            ApiService apiService = ApiProvider.getApiService(viewModel.getApplication());
            AppUtils.init(viewModel.getApplication());
            // The request is scoped to the customer id stored in UserPreferences.
            Single<List<Patient>> request = apiService.getPatientRelationships(UserPreferences.getCustomerId());
            Single scheduled = com.google.android.material.datepicker.f_2.s(request, request,
                    AndroidSchedulers.mainThread(), 0);
            RelationshipCallback onLoaded = new RelationshipCallback(viewModel, 0);
            ConsumerTmpInvoker successConsumer = new ConsumerTmpInvoker(5, onLoaded);
            ErrorDispatcher errorDispatcher = new ErrorDispatcher(9, viewModel);
            ConsumerTmpInvoker errorConsumer = new ConsumerTmpInvoker(6, errorDispatcher);
            lf.i_2 observer = new lf.i_2(0, successConsumer, errorConsumer);
            scheduled.subscribe(observer);
            // The subscription is held in the view model's CompositeDisposable rather than in the
            // fragment.
            compositeDisposable.add(observer);
        }

        caseViewModel = new ViewModelProvider(this).get(MkOrderDetailViewModel.class);
        if (caseViewModel != null) {
            LiveData<Boolean> complete = caseViewModel.getSubmitting();
            if (complete != null) {
                complete.observe(getViewLifecycleOwner(), new ObserverAdapter(
                                new Function1() {
                                    @Override
                                    public Object invoke(Object p1) {
                                        this.invoke((Boolean) p1);
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(Boolean it) {
                                        Intrinsics.checkNotNullWithDescription(it, "it");
                                        // Only a true value acts. The selected patient must be
                                        // non-null here; it is returned to the caller as the
                                        // "patient" extra before the activity finishes.
                                        if (it.booleanValue()) {
                                            Intent intent = new Intent();
                                            Patient selectedPatient;
                                            if (adapter != null) {
                                                selectedPatient = adapter.getSelectedPatient();
                                            } else {
                                                selectedPatient = null;
                                            }
                                            Intrinsics.checkNotNullValue(selectedPatient);
                                            intent.putExtra("patient", selectedPatient);
                                            requireActivity().setResult(Activity.RESULT_OK, intent);
                                            requireActivity().finish();
                                        }
                                    }
                                }));
            }
        }

        if (caseViewModel != null) {
            LiveData<Boolean> activated = caseViewModel.getActivated();
            if (activated != null) {
                activated.observe(getViewLifecycleOwner(), new ObserverAdapter(
                                new Function1() {
                                    @Override
                                    public Object invoke(Object p1) {
                                        this.invoke((Boolean) p1);
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(Boolean it) {
                                        Intrinsics.checkNotNullWithDescription(it, "it");
                                        if (it.booleanValue()) {
                                            // When caseActiveService is set, activation is
                                            // followed by submitOrder with invId and the selected
                                            // patient's id, both of which must be non-null.
                                            // Otherwise the activity finishes with RESULT_OK and
                                            // no data.
                                            if (caseActiveService) {
                                                if (caseViewModel != null) {
                                                    // The qualified name is required because the new
                                                    // local invId is already in scope inside its own
                                                    // initializer.
                                                    int invId = PatientSelectionFragment.this.invId;
                                                    Patient selectedPatient;
                                                    if (adapter != null) {
                                                        selectedPatient = adapter.getSelectedPatient();
                                                    } else {
                                                        selectedPatient = null;
                                                    }
                                                    Intrinsics.checkNotNullValue(selectedPatient);
                                                    Integer selectedPatientId = selectedPatient.getId();
                                                    Intrinsics.checkNotNullValue(selectedPatientId);
                                                    caseViewModel.submitOrder(invId,
                                                            selectedPatientId.intValue());
                                                }
                                            } else {
                                                requireActivity().setResult(Activity.RESULT_OK, (Intent) null);
                                                requireActivity().finish();
                                            }
                                        }
                                    }
                                }
                        ));
            }
        }
        if (caseViewModel != null) {
            LiveData<Throwable> errorLiveData = caseViewModel.getErrorLiveData();
            if (errorLiveData != null) {
                errorLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(
                                new Function1() {
                                    @Override
                                    public Object invoke(Object p1) {
                                        this.invoke((Throwable) p1);
                                        return Unit.INSTANCE;
                                    }

                                    // Shows the error message, which may be null, as a toast.
                                    // Nothing is shown when the fragment is detached and
                                    // getActivity returns null.
                                    public final void invoke(Throwable it) {
                                        FragmentActivity act = getActivity();
                                        if (act != null) {
                                            ToastUtils.showToast(act, it.getMessage(), 0, 6);
                                        }
                                    }
                                }
                        ));
            }
        }
    }

    /**
     * Delegates to the activity's back handling; the toolbar navigation icon triggers it.
     */
    final void onBackClick(View it) {
        requireActivity().onBackPressed();
    }

    /**
     * Opens AddUserActivity for a result under addUserRequestCode; the new user comes back in
     * onActivityResult.
     */
    final void onAddUserClick(View it) {
        Intrinsics.disableViewBriefly(it);
        startActivityForResult(new Intent(requireContext(), AddUserActivity.class),
                addUserRequestCode);
    }

    /**
     * Starts activation for the selected patient. It does nothing without a view model, adapter or
     * selection, and it requires the patient id to be non-null.
     */
    final void onConfirmClick(View it) {
        if (caseViewModel != null) {
            int invId = PatientSelectionFragment.this.invId;
            Patient selectedPatient;
            if (adapter != null) {
                selectedPatient = adapter.getSelectedPatient();
            } else {
                selectedPatient = null;
            }
            if (selectedPatient == null) {
                return;
            }
            Integer selectedPatientId = selectedPatient.getId();
            Intrinsics.checkNotNullValue(selectedPatientId);
            caseViewModel.activateService(invId, selectedPatientId.intValue());
        }
    }

    /**
     * The ids match ButtonClickListener: 1 opens add-user and 2 confirms; the toolbar uses 0 in
     * onViewCreated.
     */
    private final void setEvent() {
        RelativeLayout panelAddUser = getBinding().panelAddUser;
        panelAddUser.setOnClickListener(new ButtonClickListener(this, 1));

        MaterialButton btnConfirm = getBinding().btnConfirm;
        btnConfirm.setOnClickListener(new ButtonClickListener(this, 2));
    }

    /**
     * Safe to call before the list arrives: the id is stored and applied again by initRecyclerView
     * once patients load.
     */
    public final void selectPatient(int patientId) {
        this.selectedPatientId = patientId;
        selectPatientPosition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patient patient1;
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for addUserRequestCode is handled; any other request, and any
        // cancel, is ignored after super runs.
        if (resultCode == Activity.RESULT_OK && requestCode == addUserRequestCode) {
            CustomerRelationship userParcelable;
            String patientDob;
            Integer patientBirthYear;
            String patientAvatar;
            String patientGenderCode;
            String patientGenderName;
            String patientName;

            if (data != null) {
                // A missing intent or a missing "user" extra leaves the list unchanged.
                userParcelable = data.getParcelableExtra("user");
            } else {
                userParcelable = null;
            }
            if (userParcelable != null) {
                // user được add thành công
                String dob = userParcelable.getDob();

                // The birth year comes from a dob in yyyy-MM-dd form: "1990-05-12" is parsed and
                // formatted as "1990", giving 1990. An empty, null or unparsable dob yields "",
                // which toIntOrNull turns into null.
                if (dob != null && dob.length() != 0) {
                    try {
                        Locale locale = Locale.getDefault();

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                        Date date = simpleDateFormat.parse(dob);
                        CharSequence dateFormat = DateFormat.format("yyyy", date);
                        patientDob = dateFormat.toString();
                    } catch (Exception e) {
                        patientDob = "";
                    }
                } else {
                    patientDob = "";
                }
                patientBirthYear = StringsKt.toIntOrNull(patientDob);
                patientAvatar = userParcelable.getAvatar();
                patientGenderCode = userParcelable.getGenderCode();

                // Any gender code other than exactly "Male", null included, gets the female label.
                // The label is null when the fragment has no context.
                if (Intrinsics.safeEquals(userParcelable.getGenderCode(), "Male")) {
                    patientGenderName = getContext() != null ? getString(R.string.male) : null;
                } else {
                    patientGenderName = getContext() != null ? getString(R.string.female) : null;
                }

                patientName = userParcelable.getName();
                String userDob = userParcelable.getDob();
                Integer id = userParcelable.getId();

                // The raw dob string is kept alongside the derived year; the last three arguments
                // are fixed values for a newly added patient.
                patient1 = new Patient(id, patientBirthYear, patientAvatar, userDob,
                        patientGenderCode, patientGenderName, patientName, -1, false, null);

                // The new patient is appended after the loaded relationships, and then the adapter
                // is redrawn.
                patients.add(patient1);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Inflates the layout and binds each required child by id; the nested checks stop at the first
     * missing view and throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_patient_selection, container, false);
        // id always holds the view being checked, so the exception names the first missing one.
        // For example, if only panelAddUser is absent, the message ends with that view's resource
        // name.
        int id = R.id.btn_confirm;

        MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (btnConfirm != null) {
            id = R.id.container_info;

            NestedScrollView containerInfo = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.container_info);
            if (containerInfo != null) {
                id = R.id.imvPlus;

                // imvPlus is only checked for presence; the binding does not keep it.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imvPlus) != null) {
                    id = R.id.panelAddUser;

                    RelativeLayout panelAddUser = (RelativeLayout) ViewBindings.findChildViewById(view,
                            R.id.panelAddUser);
                    if (panelAddUser != null) {
                        id = R.id.rvUser;

                        RecyclerView rvUser = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvUser);
                        if (rvUser != null) {
                            id = R.id.toolbar;

                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tvGuide;

                                TextView tvGuide = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuide);
                                if (tvGuide != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // view must be one.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new FragmentPatientSelectionBinding(root, btnConfirm,
                                            containerInfo, panelAddUser, rvUser, toolbar, tvGuide);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no views after its view is destroyed; getBinding
        // must not be called again until the next onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentPatientSelectionBinding binding = getBinding();

        // init view
        binding.tvGuide.setText(HtmlCompat.fromHtml(getString(R.string.patient_guiding), 0));

        // Each argument falls back to its default only when there is no Bundle. With a Bundle,
        // missing booleans read false and a missing invId reads 0.
        Bundle arguments = getArguments();
        boolean displayToolBar;
        if (arguments != null) {
            displayToolBar = arguments.getBoolean("displayToolBar");
        } else {
            displayToolBar = false;
        }

        Bundle arguments2 = getArguments();

        if (arguments2 != null) {
            caseActiveService = arguments2.getBoolean("caseActiveService");
        } else {
            caseActiveService = false;
        }

        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            invId = arguments3.getInt("invId");
        } else {
            invId = -1;
        }

        Toolbar toolbar = binding.toolbar;
        TextView tvGuide = binding.tvGuide;
        MaterialButton btnConfirm = binding.btnConfirm;

        // With the toolbar shown, the guide is hidden, confirm appears, and containerInfo gets a
        // 130-pixel bottom margin. Otherwise the guide shows and confirm stays hidden.
        if (displayToolBar) {
            toolbar.setVisibility(View.VISIBLE);
            tvGuide.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);

            params.setMargins(0, 0, 0, 130);

            binding.containerInfo.setLayoutParams(params);
        } else {
            toolbar.setVisibility(View.GONE);
            tvGuide.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);
        }
        // The navigation listener is set in both cases; ButtonClickListener id 0 runs onBackClick.
        toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 0));

        addObserver();
        setEvent();
    }

    /**
     * Non-null only between onCreateView and onDestroyView; a call at any other time fails the
     * null check.
     */
    private final FragmentPatientSelectionBinding getBinding() {
        FragmentPatientSelectionBinding fragmentPatientSelectionBinding = binding;
        Intrinsics.checkNotNullValue(fragmentPatientSelectionBinding);
        return fragmentPatientSelectionBinding;
    }

    /**
     * Returns the adapter's current selection, or null before the first relationship result
     * creates the adapter.
     */
    public final Patient getSelectedPatient() {
        Patient selectedPatient;

        if (adapter != null) {
            selectedPatient = adapter.getSelectedPatient();
        } else {
            selectedPatient = null;
        }
        return selectedPatient;
    }


    /**
     * Builds the fragment with the three arguments that onViewCreated reads back. The
     * DefaultConstructorMarker constructor ignores its argument and only delegates to the private
     * one.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker i) {
            this();
        }

        public final PatientSelectionFragment newInstance(boolean displayToolbar,
                                                          boolean activeService, int invId) {
            Bundle args = new Bundle();
            args.putBoolean("displayToolBar", displayToolbar);
            args.putBoolean("caseActiveService", activeService);
            args.putInt("invId", invId);

            PatientSelectionFragment fragment = new PatientSelectionFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Shared instance through which callers reach newInstance, for example
     * PatientSelectionFragment.Factory.newInstance(true, true, 42).
     */
    public static final Factory Factory = new Factory(null);
}
