// Alias of androidx.transition.AutoTransition (renamed transitions.DefaultTransition).
package transitions;

public class DefaultTransition extends androidx.transition.AutoTransition {
}
