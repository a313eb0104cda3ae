/*
 * Shows a popup about new missed calls and unread messages. Factory.newInstance stores both counts
 * in the arguments. onViewCreated logs a popup action in the shared UserPreferences.cachedItems
 * list and subscribes to a request that sends the whole list with the device ID. It then builds
 * the message with the counts highlighted and wires both buttons. Back only dismisses; confirm
 * dismisses and then opens the doctor page, in MainActivity when possible. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import app.velsaren.listeners.ConsumerDispatcher;
import app.core.RxDefaults;
import app.core.SpanStyles;
import app.event.ActionLogger;
import app.event.AppUtils;
import app.event.UserPreferences;
import binding.DialogMilatroMissedBinding;
import callbacks.LambdaDispatcher;
import androidx.core.content.ContextCompat;
import device.DeviceIdProvider;
import kotlin.jvm.functions.Function1;
import operators.SingleWithAction;
import operators.SubscriptionObserver;
import io.reactivex.SingleSource;
import text.span.RichTextBuilder;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import api2.ApiProvider;
import api2.ApiService;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Action;
import vn.fenmelio.velsaren.model.Tracking;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.private_doctor.view.MyDorviNorActivity;

/**
 * Popup thông báo tin nhắn mới và cuộc gọi nhở mới từ bác sĩ gia đình
 */
