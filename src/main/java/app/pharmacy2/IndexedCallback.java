/*
 * Routes each value from an RxJava stream to a static forwarding method chosen by a fixed integer
 * index, passing along the Kotlin callback given at construction. Indices 0 to 13 go to
 * HistoryOrderRequestViewModel, 14 to 27 to PrescriptionOrderViewModel, 28 to
 * DoctorForPrivateClientActivity, and every other value to PrivateCustomServiceDetailActivity. The
 * index is final, so a single instance always takes the same route.
 */
package app.pharmacy2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.view.private_client.DoctorForPrivateClientActivity;
import vn.fenmelio.velsaren.view.private_custom_service.PrivateCustomServiceDetailActivity;

// Dispatches each received value to one of several forwarding targets, chosen by the action index.
public final class IndexedCallback implements Consumer {
    /**
     * Selects the route in accept; any index without its own case, such as 29 or -1, reaches the
     * service-detail forwarder with no error.
     */
    public final int action;
    /**
     * Handed unchanged to whichever forwarder is chosen, together with the received value; accept
     * never invokes it directly.
     */
    public final Function1 callback;

    public IndexedCallback(int action, Function1 callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        // Every case passes the callback first and the value second, as an uncast Object.
        switch (this.action) {

            // Written first but taken only when no numbered case matches; the position of default
            // in a switch does not affect which case is chosen.
            default: {
                PrivateCustomServiceDetailActivity.forwardServiceDetailResult(this.callback, object);
                break;
            }
            case 28: {
                DoctorForPrivateClientActivity.forwardDoctorListResult(this.callback, object);
                break;
            }
            case 27: {
                PrescriptionOrderViewModel.forwardCancelSuccessCallback(this.callback, object);
                break;
            }
            // Indices 14 to 27 follow no success and error pairing; 26 and 27 both forward a
            // cancel success, 27 through the method with Callback in its name.
            case 26: {
                PrescriptionOrderViewModel.forwardCancelSuccess(this.callback, object);
                break;
            }
            case 25: {
                PrescriptionOrderViewModel.forwardApprove(this.callback, object);
                break;
            }
            case 24: {
                PrescriptionOrderViewModel.forwardDelete(this.callback, object);
                break;
            }
            case 23: {
                PrescriptionOrderViewModel.forwardReorder(this.callback, object);
                break;
            }
            case 22: {
                PrescriptionOrderViewModel.forwardRejectCallback(this.callback, object);
                break;
            }
            case 21: {
                PrescriptionOrderViewModel.forwardEdit(this.callback, object);
                break;
            }
            case 20: {
                PrescriptionOrderViewModel.forwardCancel(this.callback, object);
                break;
            }
            case 19: {
                PrescriptionOrderViewModel.forwardEditCallback(this.callback, object);
                break;
            }
            case 18: {
                PrescriptionOrderViewModel.forwardPaymentCallback(this.callback, object);
                break;
            }
            case 17: {
                PrescriptionOrderViewModel.forwardApproveResult(this.callback, object);
                break;
            }
            case 16: {
                PrescriptionOrderViewModel.forwardPaymentResult(this.callback, object);
                break;
            }
            case 15: {
                PrescriptionOrderViewModel.forwardPayment(this.callback, object);
                break;
            }
            case 14: {
                PrescriptionOrderViewModel.forwardSubmit(this.callback, object);
                break;
            }
            // The HistoryOrderRequestViewModel indices pair up: each even index from 0 to 12 calls
            // a forwarder, and the next odd index calls the matching one whose name ends in Error,
            // for example 12 and 13 for rating.
            case 13: {
                HistoryOrderRequestViewModel.forwardRatingError(this.callback, object);
                break;
            }
            case 12: {
                HistoryOrderRequestViewModel.forwardRating(this.callback, object);
                break;
            }
            case 11: {
                HistoryOrderRequestViewModel.forwardConfirmReceivedError(this.callback, object);
                break;
            }
            case 10: {
                HistoryOrderRequestViewModel.forwardConfirmReceived(this.callback, object);
                break;
            }
            case 9: {
                HistoryOrderRequestViewModel.forwardDeleteRequestError(this.callback, object);
                break;
            }
            case 8: {
                HistoryOrderRequestViewModel.forwardDeleteRequest(this.callback, object);
                break;
            }
            case 7: {
                HistoryOrderRequestViewModel.forwardReorderRequestError(this.callback, object);
                break;
            }
            case 6: {
                HistoryOrderRequestViewModel.forwardReorderRequest(this.callback, object);
                break;
            }
            case 5: {
                HistoryOrderRequestViewModel.forwardCancelOrderError(this.callback, object);
                break;
            }
            case 4: {
                HistoryOrderRequestViewModel.forwardCancelOrder(this.callback, object);
                break;
            }
            case 3: {
                HistoryOrderRequestViewModel.forwardOrderDetailError(this.callback, object);
                break;
            }
            case 2: {
                HistoryOrderRequestViewModel.forwardOrderDetail(this.callback, object);
                break;
            }
            case 1: {
                HistoryOrderRequestViewModel.forwardHistoryListError(this.callback, object);
                break;
            }
            // Case 0 comes last in the switch, so it needs no break to stop falling through.
            case 0: {
                HistoryOrderRequestViewModel.forwardHistoryList(this.callback, object);
            }
        }
    }
}
