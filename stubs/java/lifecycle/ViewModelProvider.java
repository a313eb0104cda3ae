// Alias of androidx.lifecycle.ViewModelProvider (renamed lifecycle.ViewModelProvider; get hands out the owner's view models).
package lifecycle;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelProvider extends androidx.lifecycle.ViewModelProvider {
    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
