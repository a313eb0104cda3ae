// Stands in for the OnCanceledListener of Play services Tasks.
package app.tasks;

public interface CancelListener {
    void onCanceled();
}
