// Stands in for the OnFailureListener of Play services Tasks.
package app.tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
