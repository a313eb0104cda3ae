// Alias of com.google.android.gms.tasks.OnFailureListener (renamed).
package t6;

public interface OnFailureListener {
    void onFailure(Exception e);
}
