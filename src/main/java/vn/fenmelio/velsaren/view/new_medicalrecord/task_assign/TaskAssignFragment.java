/*
 * Shows a list of Suggestion items passed in through the fragment arguments, under a header with a
 * title and a back button. Companion.newInstance stores the list under the "suggestion" key, and
 * onCreateView builds the view binding by hand. onViewCreated then reads the list back and hands
 * it to a SuggestionAdapter on a vertical RecyclerView. The binding exists only between
 * onCreateView and onDestroyView, and both setup helpers reach it through getBinding.
 */
package vn.fenmelio.velsaren.view.new_medicalrecord.task_assign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cancel.dialog.MultiClickListener;
import app.ui.click.BaseFragment;
import kotlin.collections.CollectionsKt;

import binding.ChatHeaderBinding;
import binding.FragmentTaskAssignBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import suggestion.SuggestionAdapter;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Suggestion;

/**
 * Màn "Chỉ định cận lâm sàng" — hiển thị danh sách suggestion.
 */
public final class TaskAssignFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    @Nullable
    private FragmentTaskAssignBinding binding;
    private SuggestionAdapter adapter;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final TaskAssignFragment newInstance(@NonNull ArrayList<Suggestion> suggestions) {
            TaskAssignFragment fragment = new TaskAssignFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("suggestion", suggestions);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = getLayoutInflater().inflate(R.layout.fragment_task_assign, container, false);
        int id = R.id.header;
        View header = ViewBindings.findChildViewById(root, id);
        if (header != null) {
            ChatHeaderBinding headerBinding = ChatHeaderBinding.bind(header);
            int id2 = R.id.rvTaskAssign;
            RecyclerView rvTaskAssign = (RecyclerView) ViewBindings.findChildViewById(root, id2);
            if (rvTaskAssign != null) {
                binding = new FragmentTaskAssignBinding((LinearLayout) root, headerBinding, rvTaskAssign);
                return root;
            }
            // Records which lookup failed: it stays at R.id.header if the header is missing and
            // becomes R.id.rvTaskAssign if only the list is missing, so the exception below names
            // the right view.
            id = id2;
        }
        int id3 = id;
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id3)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view be collected while the fragment itself stays
        // alive, for example on the back stack.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupContent();
    }

    /**
     * Runs from onViewCreated, so the binding is already set; it configures the RecyclerView
     * before attaching the adapter.
     */
    private void setupContent() {
        FragmentTaskAssignBinding binding = getBinding();

        binding.header.tvTitle.setText(getString(R.string.tv_chi_dinh_can_lam_san));
        binding.header.btnBack.setOnClickListener(new MultiClickListener(23, this));

        setupRecyclerView();

        ArrayList<Suggestion> suggestions = null;
        Bundle args = getArguments();
        if (args != null) {
            suggestions = args.getParcelableArrayList("suggestion");
        }
        // Throws if the fragment has no arguments or no "suggestion" entry, as happens when it was
        // not built through Companion.newInstance.
        Intrinsics.checkNotNull(suggestions);

        List<Suggestion> suggestionList = CollectionsKt.toList(suggestions);

        adapter = new SuggestionAdapter(suggestionList);
        binding.rvTaskAssign.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        FragmentTaskAssignBinding binding = getBinding();
        // Each row fills the full width of a vertical LinearLayoutManager, so adapter changes need
        // not resize the RecyclerView itself.
        binding.rvTaskAssign.setHasFixedSize(true);
        binding.rvTaskAssign.setMotionEventSplittingEnabled(true);
        binding.rvTaskAssign.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private static void onBackClick(TaskAssignFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requireActivity().onBackPressed();
    }

    /**
     * Static entry point that gives outside code access to the private back handler, which calls
     * the activity's onBackPressed.
     */
    public static void performBackClick(TaskAssignFragment fragment, View view) {
        onBackClick(fragment, view);
    }

    @NonNull
    private FragmentTaskAssignBinding getBinding() {
        FragmentTaskAssignBinding result = binding;
        Intrinsics.checkNotNull(result);
        return result;
    }
}
