// Stands in for androidx.navigation internals as R8 inlined them into CallbackLambda case 0 (the
// served navigation library keeps these fields private): NavOptions.Builder (animations).
package app.callbacks;

public class NavOptionsState {
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
}
