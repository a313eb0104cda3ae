/*
 * Shows a dialog that loads cancellation reasons into a list, lets the user pick one and reports
 * the validated outcome to an optional CancelListener. Factory.newInstance stores the title and
 * subtitle in the argument bundle, and bindViews reads them back. onCreateView inflates the layout
 * and wires the list. onViewCreated then binds the buttons and creates the view model, so onResume
 * can ask it to load reasons. Button clicks, reason selection and the validation result return
 * through small dispatcher objects that call the public static handle methods, which forward to
 * private handlers working on the shared adapter and listener.
 */
package app.pharmacy.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import app.attrs.ToastUtils;
import app.cancel.dialog.CancelReasonAdapter;
import androidx.lifecycle.ViewModelProvider;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.ReasonCancel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CancelOrdersDialog extends DialogFragment {

    /**
     * Single shared factory instance; the marker argument only selects the public constructor.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Build instances through this so the texts travel in the arguments bundle, which the
         * fragment keeps when it is re-created. Both values must be non-null or the check throws.
         */
        public final CancelOrdersDialog newInstance(String title, String subTitle) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subTitle, "subTitle");
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("subTitle", subTitle);
            CancelOrdersDialog fragment = new CancelOrdersDialog();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public interface CancelListener {
        void onCanceled(CanceledStatus canceledStatus);
    }

    /**
     * Created once in the constructor and shared by the list, the selection callback and the
     * confirm handler, which call selectItem and validate on it.
     */
    private CancelReasonAdapter adapter;
    /**
     * Optional; when null, a successful cancel still dismisses the dialog but notifies no one.
     */
    private CancelListener listener;
    /**
     * Assigned only in addObserver, so it is null until onViewCreated has run.
     */
    private ReasonCancelViewModel viewModel;

    public CancelOrdersDialog() {
        super();
        adapter = new CancelReasonAdapter();
    }

    public final void setListener(CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the overlay theme applies to the
        // dialog window.
        setStyle(0, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the dialog framework adds the returned view itself.
        View root = inflater.inflate(R.layout.dialog_cancel_orders, container, false);
        RecyclerView rcvReason = root.findViewById(R.id.rcv_reason);
        Intrinsics.checkNotNullExpressionValue(rcvReason, "view.findViewById(R.id.rcv_reason)");
        setupRecyclerView(rcvReason);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Observers are registered here because getViewLifecycleOwner is only available once the
        // view has been created.
        addObserver();
    }

    private void setupRecyclerView(RecyclerView rcv) {
        getContext();
        // The list is vertical and built on the required context, which throws if the fragment is
        // not attached.
        rcv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rcv.setHasFixedSize(false);
        rcv.setAdapter(adapter);
    }

    private void bindViews(View view) {
        // Empty strings are the fallback when there are no arguments or a key is missing, so the
        // text views never receive null.
        String titleText = "";
        String subTitleText = "";
        TextView txtTitle = view.findViewById(R.id.txt_title);
        Bundle args = getArguments();
        if (args != null) {
            String t = args.getString("title");
            if (t != null) {
                titleText = t;
            }
        }
        txtTitle.setText(titleText);
        TextView txtSubTitle = view.findViewById(R.id.txt_subTitle);
        Bundle args2 = getArguments();
        if (args2 != null) {
            String s = args2.getString("subTitle");
            if (s != null) {
                subTitleText = s;
            }
        }
        txtSubTitle.setText(subTitleText);
        // The back button gets kind 0 and the confirm button gets kind 1.
        // CancelDialogClickDispatcher maps 0 to handleBackClick and any other value to
        // handleConfirmClick.
        view.findViewById(R.id.btn_back)
            .setOnClickListener(new CancelDialogClickDispatcher(this, 0));
        view.findViewById(R.id.btn_confirm)
            .setOnClickListener(new CancelDialogClickDispatcher(this, 1));
        Dialog dialog = getDialog();
        // The dialog and its window are both checked before the window background is replaced with
        // a transparent one.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Kind 0 makes the callback cast each value to an Integer position and pass it to
        // handleReasonSelected, which selects that row in the adapter.
        adapter.setSelectionListener(new ValueCallbackDispatcher(this, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is fixed at 85 percent of the screen width. For example, 1080 px gives 918 px,
        // and the int cast drops any fraction. It is set in onStart, when the dialog window is in
        // place.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        // requireNonNull throws if the fragment has no dialog.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reasons are reloaded on every resume, so returning to the screen refreshes the list.
        // viewModel is set by then because onViewCreated runs before onResume.
        viewModel.loadCancelReasons();
    }

    @SuppressWarnings("unchecked")
    private void addObserver() {
        // Scoped to this fragment, so the provider hands back the same instance for as long as the
        // fragment's store keeps it.
        viewModel = (ReasonCancelViewModel) new ViewModelProvider(this).get(ReasonCancelViewModel.class);
        // Both observers are bound to the view lifecycle, so they stop receiving values once the
        // view is destroyed and are not duplicated when the view is recreated.
        viewModel.getResult().observe(
                getViewLifecycleOwner(),
                new ObserverAdapter(
                        new Function1() {
                            @Override
                            public Object invoke(Object value) {
                                ArrayList<ReasonCancel> list = (ArrayList<ReasonCancel>) value;
                                // A null list is ignored and leaves the current items in place.
                                if (list != null) {
                                    adapter.load(list);
                                }
                                return Unit.INSTANCE;
                            }
                        }
                )
        );
        viewModel.getError().observe(
                getViewLifecycleOwner(),
                new ObserverAdapter(
                        new Function1() {
                            @Override
                            public Object invoke(Object value) {
                                Throwable throwable = (Throwable) value;
                                FragmentActivity activity = getActivity();
                                // Skipped when the fragment is not attached to an activity.
                                if (activity != null) {
                                    ToastUtils.showToast(activity, throwable.getMessage(), Toast.LENGTH_SHORT, 6);
                                }
                                return Unit.INSTANCE;
                            }
                        }
                )
        );
    }

    private static void onCancelResult(CancelOrdersDialog fragment, Pair result) {
        // result.getFirst() holds the status and result.getSecond() a string resource id, where 0 means no error.
        CanceledStatus status = (CanceledStatus) result.getFirst();
        int messageRes = ((Number) result.getSecond()).intValue();
        // Success needs both a status and a zero resource id. In that case the listener, if set,
        // is told before the dialog closes. For example, (status, 0) notifies and dismisses, while
        // (status, some string id) shows that string and keeps the dialog open.
        if (status != null && messageRes == 0) {
            CancelListener callback = fragment.listener;
            if (callback != null) {
                callback.onCanceled(status);
            }
            fragment.dismiss();
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(messageRes), Toast.LENGTH_SHORT).show();
        }
    }

    private static void onReasonSelected(CancelOrdersDialog fragment, Integer position) {
        // Passes the position straight to the adapter, which handles it as it sees fit.
        fragment.adapter.selectItem(position);
    }

    private static void onBackClick(CancelOrdersDialog fragment, View view) {
        fragment.dismiss();
    }

    private static void onConfirmClick(CancelOrdersDialog fragment, View view) {
        // Kind 1 makes the callback cast whatever validate delivers to a Pair and pass it to
        // handleCancelResult.
        fragment.adapter.validate(new ValueCallbackDispatcher(fragment, 1));
    }

    /**
     * Public entry points used by the dispatcher classes; each one only forwards to the matching
     * private handler.
     */
    public static void handleConfirmClick(CancelOrdersDialog fragment, View view) {
        onConfirmClick(fragment, view);
    }

    public static void handleCancelResult(CancelOrdersDialog fragment, Pair result) {
        onCancelResult(fragment, result);
    }

    public static void handleReasonSelected(CancelOrdersDialog fragment, Integer position) {
        onReasonSelected(fragment, position);
    }

    public static void handleBackClick(CancelOrdersDialog fragment, View view) {
        onBackClick(fragment, view);
    }
}
