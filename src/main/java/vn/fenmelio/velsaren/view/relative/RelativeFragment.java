/*
 * Lists the user's dependents, loaded by CustomerRelativeViewModel, and lets the user add one or
 * open a profile. onCreateView binds the layout by hand. initView connects three LiveData streams
 * through RelativeObserver to the static dispatch methods. Each arriving list replaces the shared
 * profiles list, updates the empty state and rebuilds the RecyclerView. Clicks go through
 * RelativeClickListener to the static dispatch methods. Returning from a profile with RESULT_OK
 * reloads the list, and MainActivity's bottom navigation is shown again on back and on detach.
 */
package vn.fenmelio.velsaren.view.relative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.click.BaseFragment;

import binding.LayoutHeaderBinding;
import binding.LinearButtonBinding;
import binding.RelativeBinding;

import app.enums.AppScreen;

import app.viewmodel.CustomerRelativeViewModel;

import listener.OnItemClickListener;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.profile_v2.MainNewUserProfileActivity;

import app.adapter2.DependentAdapter;
import app.relative.RelativeClickListener;
import app.relative.RelativeObserver;

public final class RelativeFragment extends BaseFragment {
    /**
     * Lets onActivityResult recognise a return from the profile screen opened by a list row.
     */
    private static final int RELATIVE_CREATE_NEW_REQ_CODE = 201;

    //view
    private RelativeBinding binding;

    //viewmodel
    private CustomerRelativeViewModel viewModel;

    //list
    private final ArrayList<UserProfile> profiles = new ArrayList<>();

