// Alias of com.google.android.gms.tasks.OnSuccessListener (R8-renamed: a = onSuccess).
package t6;

public interface g_2 {
    void a(Object result);
}
