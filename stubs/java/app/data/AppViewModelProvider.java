// Alias of androidx.lifecycle.ViewModelProvider (renamed app.data.AppViewModelProvider; get hands out the owner's view models).
package app.data;

import androidx.lifecycle.ViewModelStoreOwner;

public class AppViewModelProvider extends androidx.lifecycle.ViewModelProvider {
    public AppViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
