/*
 * Shows a dialog fragment that lists clinics in a RecyclerView, fed by LiveData from a
 * ClinicViewModel. When the view is ready, the fragment registers its observers, sets up the list
 * and asks the view model for detail clinics. Each list it receives is copied into the shared
 * clinics field, which a ClinicListAdapter made on the first load displays. A row's delete or
 * update action records selectedClinic and starts a view-model load, and the results then change
 * favorite flags or drop the matching row. Tapping the header opens a hospital search dialog that
 * reloads the list when it finishes, and closing this dialog calls the optional FinishListener.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import util.CommonUtils;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.viewmodel.ClinicViewModel;
import app.adapter2.ClinicListAdapter;
import binding.FamiliarHospitalBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

public final class FamiliarHospitalFragment extends BaseDialogFragment {

    /**
     * Holds newInstance, the entry point used to build this dialog.
     */
    public static final Companion Companion = new Companion();
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between those two
     * calls, and only through getBinding.
     */
    private FamiliarHospitalBinding binding;
    private ClinicViewModel viewModel;
    private ClinicListAdapter adapter;
    private FinishListener finishListener;
    
    /**
     * A single instance that is cleared and refilled rather than replaced; this same reference
     * goes to the ClinicListAdapter constructor.
     */
    private final ArrayList<DetailClinic> clinics = new ArrayList<DetailClinic>();
    /**
     * The row that last received a delete or update action; both favorite handlers match list rows
     * against its id.
     */
    private DetailClinic selectedClinic;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_familiar_hospital, container, false);

        // Every required child view is looked up; the id of the first missing one is reported
        int missingId = R.id.familiarHospital;
        ConstraintLayout familiarHospital = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.familiarHospital);
        if (familiarHospital != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.rvListRatingHospital;
                RecyclerView rvListRatingHospital = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListRatingHospital);
                if (rvListRatingHospital != null) {
                    missingId = R.id.tvDone;
                    // These three views must exist for the layout to be accepted, but only their
                    // presence is checked and they are not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDone) != null) {
                        missingId = R.id.tvNameHospital;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNameHospital) != null) {
                            missingId = R.id.tvSubNameHospital;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSubNameHospital) != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // Assumes the layout's root element is a LinearLayout, since
                                    // the whole inflated view is cast to it.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new FamiliarHospitalBinding(root, familiarHospital, ivBack, rvListRatingHospital, tvTitle);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message says exactly
        // which id is missing from the layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not outlive its view; after this, getBinding would pass null
        // to CommonUtils.checkNotNull.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        getBinding().tvTitle.setText(getString(R.string.tv_hospital_farmiliar));
        
        // Scoped to the fragment, not its view, so the view model and its LiveData outlive a
        // destroyed and recreated view.
        viewModel = (ClinicViewModel) new ViewModelProvider(this).get(ClinicViewModel.class);
        // The list observer uses the view lifecycle owner, while the two observers below use the
        // fragment itself as owner.
        viewModel.clinicsById.observe(getViewLifecycleOwner(), value -> onClinicsLoaded(FamiliarHospitalFragment.this, (List<DetailClinic>) value));

        // Whatever value arrives is ignored; any emission marks the rows matching selectedClinic
        // as favorite.
        viewModel.clinicError.observe(FamiliarHospitalFragment.this, value -> onFavoriteChanged(FamiliarHospitalFragment.this, value));
        
        // Any emission clears the favorite flag on the rows matching selectedClinic and removes
        // that row from the list.
        viewModel.clinicDetails.observe(FamiliarHospitalFragment.this, value -> onFavoriteRemoved(FamiliarHospitalFragment.this, value));
        
        setupRecyclerView();
        
        getBinding().ivBack.setOnClickListener(v -> onCloseClicked(FamiliarHospitalFragment.this, v));
        getBinding().familiarHospital.setOnClickListener(v -> onAddClicked(FamiliarHospitalFragment.this, v));
        
        // Requested last, after the observers are registered, so the result is delivered to
        // onClinicsLoaded.
        viewModel.loadDetailClinics();
    }
    
    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().rvListRatingHospital;
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        
        // Orientation 1 is DividerItemDecoration.VERTICAL, and the transparent drawable turns the
        // divider into plain spacing between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
            requireContext(),
            1
        );
        
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_transparent);
        CommonUtils.checkNotNull(drawable);
        itemDecoration.setDrawable(drawable);
        // Index -1 appends this decoration after any already added.
        recyclerView.addItemDecoration(itemDecoration, -1);
    }
    
    public final void setFinishListener(FinishListener onFinish) {
        finishListener = onFinish;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // onDismiss runs for every kind of dismissal, not only the back icon, and the listener is
        // called before super.onDismiss.
        FinishListener listener = finishListener;
        if (listener != null) {
            listener.onFinish();
        }
        super.onDismiss(dialog);
    }
    
    private final FamiliarHospitalBinding getBinding() {
        FamiliarHospitalBinding current = binding;
        CommonUtils.checkNotNull(current);
        return current;
    }

    private static final void onClinicsLoaded(FamiliarHospitalFragment fragment, List<DetailClinic> it) {
        // Clearing and refilling keeps the same list object that was given to the adapter.
        fragment.clinics.clear();
        fragment.clinics.addAll(it);
        
        // On the first delivery an adapter is built and attached; on every later delivery the
        // existing adapter is only told to resetList.
        ClinicListAdapter existingAdapter = fragment.adapter;
        if (existingAdapter == null) {
            FragmentManager manager = fragment.getChildFragmentManager();
            
            FamiliarHospitalFragment curFragment = fragment;
            ClinicListAdapter adapter = new ClinicListAdapter(manager, curFragment.clinics);
            fragment.adapter = adapter;
            adapter.setClickListener(new ClinicListAdapter.ClinicClickListener() {
                @Override
                public void onActionSelected(String status, int position, DetailClinic currentItem) {
                    // Statuses other than "delete" and "update" are ignored; both branches
                    // remember the row so the favorite handlers can find it by id.
                    if (CommonUtils.areEqual(status, "delete")) {
                        ClinicViewModel viewModel = fragment.viewModel;
                        viewModel.loadClinicById(currentItem.getId());
                        fragment.selectedClinic = currentItem;
                    } else if (CommonUtils.areEqual(status, "update")) {
                        ClinicViewModel viewModel2 = fragment.viewModel;
                        viewModel2.loadClinicsById(currentItem.getId());
                        fragment.selectedClinic = currentItem;
                    }
                }
                
                @Override
                public void onClinicInfoClick(DetailClinic currentItem) {
                    // Tapping a row's info is only passed to the FinishListener, and the list here
                    // is left unchanged.
                    FinishListener listener = fragment.finishListener;
                    if (listener != null) {
                        listener.onClinicChanged(currentItem);
                    }
                }
            });
            fragment.getBinding().rvListRatingHospital.setAdapter(fragment.adapter);
        } else {
            if (existingAdapter != null) {
                existingAdapter.resetList();
            }
        }
    }

    /**
     * Example: if selectedClinic has id 7, every row with id 7 gets setFavorite(true), and then
     * the whole list is redrawn.
     */
    private static final void onFavoriteChanged(FamiliarHospitalFragment fragment, Object obj) {
        Iterator it = fragment.clinics.iterator();
        while (it.hasNext()) {
            DetailClinic clinic = (DetailClinic) it.next();
            Integer id = clinic.getId();
            DetailClinic temp = fragment.selectedClinic;
            if (CommonUtils.areEqual(id, temp != null ? temp.getId() : null)) {
                clinic.setFavorite(true);
            }
        }
        
        RecyclerView.Adapter<?> curAdapter = fragment.adapter;
        if (curAdapter != null) {
            curAdapter.notifyDataSetChanged();
        }
    }

    private static final void onFavoriteRemoved(FamiliarHospitalFragment fragment, Object obj) {
        // Ends up holding the last row whose id matched, or null if none did.
        DetailClinic temp = null;
        Iterator it = fragment.clinics.iterator();
        while (it.hasNext()) {
            DetailClinic clinic = (DetailClinic) it.next();
            Integer id = clinic.getId();
            DetailClinic selected = fragment.selectedClinic;
            if (CommonUtils.areEqual(id, selected != null ? selected.getId() : null)) {
                clinic.setFavorite(false);
                temp = clinic;
            }
        }
        
        ArrayList<DetailClinic> clinics = fragment.clinics;
        // If nothing matched, temp is null and ArrayList.remove(null) removes the first null entry
        // if there is one, otherwise nothing.
        clinics.remove(temp);
        
        ClinicListAdapter curAdapter = fragment.adapter;
        if (curAdapter != null) {
            curAdapter.resetList();
        }
    }
    
    private static final void onCloseClicked(FamiliarHospitalFragment fragment, View view) {
        fragment.dismiss();
    }

    private static final void onAddClicked(FamiliarHospitalFragment fragment, View view) {
        HospitalSearchDialog dialog = HospitalSearchDialog.Factory.create(HospitalSearchDialog.Companion, false, 1, null);
        dialog.setOnFinishListener(new HospitalSearchDialog.OnFinishListener() {
            @Override
            public void onFinish() {
                ClinicViewModel viewModel = fragment.viewModel;
                // Reloads after the search dialog closes, and the new list goes back through
                // onClinicsLoaded, which resets the existing adapter.
                viewModel.loadDetailClinics();
            }
        });
        // Shown through the child fragment manager so the search dialog belongs to this fragment,
        // using an empty tag.
        dialog.show(fragment.getChildFragmentManager(), "");
    }
    
    /**
     * onFinish fires whenever this dialog is dismissed, and onClinicChanged fires when a row's
     * info is tapped.
     */
    public interface FinishListener {
        void onFinish();
        void onClinicChanged(DetailClinic detailClinic);
    }
    
    /** Entries of LiveDataObserver (its indexes 0, 1 and 2) to the private handlers. */
    public static void forwardClinicsLoaded(FamiliarHospitalFragment fragment, List it) {
        onClinicsLoaded(fragment, it);
    }

    public static void forwardFavoriteChanged(FamiliarHospitalFragment fragment, Object obj) {
        onFavoriteChanged(fragment, obj);
    }

    public static void forwardFavoriteRemoved(FamiliarHospitalFragment fragment, Object obj) {
        onFavoriteRemoved(fragment, obj);
    }

    /** Entries of ClickListenerAdapter (0 close, 1 add). */
    public static void forwardCloseClicked(FamiliarHospitalFragment fragment, View view) {
        onCloseClicked(fragment, view);
    }

    public static void forwardAddClicked(FamiliarHospitalFragment fragment, View view) {
        onAddClicked(fragment, view);
    }

    public static final class Companion {
        private Companion() {
            // Private constructor
        }
        
        public final FamiliarHospitalFragment newInstance() {
            // The fragment is given an empty arguments bundle, and nothing is put into it.
            Bundle args = new Bundle();
            FamiliarHospitalFragment fragment = new FamiliarHospitalFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
