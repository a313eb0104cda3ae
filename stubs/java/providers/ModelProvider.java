// Alias of androidx.lifecycle.ViewModelProvider (renamed providers.ModelProvider; get hands out the owner's view models).
package providers;

import androidx.lifecycle.ViewModelStoreOwner;

public class ModelProvider extends androidx.lifecycle.ViewModelProvider {
    public ModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
