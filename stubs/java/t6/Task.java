// Alias of com.google.android.gms.tasks.Task (renamed; same as t6.j_2).
package t6;

public class Task<T> extends j_2<T> {
    public Task(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }
}
