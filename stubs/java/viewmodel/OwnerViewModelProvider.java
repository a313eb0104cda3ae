// Alias of androidx.lifecycle.ViewModelProvider (renamed viewmodel.OwnerViewModelProvider; get hands out the owner's view models).
package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

public class OwnerViewModelProvider extends androidx.lifecycle.ViewModelProvider {
    public OwnerViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
