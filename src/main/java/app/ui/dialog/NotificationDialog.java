/*
 * Shows an appointment status notice built from a NotificationData passed as a parcelable
 * argument. Its message list fills fixed text slots by index. Its status code picks one of three
 * looks: check-in, approved, or, for any other code or no data, a fallback message with an
 * optional reason line. Views are bound by hand in onCreateView and released in onDestroyView;
 * onViewCreated reads the argument, fills the views and wires the confirm button. Confirming
 * dismisses the dialog and then notifies an optional listener.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Locale;

import app.velsaren.listeners.ClickRouter;
import kotlin.collections.CollectionsKt;
import binding.DialogNotificationBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.NotificationData;

public final class NotificationDialog extends DialogFragment {

    public static final Companion2 Companion = new Companion2(null);

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private DialogNotificationBinding binding;
    private OnConfirmListener listener;
    /**
     * Read from the "appointment" argument in onViewCreated. When it is null, initView takes the
     * fallback branch and sets no slot text.
     */
    private NotificationData notification;

    public static final class Companion2 {

        private Companion2() {
        }

        public Companion2(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Stores the data under "appointment", the key onViewCreated reads back.
         */
        public final NotificationDialog newInstance(NotificationData notificationData) {
            NotificationDialog dialog = new NotificationDialog();

            Bundle args = new Bundle();
            args.putParcelable("appointment", notificationData);
            dialog.setArguments(args);

            return dialog;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final DialogNotificationBinding getBinding() {
        DialogNotificationBinding b = binding;
        Intrinsics.checkNotNull(b);
        return b;
    }

    /**
     * Uses getOrNull so a short or missing list leaves later slots null instead of throwing. Index
     * 0 fills the first name line, 1 the time line, 2 and 3 the user line, and 4 and 5 the reason.
     */
    private final void initView() {
        List<String> message = null;
        NotificationData notificationData = this.notification;
        if (notificationData != null) {
            message = notificationData.getMessages();
        }
        DialogNotificationBinding dialogNotificationBinding = getBinding();
        TextView textView = dialogNotificationBinding.tvNameDoctor;
        String str = null;
        textView.setText(message != null ? (String) CollectionsKt.getOrNull(message, 0) : null);
        dialogNotificationBinding.tvTimeAndDay.setText(message != null ? (String) CollectionsKt.getOrNull(message, 1) : null);
        // Joins slots 2 and 3 with a space, upper-casing slot 3 in the default locale.
        // ["A","B","Mr","john"] gives "Mr JOHN".
        StringBuilder sb = new StringBuilder();
        sb.append(message != null ? (String) CollectionsKt.getOrNull(message, 2) : null);
        sb.append(' ');
        String str2;
        if (message != null && (str2 = (String) CollectionsKt.getOrNull(message, 3)) != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            str = str2.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(locale)");
        }
        sb.append(str);
        dialogNotificationBinding.tvNameUser.setText(sb.toString());
        // Hidden by default, so the two early-return branches show no reason line.
        dialogNotificationBinding.tvReason.setVisibility(View.GONE);
        NotificationData notificationData2 = this.notification;
        // The status code is compared exactly, so "checkin" in another case does not match and
        // falls through to the last branch.
        if (Intrinsics.areEqual(notificationData2 != null ? notificationData2.getStatusCode() : null, "Checkin")) {
            dialogNotificationBinding.tvMessage.setText(getString(R.string.message_ban_da_check_in));
            dialogNotificationBinding.imvLogo.setImageResource(R.drawable.ic_appointment_checkin);
            return;
        }
        NotificationData notificationData3 = this.notification;
        if (Intrinsics.areEqual(notificationData3 != null ? notificationData3.getStatusCode() : null, "Approved")) {
            dialogNotificationBinding.imvLogo.setImageResource(R.drawable.ic_appointment_approve);
            dialogNotificationBinding.tvMessage.setText(getString(R.string.message_lich_hen_da_xac_nhan));
            return;
        }
        // Any other status, including a null notification, reaches here. The reason line is shown
        // only when slot 4 exists, and its text joins slots 4 and 5 with a space: "Busy" and
        // "today" give "Busy today".
        String str3 = message != null ? (String) CollectionsKt.getOrNull(message, 4) : null;
        String str4 = message != null ? (String) CollectionsKt.getOrNull(message, 5) : null;
        dialogNotificationBinding.tvReason.setVisibility(str3 == null ? View.GONE : View.VISIBLE);
        dialogNotificationBinding.tvReason.setText(str3 + ' ' + str4);
        dialogNotificationBinding.tvMessage.setText(getString(R.string.message_lich_hen_bi_huy));
    }

    /**
     * Dismisses before notifying, so the listener runs after dismissal has been requested.
     */
    private static final void handleConfirmClick(NotificationDialog notificationDialog, View view) {
        Intrinsics.checkNotNullParameter(notificationDialog, "this$0");
        notificationDialog.dismiss();
        OnConfirmListener onConfirmListener = notificationDialog.listener;
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back press or an outside touch closes the dialog without running the confirm listener.
        setCancelable(true);
        // Style 0 is the normal dialog style; the alert overlay theme supplies the window's look.
        setStyle(0, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_notification, viewGroup, false);
        // i holds the id being checked, so the exception names the first missing view.
        // tvMessageThank must exist even though it is not kept in the binding.
        int i = R.id.btnConfirm;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnConfirm);
        if (materialButton != null) {
            i = R.id.imvLogo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imvLogo);
            if (imageView != null) {
                i = R.id.tvMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMessage);
                if (textView != null) {
                    i = R.id.tvMessageThank;
                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvMessageThank) != null) {
                        i = R.id.tvNameDoctor;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNameDoctor);
                        if (textView3 != null) {
                            i = R.id.tvNameUser;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNameUser);
                            if (textView4 != null) {
                                i = R.id.tvReason;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvReason);
                                if (textView5 != null) {
                                    i = R.id.tvTimeAndDay;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTimeAndDay);
                                    if (textView6 != null) {
                                        LinearLayout root = (LinearLayout) inflate;
                                        this.binding = new DialogNotificationBinding(root, materialButton, imageView, textView, textView3, textView4, textView5, textView6);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the views be freed; getBinding after this throws.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Must come before initView, which reads this field.
        this.notification = arguments != null ? (NotificationData) arguments.getParcelable("appointment") : null;
        initView();
        getBinding().btnConfirm.setOnClickListener(new ClickRouter(11, this));
    }

    /**
     * The listener is read at click time, so it may be set before or after the dialog is shown.
     * When none is set, the notification step is skipped.
     */
    public final void setListener(OnConfirmListener onConfirmListener) {
        Intrinsics.checkNotNullParameter(onConfirmListener, "listener");
        this.listener = onConfirmListener;
    }

    /**
     * Public static entry so click routing code outside the class can reach the private handler.
     */
    public static void onConfirmClick(NotificationDialog notificationDialog, View view) {
        handleConfirmClick(notificationDialog, view);
    }
}
