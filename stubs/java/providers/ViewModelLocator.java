// Alias of androidx.lifecycle.ViewModelProvider (renamed providers.ViewModelLocator; get hands out the owner's view models).
package providers;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelLocator extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLocator(ViewModelStoreOwner owner) {
        super(owner);
    }
}
