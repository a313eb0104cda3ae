// Alias of androidx.navigation.NavArgs.
package app.callbacks;

public interface NavArgs extends androidx.navigation.NavArgs {
}
