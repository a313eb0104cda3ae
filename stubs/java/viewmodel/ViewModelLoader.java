// Alias of androidx.lifecycle.ViewModelProvider (renamed viewmodel.ViewModelLoader; get hands out the owner's view models).
package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelLoader extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLoader(ViewModelStoreOwner owner) {
        super(owner);
    }
}
