/*
 * Shows blood donation history: a header with back and help buttons, a summary line, and a list
 * whose items open a detail screen. onCreateView inflates the layout and builds the view binding.
 * onViewCreated then sets up the header, wires the buttons and subscribes to the view model's
 * loading, error and result streams before asking it to load. All access to the views goes through
 * requireBinding, which fails while the binding is null. Each result decides whether the
 * empty-state alert or the list with its summary panel is visible.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blood.donation.BloodDonationClickListener;
import app.blood.donation.BloodDonationViewModel;
import app.blood.donation.BloodInformationDialog;
import app.ui.click.BaseFragment;
import app.viewmodel.BaseViewModel;

import binding.ChatHeaderBinding;
import binding.FragmentBloodDonationBinding;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;

import util.ParcelHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.BloodDonation;
import vn.fenmelio.velsaren.model.BloodDonationStats;
import vn.fenmelio.velsaren.model.BloodHistoryResponse;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;

public final class BloodDonationFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroy; requireBinding throws outside that window.
     */
    private FragmentBloodDonationBinding binding;
    /**
     * Obtained through ViewModelProvider scoped to this fragment in addObserver.
     */
    private BloodDonationViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the inflated views be collected.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_blood_donation, viewGroup, false);
        // missingId advances with each successful lookup, so on failure it names the first absent
        // view; if alertView exists but loadingBar doesn't, the exception names loadingBar.
        int missingId = R.id.alertView;
        AlertInfoView alertInfoView = (AlertInfoView) ViewBindings.findChildViewById(viewInflate, R.id.alertView);
        if (alertInfoView != null) {
            missingId = R.id.loadingBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.loadingBar);
            if (progressBar != null) {
                missingId = R.id.panelInfo;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.panelInfo);
                if (linearLayout != null) {
                    missingId = R.id.parentHeader;
                    View headerView = ViewBindings.findChildViewById(viewInflate, R.id.parentHeader);
                    if (headerView != null) {
                        // The header is an included layout, so it gets its own binding from its
                        // root view.
                        ChatHeaderBinding chatHeaderBindingBind = ChatHeaderBinding.bind(headerView);
                        missingId = R.id.rvBlood;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rvBlood);
                        if (recyclerView != null) {
                            missingId = R.id.tvAmount;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAmount);
                            if (textView != null) {
                                // Reached only when all six child views were found, and the root
                                // is cast to RelativeLayout, so a different root type throws
                                // ClassCastException.
                                this.binding = new FragmentBloodDonationBinding((RelativeLayout) viewInflate, alertInfoView, progressBar, linearLayout, chatHeaderBindingBind, recyclerView, textView);
                                return requireBinding().rootView;
                            }
                        }
                    }
                }
            }
        }
        // The resource name makes the missing view identifiable in the crash message.
        String strResourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    private final void setupDonationList(final ArrayList<BloodDonation> arrayList) {
        RecyclerView recyclerView = requireBinding().rvBlood;
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // Stops a second finger's touch from being dispatched to another item at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        // Each result installs a new adapter, and the click handler keeps this call's list, so
        // positions index into it.
        recyclerView.setAdapter(new OnClickAction(arrayList, new OnClickAction.Listener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BloodDonationFragment.this.requireContext(), DetailBloodDonationActivity.class);
                // Only the tapped donation's id travels in the intent, and the receiving screen
                // must read the same key.
                intent.putExtra("detail.blood", arrayList.get(position).getId());
                BloodDonationFragment.this.startActivity(intent);
            }
        }));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Order matters: initView and setEvent need the binding from onCreateView, and addObserver
        // comes last because it starts the load whose results touch the views.
        initView();
        setEvent();
        addObserver();
    }

    private final FragmentBloodDonationBinding requireBinding() {
        FragmentBloodDonationBinding fragmentBloodDonationBinding = this.binding;
        // Throws NullPointerException before onCreateView or after onDestroy.
        Intrinsics.checkNotNull(fragmentBloodDonationBinding);
        return fragmentBloodDonationBinding;
    }

    private final void initView() {
        ChatHeaderBinding chatHeaderBinding = requireBinding().parentHeader;
        chatHeaderBinding.tvTitle.setText(getString(R.string.blood_donation_book));
        AppCompatImageButton appCompatImageButton = chatHeaderBinding.btnRight;
        // Turns the right header button into a visible help button, and setEvent attaches its
        // click handler.
        appCompatImageButton.setImageResource(R.drawable.ic_question);
        appCompatImageButton.setVisibility(View.VISIBLE);
    }

    private final void setEvent() {
        // Both buttons use the same listener type, told apart only by the int: 0 here for back and
        // 1 for help.
        requireBinding().parentHeader.btnBack.setOnClickListener(new BloodDonationClickListener(this, 0));
        requireBinding().parentHeader.btnRight.setOnClickListener(new BloodDonationClickListener(this, 1));
    }

    private static final void onBackClick(BloodDonationFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        com.bumptech.glide.c_2.b(fragment).popBackStack();
    }

    private static final void onInfoClick(BloodDonationFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Shown through the child fragment manager, so the dialog is tied to this fragment, with
        // no tag.
        new BloodInformationDialog().show(fragment.getChildFragmentManager(), (String) null);
    }

    /**
     * Static wrappers give code outside the class access to the private click handlers.
     */
    public static void handleInfoClick(BloodDonationFragment fragment, View view) {
        onInfoClick(fragment, view);
    }

    public static void handleBackClick(BloodDonationFragment fragment, View view) {
        onBackClick(fragment, view);
    }

    // Static accessors used by the observers.
    public static final FragmentBloodDonationBinding getBinding(BloodDonationFragment fragment) {
        return fragment.requireBinding();
    }

    public static final void showDonationList(BloodDonationFragment fragment, ArrayList list) {
        fragment.setupDonationList(list);
    }

    private final void addObserver() {
        BloodDonationViewModel bloodDonationViewModel = (BloodDonationViewModel) new ViewModelProvider(this).get(BloodDonationViewModel.class);
        this.viewModel = bloodDonationViewModel;
        LiveData loading = bloodDonationViewModel.getLoading();
        // Each stream is observed only if non-null, and the view lifecycle owner detaches
        // observers when the view is destroyed, so recreation doesn't stack them.
        if (loading != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Local class standing in for a Kotlin lambda: the generic invoke unwraps the value
            // and returns Unit, as Function1 requires.
            final class LoadingCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Boolean isLoading) {
                    View loadingBar = BloodDonationFragment.getBinding(BloodDonationFragment.this).loadingBar;
                    Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    loadingBar.setVisibility(isLoading.booleanValue() ? 0 : 8);
                }

                /**
                 * 1 is the function's arity, passed to Kotlin's Lambda base class.
                 */
                public LoadingCallback() {
                    super(1);
                }
            }
            loading.observe(viewLifecycleOwner, new FunctionObserver(new LoadingCallback()));
        }
        BaseViewModel bloodDonationViewModel2 = this.viewModel;
        if (bloodDonationViewModel2 != null) {
            LiveData error = bloodDonationViewModel2.getError();
            if (error != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                IgnoreErrorHandler errorHandler = IgnoreErrorHandler.INSTANCE;
                // Errors are observed with a handler that discards them, so a failure shows
                // nothing on screen.
                error.observe(viewLifecycleOwner, new FunctionObserver(errorHandler));
            }
        }
        BaseViewModel bloodDonationViewModel3 = this.viewModel;
        if (bloodDonationViewModel3 != null) {
            LiveData result = bloodDonationViewModel3.getResult();
            if (result != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class ResultCallback extends Lambda implements Function1 {
                    public final void onResult(BloodHistoryResponse bloodHistoryResponse) {
                        BloodDonationStats stats = bloodHistoryResponse.getItems();
                        ArrayList<BloodDonation> donations = null;
                        Collection statItems;
                        if (stats != null) {
                            statItems = stats.getItems();
                        } else {
                            statItems = null;
                        }
                        // A missing stats object and an empty item list both lead to the empty
                        // state: the alert is shown and the list and summary panel are hidden.
                        if (statItems == null || statItems.isEmpty()) {
                            BloodDonationFragment.getBinding(BloodDonationFragment.this).alertView.setVisibility(View.VISIBLE);
                            BloodDonationFragment.getBinding(BloodDonationFragment.this).rvBlood.setVisibility(View.GONE);
                            BloodDonationFragment.getBinding(BloodDonationFragment.this).panelInfo.setVisibility(View.GONE);
                        } else {
                            BloodDonationFragment.getBinding(BloodDonationFragment.this).alertView.setVisibility(View.GONE);
                            BloodDonationFragment.getBinding(BloodDonationFragment.this).rvBlood.setVisibility(View.VISIBLE);
                            BloodDonationFragment.getBinding(BloodDonationFragment.this).panelInfo.setVisibility(View.VISIBLE);
                            String string = BloodDonationFragment.this.getString(R.string.blood_donation_format);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.blood_donation_format)");
                            Object[] args = {bloodHistoryResponse.getNumberOfBloodDonation(), bloodHistoryResponse.getTotalAmount()};
                            // The format string takes the donation count and then the total
                            // amount, and the result is rendered as HTML, so the string resource
                            // may contain markup.
                            String amountText = ParcelHelper.format(args, args.length, string, "format(format, *args)");
                            BloodDonationFragment.getBinding(BloodDonationFragment.this).tvAmount.setText(HtmlCompat.fromHtml(amountText, 0));
                            BloodDonationFragment bloodDonationFragment = BloodDonationFragment.this;
                            BloodDonationStats latestStats = bloodHistoryResponse.getItems();
                            if (latestStats != null) {
                                donations = latestStats.getItems();
                            }
                            // Guards the second read of the items before they are handed to the
                            // list.
                            Intrinsics.checkNotNull(donations);
                            BloodDonationFragment.showDonationList(bloodDonationFragment, donations);
                        }
                    }

                    public ResultCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onResult((BloodHistoryResponse) o);
                        return Unit.INSTANCE;
                    }
                }
                result.observe(viewLifecycleOwner, new FunctionObserver(new ResultCallback()));
            }
        }
        BloodDonationViewModel bloodDonationViewModel4 = this.viewModel;
        if (bloodDonationViewModel4 != null) {
            // Requested after every observer is attached, so the updates it triggers reach them.
            bloodDonationViewModel4.loadBloodHistory();
        }
    }
}
