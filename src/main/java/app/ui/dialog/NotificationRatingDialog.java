/*
 * Shows a non-cancelable rating dialog for a notification. onCreateView resolves the required
 * child views into a binding. onViewCreated reads the NotificationData from the "Data" argument,
 * fills three text views from the first three entries of its messages list, builds the heading and
 * attaches listeners. onRatingChanged stores the truncated rating passed through dispatchRating,
 * and dispatchConfirm sends it with the typed note to the RatingListener. onResume makes the
 * window background transparent and pans the window for the keyboard; Factory.create requires
 * non-null data and stores it under "Data".
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.velsaren.listeners.ClickRouter;
import app.search.IndexedClickListener;
import kotlin.collections.CollectionsKt;
import binding.NotificationRatingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.NotificationData;

public final class NotificationRatingDialog extends BaseDialogFragment {

    /**
     * Called on confirm with the last stored whole-star value, which is 0 if none was stored, and
     * the note exactly as typed, possibly empty.
     */
    public interface RatingListener {
        void onRatingSubmitted(int rating, String message);
    }

    /**
     * Shared factory instance; dialogs are created through companion.create so the data argument
     * is always set.
     */
    public static final Factory companion = new Factory(null);

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private NotificationRatingBinding binding;
    /**
     * Set in onViewCreated; it is null when there are no arguments or no "Data" entry, and then
     * all three detail views get null text.
     */
    private NotificationData notification;
    /**
     * Optional; while it is null a confirm click does nothing.
     */
    private RatingListener listener;
    /**
     * Last rating stored by onRatingChanged, truncated to an int; it stays 0 until the first
     * change, so confirming an untouched bar sends 0.
     */
    private int ratingValue = 0;

    /**
     * Replaces any earlier listener; null is accepted and turns the confirm callback off.
     */
    public final void setListener(RatingListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Disables dismissal by back press and outside touch, so only explicit dismiss calls such
        // as the close handler close the dialog.
        setCancelable(false);
        View rootView = inflater.inflate(R.layout.dialog_appointment_rating, container, false);

        // viewId is updated before each lookup, so the exception below names the first missing
        // view; a layout without R.id.imvLogo fails with that name even though the logo is never
        // stored in the binding.
        int viewId = R.id.btnConfirm;
        MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (btnConfirm != null) {
            viewId = R.id.edtmessage;
            EditText edtMessage = (EditText) ViewBindings.findChildViewById(rootView, viewId);
            if (edtMessage != null) {
                viewId = R.id.imgClose;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (imgClose != null) {
                    viewId = R.id.imvLogo;
                    ImageView imvLogo = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (imvLogo != null) {
                        viewId = R.id.ratingBar2;
                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, viewId);
                        if (ratingBar != null) {
                            viewId = R.id.textView7;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvTitle != null) {
                                viewId = R.id.tvMessage;
                                TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (tvMessage != null) {
                                    viewId = R.id.tvMessageThank;
                                    TextView tvMessageThank = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (tvMessageThank != null) {
                                        viewId = R.id.tvNameDoctor;
                                        TextView tvNameDoctor = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (tvNameDoctor != null) {
                                            viewId = R.id.tvNameUser;
                                            TextView tvNameUser = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (tvNameUser != null) {
                                                viewId = R.id.tvTimeAndDay;
                                                TextView tvTimeAndDay = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (tvTimeAndDay != null) {
                                                    // The cast requires the layout's top element to be a
                                                    // LinearLayout; any other root throws
                                                    // ClassCastException.
                                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                                    binding = new NotificationRatingBinding(
                                                            rootLayout,
                                                            btnConfirm,
                                                            edtMessage,
                                                            imgClose,
                                                            ratingBar,
                                                            tvMessageThank,
                                                            tvNameDoctor,
                                                            tvNameUser,
                                                            tvTimeAndDay
                                                    );
                                                    return rootLayout;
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
        // Reached only when a lookup returned null; getResourceName gives the package:type/name
        // form of the missing id.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is not shown as a dialog, so each window step is
        // guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background replace the
                // default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog parentDialog = getDialog();
        if (parentDialog != null) {
            Window window = parentDialog.getWindow();
            if (window != null) {
                // 32 is SOFT_INPUT_ADJUST_PAN: when the keyboard opens, the window content is
                // shifted instead of resized.
                window.setSoftInputMode(32);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Read each time the view is created; getParcelable returns null when the key is absent.
        Bundle args = getArguments();
        notification = args != null ? (NotificationData) args.getParcelable("Data") : null;

        NotificationRatingBinding localBinding = getBinding();

        // Each detail text takes one position of the messages list through getOrNull, index 0 here
        // and then 1 and 2, so a short list never throws: with two entries the third view gets
        // null text, which a TextView shows as empty, and a null list leaves all three empty.
        TextView tvNameDoctor = localBinding.g;
        String doctorNameValue = null;
        if (notification != null) {
            List<String> messages1 = notification.getMessages();
            doctorNameValue = null;
            if (messages1 != null) {
                doctorNameValue = (String) CollectionsKt.getOrNull(messages1, 0);
            }
        }
        tvNameDoctor.setText(doctorNameValue);

        TextView tvNameUser = localBinding.i;
        String userNameValue = null;
        if (notification != null) {
            List<String> messages2 = notification.getMessages();
            userNameValue = null;
            if (messages2 != null) {
                userNameValue = (String) CollectionsKt.getOrNull(messages2, 1);
            }
        }
        tvNameUser.setText(userNameValue);

        TextView tvTimeAndDay = localBinding.h;
        String timeAndDayValue = null;
        if (notification != null) {
            List<String> messages3 = notification.getMessages();
            timeAndDayValue = null;
            if (messages3 != null) {
                timeAndDayValue = (String) CollectionsKt.getOrNull(messages3, 2);
            }
        }
        tvTimeAndDay.setText(timeAndDayValue);

        // Built like the appointment dialog's heading: style 1 is bold, and flag 17
        // (SPAN_INCLUSIVE_EXCLUSIVE) stops the bold span from growing when the last string is
        // appended at its end.
        SpannableStringBuilder title = new SpannableStringBuilder()
                .append(getString(R.string.tv_phan_hoi_cua_ban));
        Intrinsics.checkNotNullExpressionValue(title, "SpannableStringBuilder()\u2026ing.tv_phan_hoi_cua_ban))");
        StyleSpan boldSpan = new StyleSpan(1);
        // With a first string of 20 chars, the bold span covers 20 to 31, the 11 chars of the
        // literal including its newline and spaces.
        int startIndex = title.length();
        title.append("\n MediLink ");
        title.setSpan(boldSpan, startIndex, title.length(), 17);
        title.append(getString(R.string.tv_nang_cao_chat_luong_dich_vu));
        // The binding was fetched once above, so the heading and all listeners use the same
        // reference, which is also given to the confirm listener.
        localBinding.f.setText(title);

        localBinding.e.setOnRatingBarChangeListener(new RatingChangeListener(this, 0));
        localBinding.b.setOnClickListener(new IndexedClickListener(17, this, localBinding));
        localBinding.d.setOnClickListener(new ClickRouter(9, this));
    }

    /**
     * Closes without calling the listener, so closing reports no rating.
     */
    private static void onCloseClick(NotificationRatingDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Only the rating argument is used and fromUser is ignored; the int cast truncates, so 4.5
     * becomes 4 and 0.5 becomes 0.
     */
    private static void onRatingChanged(NotificationRatingDialog this$0,
                                        RatingBar ratingBar,
                                        float rating,
                                        boolean fromUser) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.ratingValue = (int) rating;
    }

    /**
     * Reads the note when the click happens and sends it with ratingValue; the dialog stays open,
     * so dismissing it after a confirm is left to the listener or the close handler.
     */
    private static void onConfirmClick(NotificationRatingDialog this$0,
                                       NotificationRatingBinding localBinding,
                                       View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // $this_with is the name reported when the binding argument is null.
        Intrinsics.checkNotNullParameter(localBinding, "$this_with");
        RatingListener localListener = this$0.listener;
        if (localListener != null) {
            int ratingValue = this$0.ratingValue;
            String noteText = localBinding.c.getText().toString();
            localListener.onRatingSubmitted(ratingValue, noteText);
        }
    }

    /**
     * checkNotNull throws NullPointerException when the binding is unset, for example before
     * onCreateView or after onDestroyView.
     */
    private NotificationRatingBinding getBinding() {
        NotificationRatingBinding localBinding = binding;
        Intrinsics.checkNotNull(localBinding);
        return localBinding;
    }

    /**
     * Its public constructor takes an ignored DefaultConstructorMarker and only chains to the
     * private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null data argument throws NullPointerException before any dialog is built; otherwise
         * the data is stored as a Parcelable under "Data", the key onViewCreated reads.
         */
        public final NotificationRatingDialog create(NotificationData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            NotificationRatingDialog dialog = new NotificationRatingDialog();
            Bundle args = new Bundle();
            args.putParcelable("Data", data);
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Public static bridges that let listener objects in other classes reach the private handlers;
     * each passes its arguments through unchanged.
     */
    public static void dispatchClose(NotificationRatingDialog this$0, View view) {
        onCloseClick(this$0, view);
    }

    public static void dispatchRating(NotificationRatingDialog this$0,
                                      RatingBar ratingBar,
                                      float rating,
                                      boolean fromUser) {
        onRatingChanged(this$0, ratingBar, rating, fromUser);
    }

    public static void dispatchConfirm(NotificationRatingDialog this$0,
                                       NotificationRatingBinding localBinding,
                                       View view) {
        onConfirmClick(this$0, localBinding, view);
    }
}
