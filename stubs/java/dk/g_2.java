// Alias of androidx.lifecycle.ViewModelProvider (R8-renamed dk.g: n = get).
package dk;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class g_2 extends ViewModelProvider {
    public g_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T n(Class<T> modelClass) {
        return get(modelClass);
    }
}
