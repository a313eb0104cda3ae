/*
 * Shows a bottom-sheet step where the user confirms the vaccines given on one scheduled shot date,
 * enters a clinic name and can move the date. On view creation it reads the shot date and user id
 * from the arguments, registers LiveData observers on a fragment-scoped VaccinationViewModel and
 * then asks it for that date's vaccination data. Each ActualDateResponse that arrives is stored in
 * shared fields (response, vaccines, clinicName) that later drive the list adapter, the OK button
 * state and the submitted request. Confirming may first show a warning dialog, which sets
 * generateNext before submitBooking builds the request. A successful save or date change closes
 * the sheet and notifies the OnFinishListener.
 */
package app.vaccine.ui;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.attrs.ToastUtils;
import app.ui.dialog.TrackedBottomSheetFragment;
import dates.DateUtils;
import app.vaccination.viewmodel.VaccinationViewModel;
import app.viewmodel.BaseViewModel;
import app.vaccine.adapter.InjectedVaccinationAdapter;

import binding.DialogBottomVaccinationFinishBinding;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.vaccine.ActualDateRequest;
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.model.vaccine.BookDetail;
import vn.fenmelio.velsaren.model.vaccine.ExpectedDateVaccine;
import vn.fenmelio.velsaren.model.vaccine.Medicine;
import vn.fenmelio.velsaren.model.vaccine.Vaccination;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.ViewModelProvider;

/**
 * Must be created through factory.newInstance so that the "shot" and "user_id" arguments exist;
 * without them both fields stay null and the data request is sent with nulls.
 */
