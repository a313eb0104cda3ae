/*
 * Completion and failure callbacks for a token-producing task. Both callbacks read the same two
 * fields, a user id and an AdditionInfo, set once in the constructor. On completion, a token taken
 * from the task result is registered before any connection attempt. A failure skips registration,
 * but both paths then connect the same user with the same info.
 */
package app.call.tasks;

import kotlin.jvm.internal.Intrinsics;

import t6.OnCompleteListener;
import t6.OnFailureListener;
import t6.Task;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.milatro.AdditionInfo;
import vn.fenmelio.milatro.MyMilatro;

/**
 * Completion and failure listener for a task whose result is a token string. In both paths the
 * user is connected to Milatro if a userId was given.
 */
public final class MilatroConnectListener implements OnCompleteListener, OnFailureListener {
    public final AdditionInfo additionInfo;
    public final String userId;

    public MilatroConnectListener(String userId, AdditionInfo info) {
        this.userId = userId;
        this.additionInfo = info;
    }

    @Override
    public void onComplete(Task task) {
        // This read of the application singleton is not used later in the method.
        VelsaRenApplication velsaRenApplication = VelsaRenApplication.instance;
        AdditionInfo info = this.additionInfo;
        Intrinsics.checkNotNullParameter(info, "$info");
        Intrinsics.checkNotNullParameter(task, "task");
        // The result is read only when task.m() returns true. A null result makes
        // checkNotNullExpressionValue throw, and then the connect step below is not reached.
        if (task.m()) {
            MyMilatro myMilatro = MyMilatro.INSTANCE;
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            myMilatro.registerToken((String) result);
        }
        // This runs whether or not a token was registered, so a null user id is the only thing
        // that stops the connection attempt.
        String userId = this.userId;
        if (userId != null) {
            MyMilatro.INSTANCE.connect(userId, info);
        }
    }

    @Override
    public void onFailure(Exception e) {
        VelsaRenApplication velsaRenApplication = VelsaRenApplication.instance;
        AdditionInfo info = this.additionInfo;
        Intrinsics.checkNotNullParameter(info, "$info");
        // The exception is only null-checked. It is not logged or inspected, and it does not
        // change whether the user connects.
        Intrinsics.checkNotNullParameter(e, "it");
        String userId = this.userId;
        if (userId != null) {
            MyMilatro.INSTANCE.connect(userId, info);
        }
    }
}
