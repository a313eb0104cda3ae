// Alias of androidx.lifecycle.ViewModelProvider (renamed provider.ViewModelResolver; resolve = get).
package provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelResolver extends androidx.lifecycle.ViewModelProvider {
    public ViewModelResolver(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T resolve(Class<T> modelClass) {
        return get(modelClass);
    }
}
