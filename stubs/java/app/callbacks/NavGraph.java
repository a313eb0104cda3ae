// Stands in for androidx.navigation internals as R8 inlined them into CallbackLambda case 0 (the
// served navigation library keeps these fields private): NavGraph (its start destination).
package app.callbacks;

public class NavGraph extends NavDestination {
    public NavDestination startDestination;
}
