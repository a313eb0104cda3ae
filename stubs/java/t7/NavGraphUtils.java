// Stands in for androidx.navigation's NavGraph.findStartDestination as R8 inlined it (the served
// 2.3.0 library has no such helper): follows start destinations down nested graphs.
package t7;

import app.callbacks.NavDestination;
import app.callbacks.NavGraph;

public final class NavGraphUtils {
    private NavGraphUtils() {
    }

    public static NavDestination findStartDestination(NavGraph graph) {
        NavDestination destination = graph;
        // A graph with no start destination is returned as itself here, whereas androidx's
        // findStartDestination throws NoSuchElementException when the start node is not found.
        while (destination instanceof NavGraph && ((NavGraph) destination).startDestination != null) {
            destination = ((NavGraph) destination).startDestination;
        }
        return destination;
    }
}
