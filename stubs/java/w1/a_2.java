// Alias of androidx.viewbinding.ViewBinding (R8-renamed w1.a).
package w1;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
