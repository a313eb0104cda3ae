// Alias of androidx.navigation.NavArgs.
package d1;

public interface g_2 extends androidx.navigation.NavArgs {
}
