/*
 * Lets the user pick a cancellation reason from a list loaded by CancelReasonViewModel, then sends
 * the cancel request for the id given to newInstance. Clicks come in through DialogClickListener,
 * MultiClickListener and ValueCallbackAdapter, which call the static handlers here with this
 * dialog or its binding. Confirm asks the adapter to validate the choice, and a non-null
 * CanceledStatus with a zero code triggers cancelOrder. onCancelResult turns a Boolean outcome
 * into a toast, the optional confirm listener and dismissal. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated wires the listeners before it adds the
 * observers.
 */
package app.cancel.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import binding.CancelReasonBinding;

import app.attrs.ToastUtils;

import chat.LiveDataObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.ReasonCancel;

public final class CancelReasonDialog extends DialogFragment {
    /**
     * Static holder for the newInstance factory, built through the marker constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the dialog has no
     * view; read it through getBinding, which fails on null.
     */
    private CancelReasonBinding binding;
    /**
     * Optional callback that onCancelResult runs only on a true result; it stays null unless
     * setConfirmListener was called, and nothing here restores it.
     */
    private Function0 confirmListener;
    /**
     * One adapter per dialog instance, shared by the RecyclerView, the reasons observer, the
     * selection callback and confirm validation.
     */
    private CancelReasonAdapter reasonAdapter = new CancelReasonAdapter();
    /**
     * Filled on the first getValue call by running ViewModelInitializer once.
     */
    private final Lazy viewModel;

    //constructor
    public CancelReasonDialog() {
        // The initializer is an inner class bound to this dialog, so the provider it builds is
        // scoped to this fragment.
        ViewModelInitializer initializer = new ViewModelInitializer();


        // Creation is deferred until first use, which is the getViewModel call in addObserver
        // after the view exists, because the provider needs the fragment's ViewModelStore.
        this.viewModel = LazyKt.lazy(initializer);
    }//end constructor


    /**
     * Zero-argument Kotlin function that LazyKt.lazy invokes once to obtain the dialog-scoped
     * CancelReasonViewModel.
     */
    public final class ViewModelInitializer extends Lambda implements Function0
    {
        public ViewModelInitializer()
        {
            super(0);
        }

        public final CancelReasonViewModel invoke()
        {
            // Scoped to this dialog fragment, so the same view model comes back for as long as the
            // fragment's ViewModelStore lives.
            ViewModelProvider locator = new ViewModelProvider(CancelReasonDialog.this);
            return (CancelReasonViewModel)locator.get(CancelReasonViewModel.class);
        }//end method invoke
    }//end class ViewModelInitializer

