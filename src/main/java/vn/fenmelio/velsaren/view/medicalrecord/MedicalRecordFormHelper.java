/*
 * Lists the medical records of one year, type and customer. The factory puts the three values into
 * the arguments, and onViewCreated reads them back by the same keys and asks a fragment-scoped
 * MedicalRecordViewModel2 to load. The error and result streams return through
 * MedicalRecordViewModelObserver into forwardError and forwardItems. The data list is shared by
 * reference with MedicalRecordAdapter3 and the row callback, so a position from the adapter
 * indexes the same records.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.MedicalRecordAdapter3;
import app.attrs.ToastUtils;
import app.medicalrecord.MedicalRecordViewModelObserver;
import app.medicalrecord.YearItem;
import app.ui.click.BaseFragment;
import app.viewmodel.MedicalRecordViewModel2;
import binding.ExamBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;

/**
 * The "All" page of the medical record screen: every record of the chosen year and customer
 * (the page's type is the "All" entry), in the same list as the per-type exam pages; a row opens
 * the record's detail.
 */
public final class MedicalRecordFormHelper extends BaseFragment {
    public static final Factory Companion = new Factory();

    private final ArrayList<MedicalRecordDetail> data = new ArrayList<>();
    private MedicalRecordAdapter3 adapter;
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep views that
     * are gone. forwardItems checks it so that results arriving with no view are ignored.
     */
    private ExamBinding binding;

    public static final class Factory {
        private Factory() {
        }

        public MedicalRecordFormHelper newInstance(YearItem year, MedicalRecordType type, String customerId) {
            MedicalRecordFormHelper fragment = new MedicalRecordFormHelper();
            Bundle args = new Bundle();
            args.putParcelable("year", year);
            args.putParcelable("medical_record_type", type);
            args.putString("customer_id", customerId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_medical_type_exam, container, false);
        // Each child is looked up by id in the inflated layout. The layout must hold alertInfoView
        // and rvExam, or the lookup gives null for that field.
        binding = new ExamBinding((ConstraintLayout) root,
                (AlertInfoView) ViewBindings.findChildViewById(root, R.id.alertInfoView),
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvExam));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = binding.rvExam;
        // The list's own size does not depend on its contents, so the RecyclerView need not
        // remeasure itself when the data changes.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MedicalRecordAdapter3(data, requireContext());
        adapter.setCallback(position -> {
            Bundle bundle = new Bundle();
            // The position indexes data, the same list the adapter draws. The record goes under
            // the key that DetailMedicalRecordFragment requires.
            bundle.putParcelable("medical_record", data.get(position));
            com.bumptech.glide.c_2.b(this).navigate(R.id.action_medicalRecordFragment_to_detailMedicalRecordFragment, bundle, null);
        });
        list.setAdapter(adapter);

        Bundle args = requireArguments();
        MedicalRecordViewModel2 viewModel = new ViewModelProvider(this).get(MedicalRecordViewModel2.class);
        viewModel.getError().observe(getViewLifecycleOwner(), new MedicalRecordViewModelObserver(this, 0));
        viewModel.getResult().observe(getViewLifecycleOwner(), new MedicalRecordViewModelObserver(this, 1));
        viewModel.loadMedicalRecordDetail((YearItem) args.getParcelable("year"),
                (MedicalRecordType) args.getParcelable("medical_record_type"), args.getString("customer_id"));
    }

    /** The records found; none shows the empty-state view instead of the list. */
    public static void forwardItems(MedicalRecordFormHelper fragment, List items) {
        if (fragment.binding == null) {
            return;
        }
        // Null and empty both count as none. With none, the empty-state view shows and the list
        // hides, but data keeps its earlier rows; INVISIBLE keeps the hidden view's space in the
        // layout. With five items, the alert hides, the list shows and data is replaced by those
        // five.
        boolean any = items != null && !items.isEmpty();
        fragment.binding.alertInfoView.setVisibility(any ? View.INVISIBLE : View.VISIBLE);
        fragment.binding.rvExam.setVisibility(any ? View.VISIBLE : View.INVISIBLE);
        if (any) {
            fragment.data.clear();
            fragment.data.addAll(items);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public static void forwardError(MedicalRecordFormHelper fragment, Throwable error) {
        ToastUtils.showToast(fragment.getContext(), error.getMessage());
    }

    /** Loading is observed but, as on the exam pages, shows nothing. */
    public static void setLoading(Boolean loading) {
    }
}
