/*
 * Adapts task callbacks to the delete-account view model: a completed RpcResult and a failure
 * exception are each handed, with the owning view model, to static forwarders on
 * DeleteAccountCoroutine.
 */
package app.deleteaccount;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.RpcResult;

public final class TaskListener implements CompleteListener, FailureListener {

    public final DeleteAccountViewModel owner;

    public TaskListener(DeleteAccountViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e) {
        DeleteAccountViewModel.DeleteAccountCoroutine.forwardTokenFailed(this.owner, e);
    }

    @Override
    public final void onComplete(RpcResult result) {
        DeleteAccountViewModel.DeleteAccountCoroutine.forwardTokenReceived(this.owner, result);
    }
}
