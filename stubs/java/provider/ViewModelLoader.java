// Alias of androidx.lifecycle.ViewModelProvider (renamed provider.ViewModelLoader; get hands out the owner's view models).
package provider;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelLoader extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLoader(ViewModelStoreOwner owner) {
        super(owner);
    }
}
