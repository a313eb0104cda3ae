// Alias of com.google.android.gms.tasks.OnFailureListener (R8-renamed: f = onFailure).
package t6;

public interface f_2 {
    void f(Exception e);
}
