/*
 * Displays a record's prescription items in a list with a guidance panel, or an empty-state alert
 * when there are none. The record comes in through the factory's arguments and is read in
 * onViewCreated. populatePrescriptions then chooses between the two states, builds the adapter
 * from a copy of the items, colors the guidance panel according to the item count and fills in the
 * note. The binding is held only while the view exists.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.PrescriptionAdapter;
import app.ui.click.BaseFragment;

import binding.PrescriptionBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalRecord;
import vn.fenmelio.velsaren.model.PrescriptionItem;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;

import androidx.viewbinding.ViewBindings;

/**
 * Shows the prescription items and the prescription note of a medical record.
 */
public final class PrescriptionFragment2 extends BaseFragment {

    public static final Factory factory = new Factory(null);

    private PrescriptionAdapter adapter;
    /**
     * Null when the fragment was created without arguments, which leads to the empty state.
     */
    private MedicalRecord medicalRecord;
    private PrescriptionBinding binding;

    public static final class Factory {

        private Factory() {
        }

        public final PrescriptionFragment2 newInstance(MedicalRecord item) {
            // A null record is rejected before a fragment is built.
            Intrinsics.checkNotNullParameter(item, "item");
            PrescriptionFragment2 fragment = new PrescriptionFragment2();
            Bundle bundle = new Bundle();
            bundle.putParcelable("medical_record", item);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflated = layoutInflater.inflate(R.layout.fragment_prescription_exam, viewGroup, false);
        // i holds the ID of the view being checked so that the exception below can name the first
        // required view that is missing.
        int i = R.id.alertInfo;
        AlertInfoView alertInfoView = (AlertInfoView) ViewBindings.findChildViewById(inflated, R.id.alertInfo);
        if (alertInfoView != null) {
            i = R.id.imageView5;
            // imageView5 and tv1 must exist for the layout to be accepted, but they are not kept
            // in the binding.
            if ((ImageView) ViewBindings.findChildViewById(inflated, R.id.imageView5) != null) {
                i = R.id.panel;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.panel);
                if (linearLayout != null) {
                    i = R.id.panelGuide;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflated, R.id.panelGuide);
                    if (constraintLayout != null) {
                        i = R.id.rvPrescription;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.rvPrescription);
                        if (recyclerView != null) {
                            i = R.id.tv1;
                            if ((TextView) ViewBindings.findChildViewById(inflated, R.id.tv1) != null) {
                                i = R.id.tvGuide;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvGuide);
                                if (textView2 != null) {
                                    this.binding = new PrescriptionBinding((RelativeLayout) inflated, alertInfoView, linearLayout, constraintLayout, recyclerView, textView2);
                                    RelativeLayout relativeLayout = getBinding().root;
                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                    return relativeLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any one of the seven required lookups returns null; only the first missing
        // ID is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not retained; getBinding fails after this
        // point.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The record must be read before populatePrescriptions inspects it.
        readArguments();
        initView();
    }

    private final void initView() {
        populatePrescriptions();
    }

    private final void populatePrescriptions() {
        PrescriptionBinding prescriptionBinding = getBinding();
        MedicalRecord medicalRecord2 = this.medicalRecord;
        List<PrescriptionItem> prescription = medicalRecord2 == null ? null : medicalRecord2.getPrescriptionItems();
        // A missing record, a null list and an empty list all show the alert and hide the panel;
        // in that case no adapter is created or assigned.
        if (prescription == null || prescription.size() <= 0) {
            prescriptionBinding.alertInfo.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            prescriptionBinding.panel.setVisibility(View.INVISIBLE);
            return;
        }
        prescriptionBinding.alertInfo.setVisibility(View.INVISIBLE);
        prescriptionBinding.panel.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = prescriptionBinding.rvPrescription;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives its own copy of the items rather than the record's list.
        ArrayList arrayList = new ArrayList(prescription);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        PrescriptionAdapter prescriptionAdapter = new PrescriptionAdapter(arrayList, requireContext);
        this.adapter = prescriptionAdapter;
        recyclerView.setAdapter(prescriptionAdapter);
        View panelGuide = prescriptionBinding.panelGuide;
        // The guidance panel's background follows the parity of the item count: an even count such
        // as 4 uses dialog_bg, and an odd count such as 3 uses bg_row_d8.
        if (prescription.size() % 2 == 0) {
            panelGuide.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dialog_bg));
        } else {
            panelGuide.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_row_d8));
        }
        MedicalRecord medicalRecord3 = this.medicalRecord;
        String prescriptionNote = medicalRecord3 == null ? null : medicalRecord3.getPrescriptionNote();
        // A missing record or note passes null, which the TextView shows as empty text.
        prescriptionBinding.tvGuide.setText(prescriptionNote);
    }

    private final void readArguments() {
        Bundle arguments = getArguments();
        this.medicalRecord = arguments != null ? (MedicalRecord) arguments.getParcelable("medical_record") : null;
    }

    private final PrescriptionBinding getBinding() {
        PrescriptionBinding prescriptionBinding = this.binding;
        Intrinsics.checkNotNull(prescriptionBinding);
        return prescriptionBinding;
    }
}
