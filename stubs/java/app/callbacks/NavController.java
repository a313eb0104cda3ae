// Stands in for androidx.navigation internals as R8 inlined them into CallbackLambda case 0 (the
// served navigation library keeps these fields private): NavController (graph, current destination).
package app.callbacks;

public class NavController {
    public NavGraph graph;
    public NavDestination currentDestination;

    /**
     * An unset graph gives null here, unlike NavController, which throws IllegalStateException.
     */
    public NavGraph getGraph() {
        return graph;
    }

    public NavDestination getCurrentDestination() {
        return currentDestination;
    }
}
