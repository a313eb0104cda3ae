// Alias of androidx.lifecycle.ViewModelProvider (renamed providers.ViewModelLoader; get hands out the owner's view models).
package providers;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelLoader extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLoader(ViewModelStoreOwner owner) {
        super(owner);
    }
}
