/*
 * One callable that stands for six callbacks of the conversation view model, chosen by callbackId.
 * Ids 0, 2 and 4 take a success value and write it to a view-model state: a service availability
 * response to loadingState, an order detail to statusState, and a mapping object to successState.
 * Ids 1, 3, 5 and any id above 5 treat the argument as a Throwable and pass it to
 * invoke(Throwable).
 */
package chat;

import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.chat.model.MilatroMappingObj;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class MarketOrderCallback extends Lambda implements Function1 {
    public final int callbackId;
    public final ConversationViewModel viewModel;

    public MarketOrderCallback(ConversationViewModel conversationViewModel, int i) {
        super(1);
        this.callbackId = i;
        this.viewModel = conversationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.callbackId) {
            case 0:
                this.viewModel.loadingState.setValue((ServiceAvailabilityResponse) obj);
                break;
            case 1:
                invoke((Throwable) obj);
                break;
            case 2:
                // postValue may be called from any thread and delivers later on the main thread,
                // while setValue in cases 0 and 4 must run on the main thread.
                this.viewModel.statusState.postValue((MkOrderDetail) obj);
                break;
            case 3:
                invoke((Throwable) obj);
                break;
            case 4:
                this.viewModel.successState.setValue((MilatroMappingObj) obj);
                break;
            case 5:
                invoke((Throwable) obj);
                break;
            default:
                invoke((Throwable) obj);
                break;
        }
        return unit;
    }

    public final void invoke(Throwable th) {
        switch (this.callbackId) {
            case 0:
            case 2:
            case 4:
            // Ids 0, 2, 4 and any other id share this branch, which sets errorState to false
            // before publishing the error.
            default:
                this.viewModel.errorState.setValue(Boolean.FALSE);
                this.viewModel.getError().setValue(th);
                return;
            case 1:
                if (th instanceof NetException) {
                    String serverMessage = ((NetException) th).getServerMessage();
                    if (serverMessage == null) {
                        serverMessage = "";
                    }
                    boolean z = true;
                    // The NetException code MKServiceInvInvalidToExtend gives the dismiss item
                    // false as its second argument, and any other code gives true; a missing
                    // server message becomes an empty string.
                    if (Intrinsics.areEqual(((NetException) th).getCode(), "MKServiceInvInvalidToExtend")) {
                        z = false;
                    }
                    this.viewModel.dismissState.setValue(new ConversationItem(serverMessage, z));
                    return;
                }
                // Errors that are not NetException go to the general error state instead of the
                // dismiss state.
                this.viewModel.getError().setValue(th);
                return;
            case 3:
                this.viewModel.getError().postValue(th);
                return;
            case 5:
                this.viewModel.getError().setValue(th);
                return;
        }
    }
}
