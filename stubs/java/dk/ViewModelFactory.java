// Alias of androidx.lifecycle.ViewModelProvider (renamed dk.ViewModelFactory; get hands out the owner's view models).
package dk;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelFactory extends androidx.lifecycle.ViewModelProvider {
    public ViewModelFactory(ViewModelStoreOwner owner) {
        super(owner);
    }
}
