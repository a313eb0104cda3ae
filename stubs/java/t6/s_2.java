// Alias of the Task implementation of com.google.android.gms.tasks (R8-renamed: c = addOnCompleteListener,
// p = addOnFailureListener); listeners run on the main thread, as the real Task runs them.
package t6;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class s_2<T> extends Task<T> {
    public s_2(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }

    public s_2<T> c(OnCompleteListener listener) {
        task.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }

    public s_2<T> c(e_2 listener) {
        task.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }

    public s_2<T> addOnCompleteListener(OnCompleteListener listener) {
        return c(listener);
    }

    public s_2<T> p(OnFailureListener listener) {
        task.addOnFailureListener(listener::onFailure);
        return this;
    }

    public s_2<T> p(com.google.android.gms.tasks.OnFailureListener listener) {
        task.addOnFailureListener(listener::onFailure);
        return this;
    }

    public s_2<T> addOnFailureListener(OnFailureListener listener) {
        return p(listener);
    }

    public s_2<T> addOnSuccessListener(g_2 listener) {
        task.addOnSuccessListener(listener::a);
        return this;
    }
}
