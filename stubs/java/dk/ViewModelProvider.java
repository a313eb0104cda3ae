// Alias of androidx.lifecycle.ViewModelProvider (renamed dk.ViewModelProvider; get hands out the owner's view models).
package dk;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelProvider extends androidx.lifecycle.ViewModelProvider {
    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
