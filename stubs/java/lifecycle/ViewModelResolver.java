// Alias of androidx.lifecycle.ViewModelProvider (renamed lifecycle.ViewModelResolver; get hands out the owner's view models).
package lifecycle;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelResolver extends androidx.lifecycle.ViewModelProvider {
    public ViewModelResolver(ViewModelStoreOwner owner) {
        super(owner);
    }
}
