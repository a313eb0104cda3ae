// Stands in for the Continuation of Play services Tasks.
package app.tasks;

public interface TaskContinuation {
    Object then(TaskHandle task);
}
