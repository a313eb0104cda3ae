// Alias of androidx.transition.AutoTransition (R8-renamed t1.g: the default transition handed to beginDelayedTransition).
package t1;

public class g_2 extends androidx.transition.AutoTransition {
}
