// Alias of com.google.android.gms.tasks.OnFailureListener (renamed).
package tasks;

public interface FailureListener extends t6.OnFailureListener {
}