public final class MissedCallDialog extends DialogFragment {
    public static final Factory factory = new Factory();
    private DialogMilatroMissedBinding binding;
    private final ActionLogger tracker = new ActionLogger();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate because a DialogFragment's style must be set before the
        // framework creates its dialog.
        setStyle(STYLE_NORMAL, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.dialog_milatro_missed, container, false);
        // Binds the layout's views by hand and reports the first one that is missing.
        int id = R.id.btnBack;
        MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnConfirm);
            if (btnConfirm != null) {
                id = R.id.tvMessage;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    // tvTitle is only checked for presence and is not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                        // The root must be a LinearLayout; another root type throws
                        // ClassCastException.
                        LinearLayout root = (LinearLayout) view;
                        binding = new DialogMilatroMissedBinding(root, btnBack, btnConfirm, tvMessage);
                        return root;
                    }
                }
            }
        }
        // id holds the first view found missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // cachedItems is a shared static list; each time the view is created one more action is
        // appended and the full list is sent.
        ArrayList<Action> action = UserPreferences.cachedItems;
        // ArrayList.add always returns true, so setCancelable always receives true and the dialog
        // stays cancelable.
        setCancelable(action.add(new Action("POPUP_MISS_MESSAGE", "TOUCH",
                AppUtils.dateTimeFormat.format(new Date()), "", "", 0, "", "", -1, "")));

        // send lên sever
        Tracking obtain = new Tracking(action, DeviceIdProvider.deviceId());
        ApiService apiService = ApiProvider.service;
        Context context = requireContext().getApplicationContext();
        ApiService apiService1 = ApiProvider.provideApi(context);
        SingleSource<Object> baseResponseObservable = apiService1.trackDeviceAction(obtain);
        LambdaDispatcher empty = new LambdaDispatcher(7);
        // The request Single is wrapped in SingleWithAction with a LambdaDispatcher before
        // anything subscribes.
        SingleSource variablesResultObservable = new SingleWithAction(0, baseResponseObservable, empty);
        LambdaDispatcher emptyVariablesResultObservable = new LambdaDispatcher(3);
        ConsumerDispatcher consumerDispatcher = new ConsumerDispatcher(15, IgnoreThrowable.INSTANCE);
        io.reactivex.functions.Action ignore = RxDefaults.emptyAction;
        // Errors reach IgnoreThrowable through the ConsumerDispatcher and are dropped; nothing
        // below waits for the request.
        SubscriptionObserver subscription = new SubscriptionObserver(emptyVariablesResultObservable, consumerDispatcher, ignore);
        variablesResultObservable.subscribe(subscription);
        // send lên sever kết thúc
        // start code main
        int missedCalls = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument or key counts as 0.
            missedCalls = arguments.getInt("missedCall", 0);
        }
        int unreadMessages = 0;
        Bundle args = getArguments();
        if (args != null) {
            unreadMessages = args.getInt("unreadMsg", 0);
        }
        requireBinding().tvMessage.setText(buildMessage(missedCalls, unreadMessages));
        requireBinding().btnBack.setOnClickListener(v -> onCloseClick());
        requireBinding().btnConfirm.setOnClickListener(v-> onDorviNorClick());
    }

    /**
     * There are three cases. No missed calls gives the unread-message sentence, even when both
     * counts are 0. Missed calls with no unread messages gives the missed-call sentence. Otherwise
     * both counts appear in one sentence. Example: (2, 0) highlights "2" in the missed-call
     * sentence, while (3, 5) highlights "3" and "5".
     */
    private Spannable buildMessage(int missedCalls, int unreadMessages) {
        // Only the count digits get this color plus the emphasis span; the surrounding text stays
        // plain.
        int color = ContextCompat.getColor(this.requireContext(), R.color.service_price);
        RichTextBuilder msgNew;
        if (missedCalls == 0) { // chỉ tin nhắn mới từ bác sĩ
            msgNew = new RichTextBuilder();
            msgNew.appendText("B\u1ea1n c\u00f3 ");
            msgNew.appendWithSpans(String.valueOf(unreadMessages),
                    SpanStyles.foregroundColor(color),
                    SpanStyles.emphasis()
            );
            msgNew.appendText(" tin nh\u1eafn ch\u01b0a xem t\u1eeb b\u00e1c s\u0129");
        } else if (unreadMessages == 0) { // chỉ cộc gọi nhỡ mới
            msgNew = new RichTextBuilder();
            msgNew.appendText("B\u1ea1n c\u00f3 ");
            msgNew.appendWithSpans(String.valueOf(missedCalls),
                    SpanStyles.foregroundColor(color),
                    SpanStyles.emphasis()
            );
            msgNew.appendText(" cu\u1ed9c g\u1ecdi nh\u1ee1 t\u1eeb b\u00e1c s\u0129");
        } else { // 2 cái đều có tin mới
            RichTextBuilder builder1 = new RichTextBuilder();
            builder1.appendText("B\u1ea1n c\u00f3 ");
            builder1.appendWithSpans(
                    String.valueOf(missedCalls),
                    SpanStyles.foregroundColor(color),
                    SpanStyles.emphasis()
            );
            builder1.appendText(" cu\u1ed9c g\u1ecdi nh\u1ee1, ");
            builder1.appendWithSpans(
                    String.valueOf(unreadMessages),
                    SpanStyles.foregroundColor(color),
                    SpanStyles.emphasis()
            );
            builder1.appendText(" tin nh\u1eafn ch\u01b0a xem t\u1eeb b\u00e1c s\u0129");
            msgNew = builder1;
        }

        // RichTextBuilder is returned directly as the Spannable that is set on tvMessage.
        return msgNew;
    }

    private void onCloseClick() {
        // Dismisses only; nothing is logged or opened.
        dismiss();

    }

    private void onDorviNorClick() {
        // Dismisses before navigating. MainActivity with a token opens the page in place. Any
        // other activity, or an empty token, starts MyDorviNorActivity.
        dismiss();
        FragmentActivity activity = getActivity();
        boolean isTokenEmpty = AppUtils.isTokenEmpty();
        if (activity instanceof MainActivity && !isTokenEmpty) {
            ((MainActivity) activity).focusDorviNor();
        } else {
            Intent intent = new Intent(requireContext(), MyDorviNorActivity.class);
            startActivity(intent);
        }
    }

    /** Entries of OnClickDispatcher (0 close, 1 dorviNor). */
    public static void onCloseClick$lambda$2(MissedCallDialog dialog, View view) {
        // Static entry for outside dispatch code; the view argument is ignored.
        dialog.onCloseClick();
    }

    public static void onDorviNorClick$lambda$1(MissedCallDialog dialog, View view) {
        dialog.onDorviNorClick();
    }

    // Bodies of the callbacks attached to the tracking request.
    public static void ignoreResult(Object result) {}

    /** ConsumerDispatcher case 15: the tracking request's error goes to its handler. */
    public static void forwardObserve(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void invokeHandler(Function1 handler, Object value) {
        // Passes the value to the handler unchanged, the same as forwardObserve.
        handler.invoke(value);
    }

    public static void clearPendingActions() {
        // Empties the shared cachedItems list that onViewCreated appends to and sends in full, so
        // later sends start from an empty list.
        ArrayList actions = UserPreferences.recentItems;
        UserPreferences.cachedItems.clear();
    }

    private final DialogMilatroMissedBinding requireBinding() {
        DialogMilatroMissedBinding bindingTmp = this.binding;
        // Throws NullPointerException before onCreateView or after onDestroyView.
        Objects.requireNonNull(bindingTmp);
        return bindingTmp;
    }



    public static final class Factory {
        private Factory() {}


        /**
         * The counts go into the arguments, which survive recreation; onViewCreated reads them
         * back under the same keys.
         */
        public final MissedCallDialog newInstance(int numOfmissedCall, int numOfmissedMessage) {
            var args = new Bundle();
            args.putInt("missedCall", numOfmissedCall);
            args.putInt("unreadMsg", numOfmissedMessage);
            var dialog = new MissedCallDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