    //adapter & layout manager
    private DependentAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Each required view is looked up in turn. Before each lookup, missingId is set to that
        // view's id, so a failed lookup names that id in the exception message.
        View view = inflater.inflate(R.layout.fragment_relative, container, false);
        int missingId = R.id.add_action_button;
        ImageButton addButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.add_action_button);
        if (addButton != null) {
            missingId = R.id.container_relative;
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.container_relative) != null) {
                missingId = R.id.dependent_empty;
                View emptyView = ViewBindings.findChildViewById(view, R.id.dependent_empty);
                if (emptyView != null) {
                    // The add button is looked up inside the empty-state view rather than in the
                    // root.
                    Button addRelativeButton = (Button) ViewBindings.findChildViewById(emptyView, R.id.btn_add_relative);
                    if (addRelativeButton == null) {
                        String message = "Missing required view with ID: "
                                .concat(emptyView.getResources().getResourceName(R.id.btn_add_relative));
                        throw new NullPointerException(message);
                    }
                    LinearLayout emptyLayout = (LinearLayout) emptyView;
                    LinearButtonBinding dependentEmpty = new LinearButtonBinding(emptyLayout, addRelativeButton, 1);
                    missingId = R.id.layout_header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.layout_header);
                    if (headerView != null) {
                        LayoutHeaderBinding layoutHeader = LayoutHeaderBinding.bind(headerView);
                        missingId = R.id.loadingBar;
                        ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                        if (loadingBar != null) {
                            missingId = R.id.rvRelationship;
                            RecyclerView rvRelationship = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvRelationship);
                            if (rvRelationship != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new RelativeBinding(root, addButton, dependentEmpty, layoutHeader, loadingBar, rvRelationship);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message names the first view that was missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setEvent();
    }

    @Override
    public AppScreen trackingAction() {
        return AppScreen.DEPENDENT_VIEW_LIST;
    }

    public void initView() {
        getBinding().layoutHeader.imgTitle.setText(getText(R.string.dependent));
        viewModel = new ViewModelProvider(this).get(CustomerRelativeViewModel.class);
        // The observers are tied to the view lifecycle, so they stop updating before onDestroyView
        // clears the binding. The three observers differ only by their code.
        viewModel.getLoading().observe(getViewLifecycleOwner(), new RelativeObserver(this, 0));
        viewModel.getError().observe(getViewLifecycleOwner(), new RelativeObserver(this, 1));
        viewModel.getResult().observe(getViewLifecycleOwner(), new RelativeObserver(this, 2));
        // Loads the list right away, so the first result arrives through the observers.
        viewModel.loadRecordPage();
    }

    public static void dispatchLoading(RelativeFragment fragment, Boolean state) {
        fragment.handleLoading(state);
    }

    public static void dispatchError(RelativeFragment fragment, Throwable error) {
        fragment.handleError(error);
    }

    public static void dispatchProfiles(RelativeFragment fragment, List<UserProfile> profiles) {
        // The list is cleared and refilled rather than replaced, because the adapter built in
        // setupRecyclerView holds this same list object.
        fragment.profiles.clear();
        fragment.profiles.addAll(profiles);
        fragment.updateEmptyState();
        fragment.setupRecyclerView();
    }

    private void updateEmptyState() {
        final RelativeBinding binding = getBinding();

        // Zero profiles shows only the placeholder and hides the add button. One or two profiles
        // shows the list and the add button. Three or more shows the list but leaves the add
        // button in whatever state it already had.
        if (profiles.isEmpty()) {
            binding.dependentEmpty.getLinearView().setVisibility(View.VISIBLE);
            binding.rvRelationship.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.GONE);
        } else if (profiles.size() > 2) {
            binding.dependentEmpty.getLinearView().setVisibility(View.GONE);
            binding.rvRelationship.setVisibility(View.VISIBLE);
        } else {
            binding.dependentEmpty.getLinearView().setVisibility(View.GONE);
            binding.rvRelationship.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.VISIBLE);
        }

        Button addRelativeButton = getBinding().dependentEmpty.alternateView;
        // The listener is set again on every update. This does no harm, because each call replaces
        // the previous listener.
        addRelativeButton.setOnClickListener(new RelativeClickListener(this, 0));
    }

    private void setEvent() {
        getBinding().addButton.setOnClickListener(new RelativeClickListener(this, 2));
        getBinding().layoutHeader.btBack.setOnClickListener(new RelativeClickListener(this, 1));
    }

    public static void dispatchEmptyAdd(RelativeFragment fragment, View v) {
        // Both add buttons end here. It navigates to the relativeAddFragment destination with no
        // arguments and no options.
        com.bumptech.glide.c_2.b(fragment).navigate(
                R.id.relativeAddFragment,
                null,
                null);
    }

    public static void dispatchAddRelative(RelativeFragment fragment, View v) {
        dispatchEmptyAdd(fragment, v);
    }

    public static void dispatchBack(RelativeFragment fragment, View v) {
        // Goes back first, then shows the bottom navigation that this screen's host may have
        // hidden.
        fragment.requireActivity().onBackPressed();
        fragment.showBottomNavigation();
    }

    private void showBottomNavigation() {
        final FragmentActivity activity = getActivity();
        // Only a MainActivity host has a bottom navigation to show. Any other host is left alone.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getBinding().bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().rvRelationship;
        // A new layout manager and adapter are built for every list that arrives, so the scroll
        // position starts over each time.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        // Turning off motion-event splitting stops two rows from being tapped at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);

        adapter = new DependentAdapter(profiles, new OnItemClickListener<UserProfile>() {
            @Override
            public void onItemClick(int position, UserProfile profile) {
                // The profile opens with RELATIVE_CREATE_NEW_REQ_CODE, so a successful return
                // reloads the list through onActivityResult.
                MainNewUserProfileActivity.Companion.start(RelativeFragment.this, profile, false, RELATIVE_CREATE_NEW_REQ_CODE);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void handleLoading(Boolean state) {
        final RelativeBinding binding = getBinding();
        final ContentLoadingProgressBar loadingBar = binding.loadingBar;
        // The Boolean from LiveData is unboxed here.
        if (state) {
            loadingBar.show();
        } else {
            loadingBar.hide();
        }
    }

    private void handleError(Throwable error) {
        // The empty state is recomputed from the current list, so a failed first load shows the
        // placeholder.
        updateEmptyState();
        final Context context = requireContext();
        String errorMsg;
        // UnknownHostException shows the no-network text. NetException shows its own message,
        // which must not be null. Any other error shows the generic load-failure text.
        if (error instanceof UnknownHostException) {
            errorMsg = context.getString(R.string.no_network_connection);
        } else if (error instanceof NetException) {
            errorMsg = error.getMessage();
            Objects.requireNonNull(errorMsg);
        } else {
            errorMsg = context.getString(R.string.message_loi_tai_du_lieu);
        }
        FragmentActivity activity = getActivity();
        // The toast is shown only while the fragment is attached to an activity.
        if (activity != null) {
            ToastUtils.showToast(activity, errorMsg, Toast.LENGTH_SHORT, 6);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view binding is dropped with the view, and getBinding throws NullPointerException
        // until onCreateView runs again.
        binding = null;
    }

    private RelativeBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request triggers a reload. Cancelled returns and other requests
        // change nothing.
        if (requestCode == RELATIVE_CREATE_NEW_REQ_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.loadRecordPage();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Shows the bottom navigation again whenever the fragment leaves its activity, even
        // without the back button.
        showBottomNavigation();
    }
}
