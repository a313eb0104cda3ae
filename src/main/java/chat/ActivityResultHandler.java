/*
 * Routes an activity result by the request code fixed at construction. Code 0 takes an integer
 * and, unless it is -1, publishes an event to open a marketplace service bottom sheet with that
 * value and then finishes the host activity. Any other code takes payment callback data and, for
 * an invoice id other than -1, marks the host fragment for a service extension and asks its view
 * model to fetch data for that invoice and the customer owner id.
 */
package chat;

import androidx.activity.result.ActivityResultCallback;

import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData;

import app.event.EventBus2;
import app.event.EventOpenMarketplaceServiceBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final ChatFragment host;
    /**
     * 0 selects the integer-result branch; any other value selects the payment-callback branch.
     */
    public final int requestCode;

    public ActivityResultHandler(ChatFragment chatFragment, int i) {
        this.requestCode = i;
        this.host = chatFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.requestCode;
        int i2 = -1;
        ChatFragment chatFragment = this.host;
        switch (i) {
            case 0:
                int intValue = (Integer) obj;
                int defaultValue = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // -1 means nothing was chosen, so the result is dropped and the activity stays
                // open.
                if (intValue != -1) {
                    EventBus2.publisher.onNext(new EventOpenMarketplaceServiceBottomSheet(intValue));
                    chatFragment.requireActivity().finish();
                    return;
                }
                return;
            default:
                CallBackPaymentData callBackPaymentData = (CallBackPaymentData) obj;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Intrinsics.checkNotNullParameter(callBackPaymentData, "callBackPaymentData");
                if (callBackPaymentData.getInvId() != -1) {
                    // actionType and selectedPosition are set even when no fetch follows because
                    // the owner id is missing.
                    chatFragment.actionType = "extendService";
                    chatFragment.selectedPosition = callBackPaymentData.getInvId();
                    ServiceAvailabilityResponse serviceAvailabilityResponse = chatFragment.serviceAvailability;
                    String customerOwnerId = serviceAvailabilityResponse != null ? serviceAvailabilityResponse.getCustomerOwnerId() : null;
                    // Without a customer owner id nothing is fetched. The id must be numeric or
                    // Integer.parseInt throws NumberFormatException; for example "42" leads to
                    // fetchData(invId, 42), and i2 stays -1 if the second read finds no id.
                    if (customerOwnerId != null) {
                        ServiceAvailabilityResponse serviceAvailabilityResponse2 = chatFragment.serviceAvailability;
                        if (!(serviceAvailabilityResponse2 == null || (customerOwnerId = serviceAvailabilityResponse2.getCustomerOwnerId()) == null)) {
                            i2 = Integer.parseInt(customerOwnerId);
                        }
                        ConversationViewModel conversationViewModel = chatFragment.viewModel;
                        if (conversationViewModel != null) {
                            conversationViewModel.fetchData(callBackPaymentData.getInvId(), i2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
