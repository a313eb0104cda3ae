// Alias of com.google.android.gms.tasks.OnCompleteListener (R8-renamed).
package t6;

public interface e_2 {
    void onComplete(j_2 task);
}
