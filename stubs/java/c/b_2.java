// Alias of androidx.activity.result.contract.ActivityResultContract (R8-renamed c.b), input and output untyped.
package c;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class b_2 extends ActivityResultContract<Object, Object> {
}
