// Alias of com.google.android.gms.tasks.OnCompleteListener (renamed; takes the t6.Task alias).
package t6;

public interface OnCompleteListener {
    void onComplete(Task task);
}
