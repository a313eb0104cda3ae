// Alias of com.google.android.gms.tasks.Task (R8-renamed: m = isSuccessful, k = getResult); hands on to the real Task.
package t6;

public class j_2<T> {
    protected final com.google.android.gms.tasks.Task<T> task;

    public j_2(com.google.android.gms.tasks.Task<T> task) {
        this.task = task;
    }

    /** The real Task, for handing to the library. */
    public final com.google.android.gms.tasks.Task<T> toTask() {
        return task;
    }

    public final boolean m() {
        return task.isSuccessful();
    }

    public final boolean isSuccessful() {
        return task.isSuccessful();
    }

    public final T k() {
        return task.getResult();
    }

    public final T getResult() {
        return task.getResult();
    }

    public final Exception getException() {
        return task.getException();
    }
}
