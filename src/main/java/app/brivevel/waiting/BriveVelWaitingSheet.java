/*
 * Shows a waiting bottom sheet inside a fragment: a first scene with a looping Lottie animation
 * and spinner, and a second scene that shows only a spinner. Instances come from
 * Factory.newInstance, are placed with show2 and removed with dismiss. onCreateView builds the
 * binding and a hidden, non-draggable sheet behavior, and onViewCreated wires the clicks, applies
 * the "minimize" argument and expands the sheet. WaitingSheetClickListener routes clicks back
 * through the static dispatch methods: the close icon switches to the second scene, and a tap on
 * that scene opens BriveVelAfterSubmitActivity with the shared static callId.
 */
package app.brivevel.waiting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.click.BaseFragment;

import binding.WaitingSheetBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;
import vn.fenmelio.velsaren.widget.SpinView;

public final class BriveVelWaitingSheet extends BaseFragment {
    /**
     * Static holder used for creating sheets and for reaching callId, built through its marker
     * constructor.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Shared by every instance and read only when the second scene is tapped, so it must be set
     * before that tap; it stays 0 until something sets it.
     */
    public static long callId;
    /**
     * Non-null only between onCreateView and onDestroyView, so every use either checks it for null
     * or asserts it.
     */
    private WaitingSheetBinding binding;
    private BottomSheetBehavior<View> sheetBehavior;

    // Hides the first scene and shows the second one with its spinner running.
    private final void showSpinner() {
        // Reading binding once and checking it makes a call after onDestroyView do nothing instead
        // of throwing.
        WaitingSheetBinding waitingSheetBinding2 = this.binding;
        if (waitingSheetBinding2 != null) {
            AutoTransition autoTransition = new AutoTransition();
            // The delayed transition must begin before the visibility changes so that
            // AutoTransition animates the swap from one scene to the other.
            TransitionManager.beginDelayedTransition(waitingSheetBinding2.bottomSheetCoordinatorLayout, autoTransition);
            waitingSheetBinding2.scene1.setVisibility(View.GONE);
            View view = waitingSheetBinding2.scene2;
            view.setVisibility(View.VISIBLE);
            view.setWillNotDraw(false);
            SpinView spinView = waitingSheetBinding2.spinView2;
            // Uses the same drawable and half speed as the first scene's spinner in onViewCreated,
            // so both spinners look alike.
            spinView.setImageResource(R.drawable.ic_spin);
            spinView.setAnimationSpeed(0.5f);
        }
    }

