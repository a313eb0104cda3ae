// Alias of com.google.android.gms.tasks.OnCompleteListener (renamed). Its callers name the finished
// task TaskResult or RpcResult; each overrides the form it uses, and both are called.
package tasks;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface CompleteListener extends t6.OnCompleteListener {
    default void onComplete(TaskResult task) {
    }

    default void onComplete(RpcResult task) {
    }

    /** Added through t6.s_2.c(...): hands the task on under the alias names. */
    @Override
    default void onComplete(t6.Task task) {
        onComplete(new TaskResult(task.toTask()));
        onComplete(new RpcResult(task.toTask()));
    }
}
