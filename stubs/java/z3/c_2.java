// Alias of com.bumptech.glide.request.target.CustomTarget (R8-renamed: b = onResourceReady, k = onLoadCleared).
package z3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class c_2<T> extends com.bumptech.glide.request.target.CustomTarget<T> {
    /** onResourceReady */
    public abstract void b(Object resource, a4.a_2 transition);

    /** onLoadCleared */
    public abstract void k(Drawable placeholder);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        b(resource, new a4.a_2(transition));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        k(placeholder);
    }
}
