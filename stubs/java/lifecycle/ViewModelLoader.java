// Alias of androidx.lifecycle.ViewModelProvider (renamed lifecycle.ViewModelLoader; get hands out the owner's view models).
package lifecycle;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelLoader extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLoader(ViewModelStoreOwner owner) {
        super(owner);
    }

    /** ViewModelProvider.get under the name its caller uses. */
    public <T extends androidx.lifecycle.ViewModel> T load(Class<T> modelClass) {
        return get(modelClass);
    }
}
