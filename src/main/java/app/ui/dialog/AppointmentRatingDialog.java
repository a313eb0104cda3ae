/*
 * Shows a non-cancelable rating dialog with a star bar and a note field. onCreateView resolves
 * each required child view into a binding, onViewCreated builds the heading text and attaches
 * listeners, and onResume makes the window background transparent and resizes the window for the
 * keyboard. onRatingChanged stores the last value passed through dispatchRating in ratingValue.
 * dispatchConfirm reads that value and the typed note and hands both to the registered
 * RatingListener. The binding exists only between onCreateView and onDestroyView, and getBinding
 * throws outside that span; Factory.create builds instances with the appointment stored under the
 * "Data" argument key.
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

import app.velsaren.listeners.ClickRouter;
import app.search.IndexedClickListener;
import binding.AppointmentRatingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Appointment;

public final class AppointmentRatingDialog extends BaseDialogFragment {

    /**
     * Called on confirm with the truncated whole-star value, which is 0 when no rating was ever
     * stored, and the note exactly as typed, which may be empty.
     */
    public interface RatingListener {
        void onRatingSubmitted(int rating, String message);
    }

    /**
     * Shared factory instance; callers get configured dialogs through companion.create instead of
     * passing arguments to a constructor.
     */
    public static final Factory companion = new Factory(null);

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it there stops the fragment
     * from holding views that have been torn down.
     */
    private AppointmentRatingBinding binding;
    /**
     * Optional; while it is null a confirm click does nothing at all.
     */
    private RatingListener listener;
    /**
     * Holds the last rating stored by onRatingChanged, truncated to an int; it stays 0 until the
     * first change, so confirming an untouched bar sends 0.
     */
    private int ratingValue = 0;

    /**
     * Replaces any earlier listener; null is accepted and simply turns the confirm callback off.
     */
    public final void setListener(RatingListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Disables dismissal by back press and outside touch, so the dialog closes only through
        // explicit dismiss calls such as the close handler.
        setCancelable(false);
        View rootView = inflater.inflate(R.layout.dialog_appointment_history, container, false);

        // viewId is set before each lookup, so when one returns null it still holds that id and
        // the exception names the first missing view; a layout lacking the message field fails
        // with the name of R.id.edtmessage even if later views are also absent.
        int viewId = R.id.btnConfirm;
        MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (btnConfirm != null) {
            viewId = R.id.edtmessage;
            EditText edtMessage = (EditText) ViewBindings.findChildViewById(rootView, viewId);
            if (edtMessage != null) {
                viewId = R.id.imgClose;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (imgClose != null) {
                    viewId = R.id.ratingBar2;
                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, viewId);
                    if (ratingBar != null) {
                        viewId = R.id.textView7;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (tvTitle != null) {
                            viewId = R.id.tvMessageThank;
                            TextView tvMessageThank = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvMessageThank != null) {
                                // The cast requires the layout's top element to be a LinearLayout;
                                // any other root type throws ClassCastException here.
                                LinearLayout rootLayout = (LinearLayout) rootView;
                                binding = new AppointmentRatingBinding(
                                        rootLayout,
                                        btnConfirm,
                                        edtMessage,
                                        imgClose,
                                        ratingBar,
                                        tvMessageThank
                                );
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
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
        // getDialog returns null when the fragment is not shown as a dialog, so both window steps
        // are guarded separately.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show in place
                // of the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog parentDialog = getDialog();
        if (parentDialog != null) {
            Window window = parentDialog.getWindow();
            if (window != null) {
                // 16 is the platform's SOFT_INPUT_ADJUST_RESIZE, so the window is resized when the
                // keyboard opens instead of being covered by it.
                window.setSoftInputMode(16);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The heading is built from three pieces: a string resource, a bold literal on a new line,
        // and a second string resource.
        SpannableStringBuilder title = new SpannableStringBuilder()
                .append(getString(R.string.tv_phan_hoi_cua_ban));
        Intrinsics.checkNotNullExpressionValue(title, "SpannableStringBuilder()\u2026ing.tv_phan_hoi_cua_ban))");
        // Style 1 is Typeface.BOLD.
        StyleSpan boldSpan = new StyleSpan(1);
        // startIndex marks where the literal begins; if the first string has 12 chars, the 11-char
        // literal spans 12 to 23, and flag 17 (SPAN_INCLUSIVE_EXCLUSIVE) keeps the text appended
        // at 23 outside the bold range.
        int startIndex = title.length();
        title.append("\n MediLink ");
        title.setSpan(boldSpan, startIndex, title.length(), 17);
        title.append(getString(R.string.tv_nang_cao_chat_luong_dich_vu));

        // Fetched once so all listener setup uses one reference; the same reference is handed to
        // the confirm listener and later read for the note text.
        AppointmentRatingBinding localBinding = getBinding();
        localBinding.f.setText(title);

        localBinding.e.setOnRatingBarChangeListener(new RatingChangeListener(this, 1));
        localBinding.b.setOnClickListener(new IndexedClickListener(18, this, localBinding));
        localBinding.d.setOnClickListener(new ClickRouter(10, this));
    }

    /**
     * Closes without calling the listener, so closing reports no rating.
     */
    private static void onCloseClick(AppointmentRatingDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Only the rating argument is used and fromUser is ignored, so changes made in code update
     * ratingValue too; the cast truncates, so 3.5 becomes 3 and 0.5 becomes 0.
     */
    private static void onRatingChanged(AppointmentRatingDialog this$0,
                                        RatingBar ratingBar,
                                        float rating,
                                        boolean fromUser) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.ratingValue = (int) rating;
    }

    /**
     * Reads the note at click time and passes it with ratingValue to the listener; the dialog is
     * not dismissed here, so closing it after a confirm is left to the listener or the close
     * handler.
     */
    private static void onConfirmClick(AppointmentRatingDialog this$0,
                                       AppointmentRatingBinding localBinding,
                                       View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // $this_with is the name reported if the binding argument is null.
        Intrinsics.checkNotNullParameter(localBinding, "$this_with");
        RatingListener localListener = this$0.listener;
        if (localListener != null) {
            int ratingValue = this$0.ratingValue;
            String noteText = localBinding.c.getText().toString();
            localListener.onRatingSubmitted(ratingValue, noteText);
        }
    }

    /**
     * checkNotNull throws NullPointerException when the binding is unset, for example if a click
     * arrives after onDestroyView.
     */
    private AppointmentRatingBinding getBinding() {
        AppointmentRatingBinding localBinding = binding;
        Intrinsics.checkNotNull(localBinding);
        return localBinding;
    }

    /**
     * Its public constructor takes a DefaultConstructorMarker that is ignored and only chains to
     * the private one.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The appointment is stored as a Parcelable under "Data", and fragment arguments are kept
         * across recreation; a null appointment is stored as is.
         */
        public final AppointmentRatingDialog create(Appointment appointment) {
            AppointmentRatingDialog dialog = new AppointmentRatingDialog();
            Bundle args = new Bundle();
            args.putParcelable("Data", appointment);
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Public static bridges let listener objects in other classes reach the private handlers; each
     * passes its arguments through unchanged.
     */
    public static void dispatchClose(AppointmentRatingDialog this$0, View view) {
        onCloseClick(this$0, view);
    }

    public static void dispatchRating(AppointmentRatingDialog this$0,
                                      RatingBar ratingBar,
                                      float rating,
                                      boolean fromUser) {
        onRatingChanged(this$0, ratingBar, rating, fromUser);
    }

    public static void dispatchConfirm(AppointmentRatingDialog this$0,
                                       AppointmentRatingBinding localBinding,
                                       View view) {
        onConfirmClick(this$0, localBinding, view);
    }
}
