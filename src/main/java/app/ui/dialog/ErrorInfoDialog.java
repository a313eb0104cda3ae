/*
 * Shows a non-cancelable alert with a title, a message and up to three controls: OK, cancel and a
 * close icon. Factory methods put the texts, an error and visibility flags into the arguments.
 * onViewCreated then runs readArguments, initView and setEvent in that order, all through the
 * binding that onCreateView builds and onDestroyView clears. OK runs the optional onConfirm
 * function and dismisses, cancel only dismisses, and the close icon dismisses and then calls
 * Callback.onDismissed.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DialogErrorInfoBinding;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import java.io.IOException;
import java.util.Objects;

import retrofit2.HttpException;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.NetException;

public final class ErrorInfoDialog extends BaseDialogFragment {
    public static final Factory factory = new Factory();
    // The same factory under the other names its callers use.
    public static final Factory FACTORY = factory, Companion = factory, style = factory;
    private String message;
    private Throwable error;
    /**
     * Starts true and is changed only by initView when no message was given; false hides cancel
     * and labels OK with the plain ok text.
     */
    private boolean showRetry = true;
    private Callback callback;

    public interface Callback {
        void onDismissed();
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }



    /**
     * Set by onCreateView and cleared by onDestroyView; requireBinding throws NullPointerException
     * outside that window.
     */
    private DialogErrorInfoBinding binding;

    /**
     * Optional; it is run by onConfirmClick before dismiss, and never by cancel or the close icon.
     */
    private Function0 onConfirm;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_error_info, container, false);
        // Binds the layout's views by hand and reports the first one that is missing.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(view, R.id.btnOK);
            if (btnOK != null) {
                id = R.id.imgCloseDialog;
                ImageView imgCloseDialog = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCloseDialog);
                if (imgCloseDialog != null) {
                    id = R.id.linearLayout2;
                    // linearLayout2 is only checked for presence and is not kept in the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2) != null) {
                        id = R.id.tvMessage;
                        TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                        if (tvMessage != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The root view must be a ConstraintLayout; another root type
                                // throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new DialogErrorInfoBinding(root, btnCancel, btnOK, imgCloseDialog, tvMessage, tvTitle);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first view found missing.
        String missing = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missing);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        var dialog = getDialog();
        if (dialog != null) {
            var window = dialog.getWindow();
            if (window != null) {
                // Clears the window's default background so only the inflated layout is drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // readArguments must run first. It fills message and error, which initView reads, and sets
        // cancel visibility, which initView may override.
        readArguments();
        initView();
        setEvent();
    }

    public void setOnConfirmListener(Function0 onConfirm){
        this.onConfirm = onConfirm;
    }

    private void initView() {
        var binding = requireBinding();
        // A non-empty message is shown as given and showRetry keeps its value. Otherwise the text
        // comes from the error, and retry is offered unless the error is a NetException. An
        // IOException gives the cannot-connect text with a retry label; a NetException gives its
        // own message with an ok label and no cancel.
        if (message != null && message.length() != 0) {
            binding.tvMessage.setText(message);
        } else {
            var message = errorMessageFor(error);
            binding.tvMessage.setText(message);
            showRetry = !(error instanceof NetException);
        }

        if (!showRetry) {
            // Hides cancel even when the "button" argument asked to show it.
            binding.btnCancel.setVisibility(View.GONE);
            var s = getString(R.string.ok);
            binding.btnOK.setText(s);
        } else {
            binding.btnOK.setText(getString(R.string.retry));
        }
        Bundle args = getArguments();
        // An "ok_text" argument replaces either label chosen above; createForError never sets it.
        if (args != null) {
            String okText = args.getString("ok_text");
            if (okText != null) {
                binding.btnOK.setText(okText);
            }
        }

    }

    private  void setEvent() {
        var binding = requireBinding();
        binding.btnOK.setOnClickListener(v -> onConfirmClick());
        binding.btnCancel.setOnClickListener(v -> onCancelClick());
        binding.imgCloseDialog.setOnClickListener(v -> onDismissClick());

    }

    /**
     * The confirm function runs while the dialog is still attached, before dismiss.
     */
    void onConfirmClick() {
        if (onConfirm!=null) {
            onConfirm.invoke();
        }
        dismiss();
    }

    /**
     * Unlike the close icon, cancel does not call Callback.onDismissed.
     */
    void onCancelClick() {
        dismiss();
    }

    /**
     * Static entries for outside dispatch code; the view argument is ignored.
     */
    public static void forwardConfirmClick(ErrorInfoDialog dialog, View view) { dialog.onConfirmClick(); }

    public static void forwardCancelClick(ErrorInfoDialog dialog, View view) { dialog.onCancelClick(); }

    public static void forwardDismissClick(ErrorInfoDialog dialog, View view) { dialog.onDismissClick(); }

    /**
     * Dismisses first, then notifies the callback if one was set; this is the only path that calls
     * onDismissed.
     */
    void onDismissClick() {
        dismiss();
        if (callback != null) {
            callback.onDismissed();
        }
    }


    private void readArguments() {
        Bundle args = getArguments();
        // With no arguments, as from createForError(null), message and error stay null, cancel and
        // the close icon are hidden, and the title falls back to the alert string.
        this.message = args != null ? args.getString("message") : null;
        Bundle args1 = getArguments();
        this.error = (Throwable) (args1 != null ? args1.getSerializable("error") : null);
        Bundle args2 = getArguments();
        // Missing flags default to false, so cancel and the close icon stay hidden unless a
        // factory asked for them.
        boolean button = args2 != null ? args2.getBoolean("button", false) : false;
        var binding = requireBinding();
        binding.btnCancel.setVisibility(button ? View.VISIBLE : View.GONE);
        Bundle args3 = this.getArguments();
        String title = args3 != null ? args3.getString("title") : null;
        if (title == null) {
            title = "";
        }

        // A null, empty or whitespace-only title is replaced by the alert string.
        if (StringsKt.isBlank(title)) {
            title = requireActivity().getString(R.string.alert);
        }
        binding.tvTitle.setText(title);
        Bundle args4 = this.getArguments();
        boolean imgCloseDialog = args4 != null ? args4.getBoolean("imgCloseDialog", false) : false;
        binding.imgCloseDialog.setVisibility(imgCloseDialog ? View.VISIBLE : View.GONE);
    }

    @NonNull
    private DialogErrorInfoBinding requireBinding() {
        return Objects.requireNonNull(binding);
    }

    /**
     * HttpException, IOException and every other type, null included, give the cannot-connect
     * text. Only NetException uses its own message, or err_service_error when that message is
     * null.
     */
    private String errorMessageFor(Throwable error) {
        String string;
        if (error instanceof HttpException) {
            string = this.requireContext().getString(R.string.cannot_connect_server);
        } else if (error instanceof IOException) {
            string = this.requireContext().getString(R.string.cannot_connect_server);
        } else if (error instanceof NetException) {
            string = ((NetException) error).getMessage();
            if (string == null) {
                string = this.getString(R.string.err_service_error);
            }
        } else {
            string = this.requireContext().getString(R.string.cannot_connect_server);
        }

        return string;
    }

    /**
     * Each factory method builds a fresh dialog and passes everything through its arguments, which
     * survive recreation.
     */
    public static final class Factory {
        private Factory() {}

        /**
         * The only factory method that sets a title or the close icon flag; null strings are
         * stored as null.
         */
        public final ErrorInfoDialog create(
                String title,
                String message,
                String okBtnTitle,
                boolean showBtnCancel,
                boolean showImgCancel
        ) {
            var dialog = new ErrorInfoDialog();
            var args = new Bundle();
            args.putString("message", message);
            args.putString("ok_text", okBtnTitle);
            args.putString("title", title);
            args.putBoolean("button", showBtnCancel);
            args.putBoolean("imgCloseDialog", showImgCancel);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Bits of defaultsMask choose defaults: bit 2 replaces okText with null, and bit 4
         * replaces button with false; marker is ignored. Mask 6 gives createWithButton(message,
         * null, false).
         */
        public static ErrorInfoDialog createWithButtonDefault(ErrorInfoDialog.Factory instance, String message, String okText, boolean button, int defaultsMask, Object marker) {
            if ((defaultsMask & 2) != 0) {
                okText = null;
            }

            if ((defaultsMask & 4) != 0) {
                button = false;
            }

            return instance.createWithButton(message, okText, button);
        }

        public final ErrorInfoDialog createWithButton(String message, String okText, boolean button) {
            var dialog = new ErrorInfoDialog();
            Bundle args = new Bundle();
            args.putString("message", message);
            args.putString("ok_text", okText);
            args.putBoolean("button", button);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Bit 2 of defaultsMask replaces button with false; marker is ignored.
         */
        public static ErrorInfoDialog createForError(ErrorInfoDialog.Factory instance, Throwable error, boolean button, int defaultsMask, Object marker) {
            if ((defaultsMask & 2) != 0) {
                button = false;
            }

            return instance.createForError(error, button);
        }

        /**
         * Uses the shared factory with cancel hidden.
         */
        public static ErrorInfoDialog createForError(Throwable error) {
            return factory.createForError(error, false);
        }

        public final ErrorInfoDialog createForError(Throwable error, boolean button) {
            var dialog = new ErrorInfoDialog();
            // A null error leaves the dialog without arguments, so initView shows the
            // cannot-connect text with a retry label.
            if (error != null) {
                Bundle args = new Bundle();
                args.putSerializable("error", error);
                args.putBoolean("button", button);
                dialog.setArguments(args);
            }

            return dialog;
        }

    }
}
