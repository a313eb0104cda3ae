// Stands in for androidx.navigation internals as R8 inlined them into CallbackLambda case 0 (the
// served navigation library keeps these fields private): AnimBuilder.
package app.callbacks;

public class AnimBuilder {
    public int enter = -1;
    public int exit = -1;
}
