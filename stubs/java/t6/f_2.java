// Alias of com.google.android.gms.tasks.OnFailureListener (R8-renamed: f = onFailure).
package t6;

public interface f_2 extends com.google.android.gms.tasks.OnFailureListener {
    void f(Exception e);

    @Override
    default void onFailure(Exception e) {
        f(e);
    }
}
