// Alias of com.bumptech.glide.request.transition.Transition (renamed): holds the real one.
package a4;

public final class a_2 {
    public final com.bumptech.glide.request.transition.Transition<?> transition;

    public a_2(com.bumptech.glide.request.transition.Transition<?> transition) {
        this.transition = transition;
    }
}
