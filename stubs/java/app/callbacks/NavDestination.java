// Stands in for androidx.navigation internals as R8 inlined them into CallbackLambda case 0 (the
// served navigation library keeps these fields private): NavDestination (id, parent graph).
package app.callbacks;

public class NavDestination {
    public int id;
    public NavGraph parent;
}
