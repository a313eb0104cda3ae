/*
 * Waits for a push-token task and then calls StartupViewModel.sendFirstAction. It passes the
 * task's result when the task succeeded, and an empty token when it did not or when it failed
 * outright, so the device registration is sent either way.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.TaskResult;

public final class TokenListener implements CompleteListener, FailureListener {
  public final StartupViewModel owner;

  public TokenListener(StartupViewModel startupViewModel) {
    this.owner = startupViewModel;
  }

  @Override // tasks.FailureListener
  public final void onFailure(Exception e) {
    StartupViewModel startupViewModel = this.owner;
    Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
    Intrinsics.checkNotNullParameter(e, "it");
    startupViewModel.sendFirstAction(/* token= */ "");
  }

  @Override // tasks.CompleteListener
  public final void onComplete(TaskResult task) {
    String string;
    StartupViewModel startupViewModel = this.owner;
    Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      string = (String) task.getResult();
    } else {
      string = "";
    }
    // A successful task with a null result throws here rather than sending a null token.
    Intrinsics.checkNotNullExpressionValue(string, "token");
    startupViewModel.sendFirstAction(string);
  }
}
