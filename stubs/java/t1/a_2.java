// Alias of androidx.transition.AutoTransition (R8-renamed t1.a).
package t1;

import androidx.transition.AutoTransition;

public class a_2 extends AutoTransition {
}
