/*
 * RxJava Consumer that hands each emitted value, together with the stored Function1, to one of
 * fourteen static bridge methods. The bridges sit on the promotion, main, menu policy, OTP and QR
 * scan activities and are selected by checkType. The consumer does no casting itself; interpreting
 * the value is left to the bridge.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

import vn.fenmelio.velsaren.view.activity.DetailPromotionActivity;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.activity.MenuPolicyActivity;
import vn.fenmelio.velsaren.view.activity.OTPActivity;
import vn.fenmelio.velsaren.view.activity.ScanQRCodeActivity;

public final class ActivityResultConsumer implements Consumer {

    public final int checkType;
    /**
     * This Function1 is passed unchanged as the first argument to every handler. It may be null,
     * since the constructor does not check it.
     */
    public final Function1 viewModel;

    public ActivityResultConsumer(int checkType,Function1 viewModel) {
        this.checkType = checkType;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = viewModel;

        // checkType 0 to 12 select specific handlers; 13 and any other unmatched value fall to
        // ScanQRCodeActivity.handleScanError.
        switch(this.checkType) {
            case 0:
                DetailPromotionActivity.handleStepOne(callback, value);
                break;
            case 1:
                DetailPromotionActivity.handleStepTwo(callback, value);
                break;
            case 2:
                MainActivity.forwardToCallback(callback, value);
                break;
            case 3:
                MainActivity.passToCallback(callback, value);
                break;
            case 4:
                MainActivity.deliverToCallback(callback, value);
                break;
            case 5:
                MainActivity.sendToCallback(callback, value);
                break;
            case 6:
                MainActivity.relayToCallback(callback, value);
                break;
            case 7:
                MainActivity.handOffToCallback(callback, value);
                break;
            case 8:
                MenuPolicyActivity.handleMenuSuccess(callback, value);
                break;
            case 9:
                MenuPolicyActivity.handleMenuFailure(callback, value);
                break;
            case 10:
                OTPActivity.bridgeInvokeCallback(callback, value);
                break;
            case 11:
                OTPActivity.bridgeInvokeCallbackSecond(callback, value);
                break;
            case 12:
                ScanQRCodeActivity.handleScanResult(callback, value);
                break;
            default:
                ScanQRCodeActivity.handleScanError(callback, value);
                break;
        }

    }

}
