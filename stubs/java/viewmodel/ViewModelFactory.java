// Alias of androidx.lifecycle.ViewModelProvider (renamed viewmodel.ViewModelFactory; get hands out the owner's view models).
package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelFactory extends androidx.lifecycle.ViewModelProvider {
    public ViewModelFactory(ViewModelStoreOwner owner) {
        super(owner);
    }
}
