/*
 * Single three-argument error callback (JSON data, numeric code, message) that switches on a fixed
 * kind chosen at construction. The untyped target is cast to a different type in each branch, so
 * the kind and the target type must be chosen together, or the cast throws ClassCastException.
 * Most branches close a dialog or fragment and show the message as an error toast. Others reset
 * the stored Payme balance or forward the error to another callback. A kind with no case does
 * nothing, and every path returns Unit.
 */
package app.payment5;

import android.content.Context;

import androidx.appcompat.widget.y2_2;

import app.common.MultiTypeHolder;
import app.event.UserPreferences;
import app.payment4.AppUtils;
import bootstrap.UploadKycFragment;
import chat.PaymentMethodTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import payment2.LoadingDialogFragment;
import payment2.PaymentConfirmFragment;
import payment2.PaymentDialogFragment;
import payment2.PaymentSheetFragment;
import payment2.PaymentStatusFragment;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shared `Function3(json, code, message)` error callback. [kind] selects the body to run.
 */
public final class GenericResultCallback extends Lambda implements Function3 {

    /**
     * Selects the branch in invoke; fixed for the life of the callback.
     */
    public final int kind;

    /**
     * Object acted on by the chosen branch; its real type depends on kind.
     */
    public final Object target;

    public GenericResultCallback(int i, Object obj) {
        super(3);
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        JSONObject data = (JSONObject) obj;
        // The code arrives boxed and is read through Number, so any numeric box type works.
        int code = ((Number) obj2).intValue();
        String message = (String) obj3;
        switch (this.kind) {
            case 0:
                // Kind 0 needs a Context: it loads the app settings and then writes a balance of
                // "0", the same order used before preference writes in the payment helpers.
                Context context = (Context) this.target;
                ArrayList arrayList = UserPreferences.recentItems;
                AppUtils.getAppSettings(context);
                UserPreferences.setPaymeAccountBalance("0");
                break;
            case 1:
                ((Function3) this.target).invoke(data, code, message);
                break;
            case 2:
                ((LoadingDialogFragment) this.target).dismiss();
                AppUtils.showErrorToast(message);
                break;
            case 3:
                UploadKycFragment uploadKycFragment = (UploadKycFragment) this.target;
                uploadKycFragment.isUploading = false;
                // Kind 3 clears the uploading flag before popping the back stack, so a later
                // upload is not blocked.
                uploadKycFragment.getParentFragmentManager().popBackStack();
                AppUtils.showErrorToast(message);
                break;
            case 4:
                androidx.fragment.app.k_2 dialogHolder = (androidx.fragment.app.k_2) this.target;
                // Kinds 4 to 7 act only while the dialog is visible, so nothing is dismissed and
                // no toast is shown once it has gone.
                if (((PaymentDialogFragment) ((y2_2) dialogHolder.b).b).isVisible()) {
                    ((PaymentDialogFragment) ((y2_2) dialogHolder.b).b).dismissDialog();
                    AppUtils.showErrorToast(message);
                }
                break;
            case 5:
                y2_2 dialogRef = (y2_2) this.target;
                if (((PaymentDialogFragment) dialogRef.b).isVisible()) {
                    ((PaymentDialogFragment) dialogRef.b).dismissDialog();
                    AppUtils.showErrorToast(message);
                }
                break;
            case 6:
                PaymentDialogFragment paymentDialogFragment = (PaymentDialogFragment) this.target;
                if (paymentDialogFragment.isVisible()) {
                    paymentDialogFragment.dismissDialog();
                    AppUtils.showErrorToast(message);
                }
                break;
            case 7:
                if (((PaymentConfirmFragment) this.target).isVisible()) {
                    ((PaymentConfirmFragment) this.target).loadingDialog.dismiss();
                    AppUtils.showErrorToast(message);
                }
                break;
            case 8:
                // Kind 8 notifies the task's own error handler first, then dismisses the loading
                // dialog held by the task's host.
                PaymentMethodTask paymentMethodTask = (PaymentMethodTask) this.target;
                ((Function3) paymentMethodTask.onError).invoke(data, code, message);
                ((LoadingDialogFragment) ((MultiTypeHolder) paymentMethodTask.host).target).dismiss();
                break;
            case 9:
                // Kind 9 shows the toast before dismissing the sheet, and only while the sheet is
                // visible.
                if (((PaymentSheetFragment) this.target).isVisible()) {
                    AppUtils.showErrorToast(message);
                    ((PaymentSheetFragment) this.target).dismiss();
                }
                break;
            // Kind 10 closes the fragment's dialog, then shows the message with the status
            // "FAILED".
            case 10:
                ((PaymentStatusFragment) this.target).dialog.dismiss();
                ((PaymentStatusFragment) this.target).showStatus(message, "FAILED");
                break;
        }
        return Unit.INSTANCE;
    }
}
