/*
 * Shows one prescription. The factory stores title, date and prescriptionId, and onViewCreated
 * fills the header from them and asks a fragment-scoped HistoryOrderRequestViewModel to load the
 * prescription by id. The response comes back through LiveDataObserver into
 * invokePrescriptionLoaded, which builds the medicine list and note, while a separate loading
 * stream toggles the progress bar. The back and order buttons route through
 * PrescriptionClickListener to the static invoke methods.
 */
package vn.fenmelio.velsaren.view.new_medicalrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.medicalrecord2.PrescriptionClickListener;
import app.pharmacy.adapter.PrescriptionAdapter;
import app.pharmacy2.HistoryOrderRequestViewModel;
import chat.LiveDataObserver;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity;
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionResponse;

/**
 * The medicines of one prescription (by "prescriptionId"), under an optional title and date.
 */
public final class PrescriptionFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() { }

        public PrescriptionFragment newInstance(String title, String date, int prescriptionId) {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("date", date);
            args.putInt("prescriptionId", prescriptionId);
            PrescriptionFragment fragment = new PrescriptionFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Assigned in onViewCreated before any observer is attached, so both the loading stream and
     * invokePrescriptionLoaded can use it.
     */
    private View loading;

    public static void invokeBackClick(PrescriptionFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /** Orders the medicines of this prescription. */
    public static void invokeOrderClick(PrescriptionFragment fragment, View view) {
        // The id is read back from the arguments, so the order screen gets the same prescription
        // this page loaded.
        fragment.startActivity(new Intent(fragment.requireContext(), OrderMedicineActivity.class)
                .putExtra("prescriptionId", fragment.requireArguments().getInt("prescriptionId")));
    }

    public static void invokePrescriptionLoaded(PrescriptionFragment fragment, PrescriptionResponse response) {
        // The bar is hidden here as well as by the loading stream. A null details list becomes an
        // empty one, and each response sets a fresh adapter in place of any earlier one.
        fragment.loading.setVisibility(View.GONE);
        RecyclerView list = fragment.requireView().findViewById(R.id.rvPrescription);
        list.setAdapter(new PrescriptionAdapter(
                response.getDetails() != null ? response.getDetails() : new ArrayList<>(), fragment.requireContext()));
        TextView note = fragment.requireView().findViewById(R.id.tvNote);
        note.setText(response.getNote());
        // A null or empty note hides its view; any other text shows it.
        note.setVisibility(response.getNote() == null || response.getNote().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mc_prescription, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        setText(view.findViewById(R.id.tvTitle), args.getString("title"));
        setText(view.findViewById(R.id.tvDate), args.getString("date"));
        loading = view.findViewById(R.id.loadingBar);
        view.findViewById(R.id.ivBack).setOnClickListener(new PrescriptionClickListener(this, 0));
        view.findViewById(R.id.btnOrder).setOnClickListener(new PrescriptionClickListener(this, 1));
        RecyclerView list = view.findViewById(R.id.rvPrescription);
        // Only the layout manager is set now; the adapter arrives with the first response.
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        HistoryOrderRequestViewModel viewModel = new ViewModelProvider(this).get(HistoryOrderRequestViewModel.class);
        viewModel.getPrescriptionResponseLive().observe(getViewLifecycleOwner(), new LiveDataObserver(12, this));
        viewModel.getLoading().observe(getViewLifecycleOwner(),
                busy -> loading.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE));
        viewModel.loadPrescriptionResponse(args.getInt("prescriptionId"));
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Only null hides the view, while an empty string keeps it visible with no text. A missing
        // title or date argument reads as null and so hides its line.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
