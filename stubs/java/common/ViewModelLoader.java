// Alias of androidx.lifecycle.ViewModelProvider (renamed common.ViewModelLoader; get hands out the owner's view models).
package common;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelLoader extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLoader(ViewModelStoreOwner owner) {
        super(owner);
    }
}