    /**
     * On true, runs the confirm listener if one is set and shows the success toast; on false,
     * shows the error toast; either way the dialog is dismissed. Toasts are skipped when the
     * fragment has no activity, and a null Boolean fails the check before any branch runs.
     */
    public static final void onCancelResult(CancelReasonDialog this$0, Boolean bool) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            Function0 confirmAction = this$0.confirmListener;
            if (confirmAction != null) {
                confirmAction.invoke();
            }
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                ToastUtils.showSuccessToast(activity, this$0.getString(R.string.tv_huy_dich_vu_thanh_cong));
            }
        } else {
            FragmentActivity activity2 = this$0.getActivity();
            if (activity2 != null) {
                ToastUtils.showErrorToast(activity2, this$0.getString(R.string.tv_huy_dich_vu_khong_thanh_cong), 0, 6);
            }
        }
        // Reached on both outcomes, so every result closes the dialog.
        this$0.dismiss();
    }//end method onCancelResult

    /**
     * Bound to btnNo through DialogClickListener kind 0.
     */
    static final void onCloseClick(CancelReasonDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }//end method onCloseClick

    /**
     * Takes the binding rather than the dialog, because MultiClickListener kind 0 is built with
     * the binding as its target. It hides the keyboard from the clicked view, then shows the
     * second body and bottom (0 is View.VISIBLE) and removes the first ones (8 is View.GONE), so
     * the first panel takes no layout space.
     */
    static final void showOtherReasonInput(CancelReasonBinding this_with, View it) {
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewHelpers.hideKeyboard(it);
        this_with.viewSecondBody.setVisibility(0);
        this_with.viewSecondBottom.setVisibility(0);
        this_with.viewFirstBody.setVisibility(8);
        this_with.viewFirstBottom.setVisibility(8);
    }//end method showOtherReasonInput

    /**
     * Validation is handed to the adapter with a kind-1 ValueCallbackAdapter, whose value goes on
     * to onStatusResult; nothing is sent from here directly.
     */
    static final void onConfirmClick(CancelReasonDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reasonAdapter.validate(new ValueCallbackAdapter(this$0, 1));
    }//end method onConfirmClick

    /**
     * The pair holds a CanceledStatus and an int code. Only a non-null status with code 0 leads to
     * cancelOrder. Any other code is used as a string resource id for a short toast; for example,
     * a null status with a non-zero code only shows that message and sends nothing.
     */
    static final void onStatusResult(CancelReasonDialog this$0, Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CanceledStatus canceledStatus = (CanceledStatus) pair.getFirst();
        int intValue = ((Number) pair.getSecond()).intValue();
        if (canceledStatus != null && intValue == 0) {
            CancelReasonViewModel viewModel = this$0.getViewModel();
            BaseBundle arguments = this$0.getArguments();
            // The order id comes from the "mkid" argument set by newInstance; with no arguments it
            // falls back to -1, and a bundle that lacks the key gives Bundle's default of 0.
            viewModel.cancelOrder(arguments != null ? arguments.getInt("mkid") : -1, canceledStatus);
            return;
        }
        Toast.makeText(this$0.requireContext(), this$0.getString(intValue), Toast.LENGTH_SHORT).show();
    }//end method onStatusResult

    /**
     * Bound to icCloseDialog through DialogClickListener kind 2; it has the same effect as
     * onCloseClick.
     */
    static final void onDismissClick(CancelReasonDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }//end method onDismissClick

    /**
     * The adapter's selection callback (ValueCallbackAdapter kind 0) delivers a position, which is
     * passed straight back to the adapter's selectItem.
     */
    static final void onReasonSelected(CancelReasonDialog this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CancelReasonAdapter cancelReasonAdapter = this$0.reasonAdapter;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        cancelReasonAdapter.selectItem(it.intValue());
    }//end method onReasonSelected

    /**
     * Builds a vertical list that is not reversed. setHasFixedSize(false) lets the RecyclerView
     * re-measure when the reason list changes size, which matters because the dialog height wraps
     * its content.
     */
    private final void setupRecyclerView(RecyclerView recyclerView) {
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(this.reasonAdapter);
    }//end method setupRecyclerView

    /**
     * All three observers use the view lifecycle owner, so they stop when the view is destroyed
     * and are replaced, not stacked, when the view is recreated. Errors go to an error toast, the
     * loading LiveData goes to a LiveDataObserver built with kind 9 and this dialog, and reasons
     * go to the adapter.
     */
    private final void addObserver() {
        LiveData error = getViewModel().getError();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            /**
             * Uses the throwable's message as the toast text; no toast is shown while the fragment
             * is detached from an activity.
             */
            public final void invoke(Throwable th) {
                FragmentActivity activity = CancelReasonDialog.this.getActivity();
                if (activity != null) {
                    ToastUtils.showErrorToast(activity, th.getMessage(), 0, 6);
                }
            }

            /**
             * Generic Function1 entry point that casts to Throwable and returns Unit, as the
             * Kotlin function type requires.
             */
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 errorHandler = new ErrorHandler();

        error.observe(viewLifecycleOwner, new FunctionObserver(errorHandler));
        // Kind 9 selects the handler inside LiveDataObserver, with this dialog as its target.
        getViewModel().getLoading3().observe(getViewLifecycleOwner(), new LiveDataObserver(9, this));
        LiveData reasonsData = getViewModel().getReasons();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        class ReasonsHandler extends Lambda implements Function1{
            ReasonsHandler() {
                super(1);
            }

            /**
             * A null list is ignored, so the adapter keeps its previous contents.
             */
            public final void handle(ArrayList<ReasonCancel> list) {
                if (list != null) {
                    CancelReasonDialog.this.reasonAdapter.load(list);
                }
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                // Casts the raw value to the list type before loading it.
                handle((ArrayList) obj);
                return Unit.INSTANCE;
            }
        }//end class ReasonsHandler
        Function1 reasonsHandler = new ReasonsHandler();

        reasonsData.observe(viewLifecycleOwner2, new FunctionObserver(reasonsHandler));
    }//end method addObserver



    /**
     * Needs the binding, so it may run only after onCreateView; it is called from onViewCreated.
     */
    private final void initView() {
        CancelReasonBinding dialogBinding = getBinding();
        dialogBinding.btnNo.setOnClickListener(new DialogClickListener(this, 0));
        // btnYes switches to the second panel; the binding is the target because that handler
        // touches only views.
        final MultiClickListener multiClick =new MultiClickListener(0, dialogBinding);
        dialogBinding.btnYes.setOnClickListener(multiClick);
        final DialogClickListener confirmClick = new DialogClickListener(this, 1);
        dialogBinding.btnConfirm.setOnClickListener(confirmClick);
        final DialogClickListener dismissClick = new DialogClickListener(this, 2);

        dialogBinding.icCloseDialog.setOnClickListener(dismissClick);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the layout's own background shows instead of
                // the default window background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Positions selected in the adapter come back as kind 0 and reach onReasonSelected.
        this.reasonAdapter.setSelectionListener(new ValueCallbackAdapter(this, 0));
    }//end method initView

    /**
     * Takes a non-null function; set it before the cancel result arrives, or the success path has
     * nothing to run.
     */
    public final void setConfirmListener(Function0 confirmAction) {
        Intrinsics.checkNotNullParameter(confirmAction, "listener");
        this.confirmListener = confirmAction;
    }//end method setConfirmListener

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the alert dialog theme overlay.
        setStyle(0, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }//end method onCreate

    /**
     * Looks up each required child in a fixed order and records its id in missingId before each
     * lookup. The first null stops the chain, and the recorded id names the missing view in the
     * thrown exception. The binding is built and the list configured only when every lookup
     * succeeds.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without attaching to the container, because the dialog window adds the view
        // itself.
        View dialogReasonCancelInstancall = layoutInflater.inflate(R.layout.dialog_reason_cancel_instancall, container, false);

        View viewFinder = dialogReasonCancelInstancall;

        // id of the view being looked up; reported if it is missing
        int missingId = R.id.btn_confirm;
        MaterialButton btnConfirm = (MaterialButton)ViewBindings.findChildViewById(viewFinder, R.id.btn_confirm);

        if(btnConfirm != null){
            missingId = R.id.btn_no;

            MaterialButton btnNo = (MaterialButton)ViewBindings.findChildViewById(viewFinder, R.id.btn_no);

            if(btnNo != null){
                missingId = R.id.btn_yes;

                MaterialButton btnYes = (MaterialButton)ViewBindings.findChildViewById(viewFinder, R.id.btn_yes);

                if(btnYes != null){
                    missingId = R.id.ic_close_dialog;

                    ImageView icCloseDialog = (ImageView)ViewBindings.findChildViewById(viewFinder, R.id.ic_close_dialog);
                    if(icCloseDialog != null){
                        missingId = R.id.rcv_reason;
                        RecyclerView rcvReason = (RecyclerView)ViewBindings.findChildViewById(viewFinder, R.id.rcv_reason);
                        if(rcvReason != null){
                            missingId = R.id.txt_subTitle;
                            // The title and subtitle must exist in the layout, but they are not
                            // passed to the binding.
                            TextView txtSubTitle = (TextView)ViewBindings.findChildViewById(viewFinder, R.id.txt_subTitle);
                            if(txtSubTitle != null){
                                missingId = R.id.txt_title;
                                TextView txtTitle = (TextView)ViewBindings.findChildViewById(viewFinder, R.id.txt_title);
                                if(txtTitle != null){
                                    missingId = R.id.viewFirstBody;
                                    LinearLayout viewFirstBody = (LinearLayout)ViewBindings.findChildViewById(viewFinder, R.id.viewFirstBody);
                                    if(viewFirstBody != null){
                                        missingId = R.id.viewFirstBottom;
                                        LinearLayout viewFirstBottom = (LinearLayout)ViewBindings.findChildViewById(viewFinder, R.id.viewFirstBottom);
                                        if(viewFirstBottom != null){
                                            missingId = R.id.viewSecondBody;
                                            LinearLayout viewSecondBody = (LinearLayout)ViewBindings.findChildViewById(viewFinder, R.id.viewSecondBody);
                                            if(viewSecondBody != null){
                                                missingId = R.id.viewSecondBottom;
                                                LinearLayout viewSecondBottom = (LinearLayout)ViewBindings.findChildViewById(viewFinder, R.id.viewSecondBottom);

                                                if(viewSecondBottom != null){
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // root element must be one.
                                                    binding = new CancelReasonBinding((LinearLayout)viewFinder,
                                                            btnConfirm, btnNo, btnYes,
                                                            icCloseDialog, rcvReason, viewFirstBody,
                                                            viewFirstBottom, viewSecondBody,
                                                            viewSecondBottom);

                                                    RecyclerView recyclerView = getBinding().rcvReason;
                                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvReason");
                                                    // The list is configured here, not in initView, so
                                                    // the adapter is attached as soon as the view
                                                    // exists.
                                                    setupRecyclerView(recyclerView);

                                                    CancelReasonBinding binding2 = this.binding;
                                                    if (binding2 != null) {
                                                        return binding2.rootView;
                                                    }
                                                    return null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String errorMessage = "Missing required view with ID: ";
        // getResourceName gives the full package:type/name form of the id that was not found.
        String idValue = viewFinder.getResources().getResourceName(missingId);

        String texString = errorMessage.concat(idValue);

        // A missing view means the layout and this code disagree, so view creation fails instead
        // of returning a half-built dialog.
        throw new NullPointerException(texString);

    }//end method

    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, since the fragment can outlive its view; getBinding fails
        // after this point.
        this.binding = null;
    }//end method onDestroyView

    public void onResume() {
        super.onResume();
        // Reloads the reasons on every resume, including a return from the background; the results
        // arrive through the reasons observer.
        getViewModel().loadCancelReasons();
    }//end method onResume

    public void onStart() {
        super.onStart();
        // Width is 95% of the screen width in pixels, truncated: 1080 × 0.95 = 1026.0, which gives
        // 1026.
        double displayMetricsH = getResources().getDisplayMetrics().widthPixels * 0.95;
        int width = (int) displayMetricsH;
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // -2 is WRAP_CONTENT, so the window height follows the content.
            window.setLayout(width, -2);
        }
    }//end method onStart

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // initView runs before addObserver, so the click handlers and the selection listener are
        // in place before any reasons are delivered.
        initView();
        addObserver();
    }//end method onViewCreated

    /**
     * Non-null accessor; it throws when called outside the view's lifetime.
     */
    private final CancelReasonBinding getBinding() {
        CancelReasonBinding cancelReasonBinding = this.binding;
        Intrinsics.checkNotNull(cancelReasonBinding);
        return cancelReasonBinding;
    }//end method getBinding

    private final CancelReasonViewModel getViewModel() {
        // The first call runs ViewModelInitializer, and later calls return the same instance.
        return (CancelReasonViewModel) this.viewModel.getValue();
    }//end method getViewModel

    public static final class Companion {
        /**
         * Stores the id under "mkid", which onStatusResult reads when calling cancelOrder.
         * Fragment arguments survive recreation, unlike plain fields.
         */
        public final CancelReasonDialog newInstance(int i) {
            Bundle bundle = new Bundle();
            bundle.putInt("mkid", i);
            CancelReasonDialog cancelReasonDialog = new CancelReasonDialog();
            cancelReasonDialog.setArguments(bundle);
            return cancelReasonDialog;
        }//end method newInstance

        private Companion() {
        }

        /**
         * Extra constructor that takes an ignored marker; the static Companion field is built
         * through it.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }//end class Companion

}
