// Stands in for androidx.navigation internals as R8 inlined them into CallbackLambda case 0 (the
// served navigation library keeps these fields private): NavOptionsBuilder.
package app.callbacks;

public class NavOptionsBuilder {
    public final NavOptionsState optionsState = new NavOptionsState();
    public int popUpToId = -1;
    public boolean inclusive;
}
