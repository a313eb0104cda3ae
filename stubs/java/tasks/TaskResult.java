// Alias of com.google.android.gms.tasks.Task (renamed; isSuccessful / getResult as t6.j_2).
package tasks;

public class TaskResult<T> extends t6.j_2<T> {
    public TaskResult(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }
}
