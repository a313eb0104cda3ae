// Stands in for com.google.android.play.core.tasks.OnSuccessListener (R8-renamed: a = onSuccess).
package n8;

public interface c_2 {
    void a(Object result);
}