public final class DateTimeStepFragment extends TrackedBottomSheetFragment {
    /**
     * Shared creator for new instances; its argument is ignored and only selects the public
     * constructor.
     */
    public static final Factory factory = new Factory(null);
    private DialogBottomVaccinationFinishBinding binding;
    private VaccinationViewModel viewModel;
    /**
     * Vaccines from the latest response; the adapter, the OK button check and submitBooking all
     * read and mutate these same objects.
     */
    private List<Vaccine> vaccines;
    /**
     * Latest server response, kept so that confirm, modify-date and submit can reach the warning
     * list and the actual date.
     */
    private ActualDateResponse response;
    private InjectedVaccinationAdapter adapter;
    /**
     * Shot date in yyyy-MM-dd form, used both for the header and as the actual date in the
     * submitted request.
     */
    private String shot;
    private Integer userId;
    /**
     * Clinic name as loaded, the baseline that updateButtonState compares the edited text against.
     */
    private String clinicName;
    private OnFinishListener listener;
    public interface OnFinishListener {
        void onFinished();
    }
    /**
     * Whether the warned vaccines should get a next dose generated; reset before every submit by
     * onConfirmClicked or by the warning dialog's answer.
     */
    private boolean generateNext = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-dialog theme; it has to run in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogBottomVaccinationFinishBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so the binding is dropped; getBinding after this point fails its null
        // check.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        shot = arguments != null ? arguments.getString("shot") : null;
        Bundle arguments2 = getArguments();
        // The user id is null only when no arguments bundle exists; a missing key gives 0.
        userId = arguments2 != null ? Integer.valueOf(arguments2.getInt("user_id", 0))
                : null;
        String date = shot;
        // The header splits the yyyy-MM-dd shot date into a day/month label and a separate year
        // label.
        if (date != null) {
            String day = DateUtils.convertDateFormat(date, "yyyy-MM-dd", "dd/MM");
            getBinding().tvMonth.setText(day);
            String year = DateUtils.convertDateFormat(date, "yyyy-MM-dd", "yyyy");
            getBinding().tvYear.setText(year);
        }
        // Observers are registered before the click handlers, and addObserver ends by requesting
        // the data, so the first response always finds an observer.
        addObserver();
        setEvent();
    }

    public static final void onLoadingChanged(Boolean isLoading) {
    }

    /**
     * Runs when the actual-date save reports back; the Boolean is ignored, so any emitted value
     * closes the sheet and notifies the listener.
     */
    static final void onCloseRequested(DateTimeStepFragment dateTimeStepFragment, Boolean isClose) {
        dateTimeStepFragment.dismiss();
        OnFinishListener finishListener = dateTimeStepFragment.listener;
        if (finishListener != null) {
            finishListener.onFinished();
        }

    }

    /**
     * Network errors show their own message; any other throwable shows the generic service-error
     * text. Nothing is shown once the fragment has no activity.
     */
    static final void showError(DateTimeStepFragment dateTimeStepFragment, Throwable throwable) {
        if (throwable instanceof NetException) {
            FragmentActivity activity = dateTimeStepFragment.getActivity();
            if (activity != null) {
                ToastUtils.showToast(activity, throwable.getMessage(), 0, 6);
            }
        } else {
            FragmentActivity activity = dateTimeStepFragment.getActivity();
            if (activity != null) {
                ToastUtils.showToast(activity, dateTimeStepFragment.getString(R.string.err_service_error), 0, 6);
            }
        }

    }

    /**
     * Runs when the expected-date update reports back; like the save path, it closes and notifies
     * whatever the Boolean is.
     */
    static final void onSubmitFinished(DateTimeStepFragment dateTimeStepFragment, Boolean isSuccess) {
        dateTimeStepFragment.dismiss();
        OnFinishListener finishListener = dateTimeStepFragment.listener;
        if (finishListener != null) {
            finishListener.onFinished();
        }

    }

    /**
     * Stores each new response, redraws the header, clinic field and list, and closes the sheet
     * when there are no vaccines to confirm.
     */
    static final void bindResponse(DateTimeStepFragment dateTimeStepFragment, ActualDateResponse res) {
        dateTimeStepFragment.response = res;
        Vaccination vaccination = res.getVaccine();
        dateTimeStepFragment.vaccines = vaccination != null ? vaccination.getVaccines() : null;
        ActualDateResponse current = dateTimeStepFragment.response;
        Vaccination currentVaccination;
        String actualDate;
        if (current != null && (currentVaccination = current.getVaccine()) != null) {
            actualDate = currentVaccination.getActualDate();
        } else {
            actualDate = null;
        }

        boolean dateNotExpired;
        // A null or empty actual date counts as not in the future, so the "injected" label stays
        // visible.
        if (actualDate == null || actualDate.length() == 0) {
            dateNotExpired = false;
        } else {
            // The actual date must match yyyy-MM-dd'T'HH:mm:ss; a parse failure is rethrown
            // unchecked and leaves this observer call.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Calendar nowCalendar = Calendar.getInstance();
            Calendar targetCalendar = Calendar.getInstance();
            try {
                targetCalendar.setTime(dateFormat.parse(actualDate));
            } catch (ParseException e) {
                throw rethrow(e);
            }
            // Compared down to the second: a date one minute ahead hides the label, one minute
            // behind shows it.
            dateNotExpired = targetCalendar.after(nowCalendar);
        }

        dateTimeStepFragment.getBinding().tvInjected.setVisibility(dateNotExpired ? View.GONE : View.VISIBLE);
        TextView totalView = dateTimeStepFragment.getBinding().tvTotalVaccine;
        List<Vaccine> currentVaccines = dateTimeStepFragment.vaccines;
        // With a null vaccine list the format argument is null rather than a count.
        String totalText = dateTimeStepFragment.getString(R.string.vaccine_total_injection,
                new Object[]{currentVaccines != null ? Integer.valueOf(currentVaccines.size()) : null});
        totalView.setText(totalText);
        String clinicNameNote = null;
        ActualDateResponse latest = dateTimeStepFragment.response;
        if (latest != null) {
            Vaccination latestVaccination = latest.getVaccine();
            if (latestVaccination != null) {
                List<Vaccine> latestVaccines = latestVaccination.getVaccines();
                if (latestVaccines != null) {
                    // Only the first vaccine's clinic note is used as the clinic name for the
                    // whole shot.
                    Vaccine firstVaccine = (Vaccine) CollectionsKt.firstOrNull(latestVaccines);
                    if (firstVaccine != null) {
                        clinicNameNote = firstVaccine.getClinicNameNote();
                    }
                }
            }
        }

        dateTimeStepFragment.clinicName = clinicNameNote;
        // Setting this text fires the TextWatcher, so the OK button state is recomputed against
        // the new baseline.
        dateTimeStepFragment.getBinding().edtClinicName.setText(dateTimeStepFragment.clinicName);
        // Each response builds a fresh adapter over the new list, so earlier checks and medicine
        // picks are lost.
        dateTimeStepFragment.setupRecyclerView();
        List<Vaccine> loadedVaccines = dateTimeStepFragment.vaccines;
        // An empty list leaves nothing to confirm, so the sheet closes and reports completion just
        // as a successful save does.
        if (loadedVaccines == null || loadedVaccines.isEmpty()) {
            dateTimeStepFragment.dismiss();
            OnFinishListener finishListener = dateTimeStepFragment.listener;
            if (finishListener != null) {
                finishListener.onFinished();
            }
        }

    }

    // Enabled when a vaccine is checked or the trimmed clinic name differs from the loaded one.
    private final void updateButtonState() {
        // Finds the first checked vaccine; one is enough to enable OK.
        List<Vaccine> currentVaccines = vaccines;
        Vaccine checkedVaccine = null;
        if (currentVaccines != null) {
            for (Vaccine vaccine : currentVaccines) {
                if (vaccine.isCheck()) {
                    checkedVaccine = vaccine;
                    break;
                }
            }
        }

        // Example: no vaccine checked, loaded name "A", field "  A  " trims to "A", so OK stays
        // disabled; a field of "B" enables it.
        getBinding().btnOK.setEnabled(checkedVaccine != null
                | (StringsKt.trim(getBinding().edtClinicName.getText().toString()).toString().length() > 0
                && !Intrinsics.areEqual(StringsKt.trim(getBinding().edtClinicName.getText().toString()).toString(), clinicName)));
    }

    /**
     * Decides whether the warning dialog is needed, then submits; every path ends in exactly one
     * submitBooking call.
     */
    static final void onConfirmClicked(DateTimeStepFragment dateTimeStepFragment, View view) {
        ActualDateResponse current = dateTimeStepFragment.response;
        Vaccination vaccination;
        List<Vaccine> mustWarning;
        if (current != null && (vaccination = current.getVaccine()) != null) {
            mustWarning = vaccination.getVaccinesMustWarning();
        } else {
            mustWarning = null;
        }

        // Without any must-warn vaccines there is nothing to ask, so the next dose is always
        // generated.
        if (mustWarning == null || mustWarning.isEmpty()) {
            dateTimeStepFragment.generateNext = true;
            dateTimeStepFragment.submitBooking();
        } else {
            // Collects names of checked vaccines whose id matches a must-warn vaccine; unchecked
            // warned vaccines add nothing.
            ArrayList missedList = new ArrayList();
            List<Vaccine> currentVaccines = dateTimeStepFragment.vaccines;
            ArrayList<Vaccine> checkedVaccines;
            if (currentVaccines != null) {
                checkedVaccines = new ArrayList<>();
                for (Vaccine vaccine : currentVaccines) {
                    if (vaccine.isCheck()) {
                        checkedVaccines.add(vaccine);
                    }
                }
            } else {
                checkedVaccines = null;
            }

            ActualDateResponse latest = dateTimeStepFragment.response;
            if (latest != null) {
                Vaccination latestVaccination = latest.getVaccine();
                if (latestVaccination != null) {
                    List<Vaccine> warningVaccines = latestVaccination.getVaccinesMustWarning();
                    if (warningVaccines != null) {
                        // For each warning entry only the first checked vaccine with an equal id
                        // counts, so each warning entry adds at most one name.
                        for (Vaccine warningVaccine : warningVaccines) {
                            Vaccine matchedVaccine = null;
                            if (checkedVaccines != null) {
                                for (Vaccine checkedVaccine : checkedVaccines) {
                                    if (Intrinsics.areEqual(checkedVaccine.getVaccineId(), warningVaccine.getVaccineId())) {
                                        matchedVaccine = checkedVaccine;
                                        break;
                                    }
                                }
                            }

                            if (matchedVaccine != null) {
                                missedList.add(matchedVaccine.getVaccineName());
                            }
                        }
                    }
                }
            }

            // Example: warnings for ids 3 and 7 with only 7 checked list one name; with neither
            // checked the list is empty and the submit goes straight through.
            if (!missedList.isEmpty()) {
                ConfirmInjectionDialog dialog = ConfirmInjectionDialog.factory.create(
                        CollectionsKt.joinToString(missedList, ",", "", "", -1, "...", null));
                // The user's answer decides generateNext, and the submit then runs either way.
                dialog.setCallback(new ConfirmInjectionDialog.ConfirmInjectionCallback() {
                    @Override
                    public void onResult(boolean isNext) {
                        dateTimeStepFragment.generateNext = isNext;
                        dateTimeStepFragment.submitBooking();
                    }
                });
                dialog.show(dateTimeStepFragment.getChildFragmentManager(), null);
            } else {
                dateTimeStepFragment.generateNext = true;
                dateTimeStepFragment.submitBooking();
            }
        }

    }

    /**
     * Lets the user pick a new date between now and 50 years ahead, then asks the view model for
     * expected dates for the chosen vaccines.
     */
    static final void onModifyDateClicked(DateTimeStepFragment dateTimeStepFragment, View view) {
        ModifyInjectionDateDialog dialog = ModifyInjectionDateDialog.factory.newInstance(dateTimeStepFragment.response);
        Date startDate = Calendar.getInstance().getTime();
        Calendar endCalendar = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so the end of the range is the same instant 50 years on.
        endCalendar.add(1, 50);
        Date endDate = endCalendar.getTime();
        dialog.setDateRange(startDate, endDate);
        dialog.setListener(new ModifyInjectionDateDialog.OnDateConfirmListener() {
            @Override
            public void onDateConfirmed(String modifiedDate, List<BookDetail> selectedVaccines) {
                StringBuilder sb = new StringBuilder();
                String formattedDate;
                // The dialog's dd/MM/yyyy text is turned into yyyy-MM-dd; empty or unparseable
                // text becomes an empty string.
                if (modifiedDate.length() != 0) {
                    try {
                        formattedDate = DateFormat.format("yyyy-MM-dd",
                                new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(modifiedDate)).toString();
                    } catch (Exception e) {
                        formattedDate = "";
                    }
                } else {
                    formattedDate = "";
                }

                sb.append(formattedDate);
                // Midnight is appended in every case, so a failed parse sends just "T00:00:00".
                sb.append("T00:00:00");
                String actualDate = sb.toString();
                ExpectedDateVaccine request = new ExpectedDateVaccine(selectedVaccines, dateTimeStepFragment.userId, actualDate);
                VaccinationViewModel currentViewModel = dateTimeStepFragment.viewModel;
                if (currentViewModel != null) {
                    // The result arrives through getExpectedDateUpdated, which onSubmitFinished
                    // observes.
                    currentViewModel.getExpected(request);
                }

            }
        });
        dialog.show(dateTimeStepFragment.getChildFragmentManager(), null);
    }

    /**
     * Closes without notifying the listener, unlike the save and update paths.
     */
    static final void onCancelClicked(DateTimeStepFragment dateTimeStepFragment, View view) {
        dateTimeStepFragment.dismiss();
    }
    /**
     * Opens the medicine picker for one vaccine and, on a choice, swaps the vaccine's medicine
     * list in place.
     */
    private void showMedicineDialog(Vaccine vaccine, ArrayList<Medicine> list) {
        ChooseMedicineDialog dialog = ChooseMedicineDialog.factory.newInstance(list);
        dialog.setOnMedicineChosenListener(new ChooseMedicineDialog.OnMedicineChosenListener() {
            @Override
            public void onMedicineChosen(List<Medicine> items, Medicine chosenItem) {
                // Closing the picker without a chosen item leaves the list untouched.
                if (chosenItem != null) {
                    ArrayList<Medicine> medicines = vaccine.getMedicines();
                    if (medicines != null) {
                        // The same list object is cleared and refilled with the picker's items, so
                        // submitBooking later sees their check flags.
                        medicines.clear();
                    }

                    medicines = vaccine.getMedicines();
                    if (medicines != null) {
                        medicines.addAll(items);
                    }

                    RecyclerView.Adapter currentAdapter = adapter;
                    if (currentAdapter != null) {
                        // The whole list is redrawn, since only the backing data changed.
                        currentAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        dialog.show(getChildFragmentManager(), null);
    }
    /**
     * Builds the vertical list of vaccines with dividers and routes item clicks to the medicine
     * picker and check changes to the OK button.
     */
    private void setupRecyclerView() {
        if (vaccines != null) {
            RecyclerView rvVaccine = getBinding().rvVaccine;
            // Turning off motion splitting stops two rows from taking touches at once.
            rvVaccine.setMotionEventSplittingEnabled(false);
            rvVaccine.setHasFixedSize(true);
            requireContext();
            // Orientation 1 is vertical, matching the vertical divider below.
            rvVaccine.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            DividerItemDecoration divider = new DividerItemDecoration(requireContext(), 1);
            Context drawableContext = requireContext();
            Drawable dividerDrawable = ContextCompat.getDrawable(drawableContext, R.drawable.divider_1_1);
            Intrinsics.checkNotNull(dividerDrawable);
            divider.setDrawable(dividerDrawable);
            List<Vaccine> items = vaccines;
            Intrinsics.checkNotNull(items);
            Context context = requireContext();
            ActualDateResponse current = response;
            Vaccination vaccination;
            String actualDate;
            if (current != null && (vaccination = current.getVaccine()) != null) {
                actualDate = vaccination.getActualDate();
            } else {
                actualDate = null;
            }
            try {
                // The adapter gets the actual date and may throw ParseException, which is rethrown
                // unchecked.
                adapter = new InjectedVaccinationAdapter(items, context, actualDate);
            } catch (ParseException e) {
                throw rethrow(e);
            }
            adapter.setListener(new InjectedVaccinationAdapter.OnItemActionListener() {
                @Override
                public void onItemClicked(int position, Vaccine vaccine) {
                    ArrayList<Medicine> medicines = vaccine.getMedicines();
                    // Every vaccine opened here must have a medicine list; a null one fails the
                    // check.
                    Intrinsics.checkNotNull(medicines);
                    showMedicineDialog(vaccine, medicines);
                }

                @Override
                public void onCheckChanged() {
                    updateButtonState();
                }
            });

            rvVaccine.setAdapter(adapter);
            // Index -1 appends the divider after any decorations already present; each rebuild
            // adds one more.
            rvVaccine.addItemDecoration(divider, -1);
        }

    }

    /**
     * Builds one BookDetail per loaded vaccine, checked or not, and sends the whole set with the
     * shot date and clinic name.
     */
    private final void submitBooking() {
        ActualDateRequest request = new ActualDateRequest();
        request.setActualDate(shot);
        request.setCustomerId(userId);
        // The clinic is given only as free text, with id 0.
        request.setClinicId(0);
        // The text is sent untrimmed, though the button check compares trimmed text.
        request.setClinicNameNote(getBinding().edtClinicName.getText().toString());
        ArrayList<BookDetail> bookingDetailList = new ArrayList<>();
        List<Vaccine> currentVaccines = vaccines;
        if (currentVaccines != null) {
            for (Vaccine vaccine : currentVaccines) {
                ArrayList<Medicine> medicines = vaccine.getMedicines();
                // Only the first checked medicine of each vaccine is sent.
                Medicine checkedMedicine = null;
                if (medicines != null) {
                    for (Medicine medicine : medicines) {
                        if (medicine.isCheck()) {
                            checkedMedicine = medicine;
                            break;
                        }
                    }
                }

                Integer vaccinationBookDetailId = vaccine.getVaccinationBookDetailId();
                Integer id;
                int medicineId;
                // No checked medicine, or one with a null id, sends id 0 and an empty name.
                if (checkedMedicine != null && (id = checkedMedicine.getId()) != null) {
                    medicineId = id;
                } else {
                    medicineId = 0;
                }

                String medicineName;
                if (checkedMedicine == null || (medicineName = checkedMedicine.getName()) == null) {
                    medicineName = "";
                }

                Boolean isChecked = vaccine.isCheck();
                BookDetail detail = new BookDetail(vaccinationBookDetailId, medicineId, medicineName,
                        isChecked, Boolean.TRUE);
                ActualDateResponse current = response;
                if (current != null) {
                    Vaccination vaccination = current.getVaccine();
                    if (vaccination != null) {
                        List<Vaccine> warningVaccines = vaccination.getVaccinesMustWarning();
                        if (warningVaccines != null) {
                            // generateNext is applied only to details whose book-detail id matches
                            // a must-warn vaccine; all others keep the BookDetail default.
                            for (Vaccine warningVaccine : warningVaccines) {
                                if (Intrinsics.areEqual(warningVaccine.getVaccinationBookDetailId(), detail.getVaccinationBookDetailId())) {
                                    detail.setGenerateNextVaccine(generateNext);
                                }
                            }
                        }
                    }
                }

                bookingDetailList.add(detail);
            }
        }

        request.setBookDetails(bookingDetailList);
        VaccinationViewModel currentViewModel = viewModel;
        if (currentViewModel != null) {
            // The reply comes back through getActualDateUpdated, which onCloseRequested observes.
            currentViewModel.submitActualDate(request);
        }

    }

    private final void addObserver() {
        // Scoped to this fragment, so the view model and its LiveData live only as long as the
        // sheet.
        this.viewModel = (VaccinationViewModel) new ViewModelProvider(this).get(VaccinationViewModel.class);
        LiveData loading = viewModel.getLoading();
        if (loading != null) {
            // The loading handler does nothing with the value.
            loading.observe(getViewLifecycleOwner(), value -> onLoadingChanged((Boolean) value));
        }

        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel != null) {
            LiveData error = baseViewModel.getError();
            if (error != null) {
                // Observers use the view lifecycle, so they stop with onDestroyView, before the
                // binding is cleared.
                error.observe(getViewLifecycleOwner(), value -> showError(this, (Throwable) value));
            }
        }

        VaccinationViewModel currentViewModel = viewModel;
        if (currentViewModel != null) {
            LiveData saveSuccess = currentViewModel.getActualDateUpdated();
            if (saveSuccess != null) {
                saveSuccess.observe(getViewLifecycleOwner(), value -> onCloseRequested(this, (Boolean) value));
            }
        }

        currentViewModel = viewModel;
        if (currentViewModel != null) {
            LiveData updateSuccess = currentViewModel.getExpectedDateUpdated();
            if (updateSuccess != null) {
                updateSuccess.observe(getViewLifecycleOwner(), value -> onSubmitFinished(this, (Boolean) value));
            }
        }

        currentViewModel = viewModel;
        if (currentViewModel != null) {
            LiveData actualDate = currentViewModel.getVaccinationDates();
            if (actualDate != null) {
                actualDate.observe(getViewLifecycleOwner(), value -> bindResponse(this, (ActualDateResponse) value));
            }
        }

        currentViewModel = viewModel;
        if (currentViewModel != null) {
            // The fetch comes last so that its response reaches the vaccinationDates observer
            // registered above.
            currentViewModel.getActualDate(shot, userId);
        }

    }

    /**
     * Wires buttons and the clinic field; the field re-checks the OK button after every edit.
     */
    private final void setEvent() {
        getBinding().btnCancel.setOnClickListener(view -> onCancelClicked(this, view));
        getBinding().btnOK.setOnClickListener(view -> onConfirmClicked(this, view));
        EditText clinicNameView = getBinding().edtClinicName;
        clinicNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        getBinding().tvModifyDate.setOnClickListener(view -> onModifyDateClicked(this, view));
    }

    /**
     * Must be set before a save or update completes for the caller to be told; a null listener is
     * allowed.
     */
    public final void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }
    public static final class Factory {
        /**
         * Stores the yyyy-MM-dd shot date and user id as arguments so that they survive
         * re-creation of the fragment.
         */
        public final DateTimeStepFragment newInstance(String date, int userId) {
            DateTimeStepFragment fragment = new DateTimeStepFragment();
            Bundle args = new Bundle();
            args.putString("shot", date);
            args.putInt("user_id", userId);
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }

        /**
         * The marker argument is ignored; this only opens the private constructor to the shared
         * factory field.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the null check
     * throws.
     */
    private final DialogBottomVaccinationFinishBinding getBinding() {
        DialogBottomVaccinationFinishBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
