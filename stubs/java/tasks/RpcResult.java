// Alias of com.google.android.gms.tasks.Task (renamed; the same as tasks.TaskResult).
package tasks;

public class RpcResult<T> extends TaskResult<T> {
    public RpcResult(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }
}