    /**
     * Bound to the close icon through listener kind 0; it switches to the spinner scene rather
     * than removing the sheet.
     */
    private static final void handleMinimizeClick(BriveVelWaitingSheet briveVelWaitingSheet, View view) {
        Intrinsics.checkNotNullParameter(briveVelWaitingSheet, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        briveVelWaitingSheet.showSpinner();
    }

    /**
     * Bound to the second scene through listener kind 1; it opens BriveVelAfterSubmitActivity with
     * the static callId, which is 0 if setCallId was never called.
     */
    private static final void handleCallNowClick(BriveVelWaitingSheet briveVelWaitingSheet, View view) {
        Intrinsics.checkNotNullParameter(briveVelWaitingSheet, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        BriveVelAfterSubmitActivity.Companion companion = BriveVelAfterSubmitActivity.Companion;
        // requireContext throws when the fragment is detached, so this handler only works while
        // the sheet is attached.
        Context requireContext = briveVelWaitingSheet.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        briveVelWaitingSheet.startActivity(companion.newIntent(requireContext, callId));
    }

    public final void dismiss() {
        // getParentFragmentManager throws when the fragment is not attached, so calling dismiss on
        // a sheet that is not added does nothing.
        if (isAdded()) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.getClass();
            a_2 backStackRecord = new a_2(parentFragmentManager);
            backStackRecord.remove(this);
            backStackRecord.l();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.sheet_instant_call_waiting_p2p, viewGroup, false);
        // i holds the ID currently being looked up, so the exception at the end names the first
        // missing view; for example, if scene2 is absent, i is R.id.scene2 when the chain falls
        // through.
        int i = R.id.bottomSheetCoordinatorLayout;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.bottomSheetCoordinatorLayout);
        if (coordinatorLayout != null) {
            i = R.id.icClose;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.icClose);
            if (frameLayout != null) {
                i = R.id.lottieView;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieView);
                if (lottieAnimationView != null) {
                    i = R.id.scene1;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.scene1);
                    if (linearLayout != null) {
                        i = R.id.scene2;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.scene2);
                        if (linearLayout2 != null) {
                            i = R.id.spinView;
                            SpinView spinView = (SpinView) ViewBindings.findChildViewById(inflate, R.id.spinView);
                            if (spinView != null) {
                                i = R.id.spinView2;
                                SpinView spinView2 = (SpinView) ViewBindings.findChildViewById(inflate, R.id.spinView2);
                                if (spinView2 != null) {
                                    // The cast of the inflated view assumes the layout's top view
                                    // is a CoordinatorLayout, which becomes the binding root.
                                    this.binding = new WaitingSheetBinding((CoordinatorLayout) inflate, coordinatorLayout, frameLayout, lottieAnimationView, linearLayout, linearLayout2, spinView, spinView2);
                                    // Only looping and hardware rendering are set here; playback
                                    // starts later in onViewCreated.
                                    lottieAnimationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                    lottieAnimationView.setRenderMode(RenderMode.HARDWARE);
                                    lottieAnimationView.loop(true);
                                    WaitingSheetBinding waitingSheetBinding = this.binding;
                                    Intrinsics.checkNotNull(waitingSheetBinding);
                                    // BottomSheetBehavior.from throws if this view's layout params
                                    // carry no bottom-sheet behavior, so the layout must declare
                                    // one.
                                    BottomSheetBehavior behavior = BottomSheetBehavior.from(waitingSheetBinding.bottomSheetCoordinatorLayout);
                                    Intrinsics.checkNotNullExpressionValue(behavior, "from(binding!!.bottomSheetCoordinatorLayout)");
                                    this.sheetBehavior = behavior;
                                    // State 5 is STATE_HIDDEN, so the sheet starts off screen and
                                    // onViewCreated can animate it up to expanded.
                                    behavior.setState(5);
                                    BottomSheetBehavior<View> bottomSheetBehavior = this.sheetBehavior;
                                    if (bottomSheetBehavior != null) {
                                        // The sheet cannot be dragged by the user, yet it stays
                                        // hideable, so code can still move it to the hidden state.
                                        bottomSheetBehavior.setDraggable(false);
                                        bottomSheetBehavior.setHideable(true);
                                        WaitingSheetBinding waitingSheetBinding2 = this.binding;
                                        if (waitingSheetBinding2 != null) {
                                            return waitingSheetBinding2.root;
                                        }
                                        return null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mSheetBehavior");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the message uses the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views; later callers see null and skip their view
        // work.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        boolean z;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WaitingSheetBinding waitingSheetBinding = this.binding;
        if (!(waitingSheetBinding == null || waitingSheetBinding.icClose == null)) {
            waitingSheetBinding.icClose.setOnClickListener(new WaitingSheetClickListener(this, 0));
        }
        WaitingSheetBinding waitingSheetBinding2 = this.binding;
        if (!(waitingSheetBinding2 == null || waitingSheetBinding2.lottieView == null)) {
            waitingSheetBinding2.lottieView.playAnimation();
        }
        WaitingSheetBinding waitingSheetBinding3 = this.binding;
        if (!(waitingSheetBinding3 == null || waitingSheetBinding3.spinView == null)) {
            waitingSheetBinding3.spinView.setImageResource(R.drawable.ic_spin);
            waitingSheetBinding3.spinView.setAnimationSpeed(0.5f);
        }
        WaitingSheetBinding waitingSheetBinding4 = this.binding;
        if (!(waitingSheetBinding4 == null || waitingSheetBinding4.scene2 == null)) {
            waitingSheetBinding4.scene2.setOnClickListener(new WaitingSheetClickListener(this, 1));
        }
        Bundle arguments = getArguments();
        // Missing arguments or a missing key count as false, so a sheet created without
        // newInstance starts on the first scene.
        if (arguments == null || !arguments.getBoolean("minimize", false)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            showSpinner();
        }
        BottomSheetBehavior<View> bottomSheetBehavior = this.sheetBehavior;
        if (bottomSheetBehavior != null) {
            // With skipCollapsed false the sheet may stop at collapsed when it leaves the expanded
            // state; state 3 below is STATE_EXPANDED, which moves the sheet from hidden to fully
            // open.
            bottomSheetBehavior.setSkipCollapsed(false);
            BottomSheetBehavior<View> bottomSheetBehavior2 = this.sheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(3);
            } else {
                // sheetBehavior is set in onCreateView before a view is returned, so these throws
                // fire only if onViewCreated runs without that step.
                Intrinsics.throwUninitializedPropertyAccessException("mSheetBehavior");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mSheetBehavior");
            throw null;
        }
    }

    public final void show2(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        a_2 backStackRecord = new a_2(fragmentManager);
        // This fragment is passed with R.id.my_container as its target container, so that
        // container must exist in the layout that fm manages.
        backStackRecord.f(R.id.my_container, this, null, 1);
        backStackRecord.k();
    }

    /**
     * Static entry points that let WaitingSheetClickListener reach the private click handlers.
     */
    public static void dispatchMinimizeClick(BriveVelWaitingSheet briveVelWaitingSheet, View view) {
        handleMinimizeClick(briveVelWaitingSheet, view);
    }

    public static void dispatchCallNowClick(BriveVelWaitingSheet briveVelWaitingSheet, View view) {
        handleCallNowClick(briveVelWaitingSheet, view);
    }

    public static final long getCallId() {
        return callId;
    }

    public static final void setCallId(long j) {
        callId = j;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Delegates to the static field, so every sheet reads and writes the same value.
         */
        public final long getCallId() {
            return BriveVelWaitingSheet.getCallId();
        }

        public final void setCallId(long j) {
            BriveVelWaitingSheet.setCallId(j);
        }

        /**
         * The flag is stored in the arguments, which the fragment keeps across recreation, and
         * onViewCreated reads it.
         */
        public final BriveVelWaitingSheet newInstance(boolean z) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("minimize", z);
            BriveVelWaitingSheet briveVelWaitingSheet = new BriveVelWaitingSheet();
            briveVelWaitingSheet.setArguments(bundle);
            return briveVelWaitingSheet;
        }

        /**
         * Bit 0 of the mask means z was omitted: a mask of 1 gives newInstance(false) whatever z
         * is, and a mask of 0 passes z through.
         */
        public static BriveVelWaitingSheet newInstance$default(Factory factory, boolean z, int i, Object o) {
            return factory.newInstance((i & 1) != 0 ? false : z);
        }
    }
}
