// Stands in for the Task of Play services Tasks, as far as continuations read it.
package app.tasks;

public interface TaskHandle {
    boolean isSuccessful();
}
