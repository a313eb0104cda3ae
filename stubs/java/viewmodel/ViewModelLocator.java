// Alias of androidx.lifecycle.ViewModelProvider (renamed viewmodel.ViewModelLocator; get hands out the owner's view models).
package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelLocator extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLocator(ViewModelStoreOwner owner) {
        super(owner);
    }
}
