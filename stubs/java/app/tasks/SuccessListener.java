// Stands in for the OnCompleteListener of Play services Tasks.
package app.tasks;

public interface SuccessListener {
    void onComplete(Object result);
}
