// Alias of androidx.lifecycle.ViewModelProvider, built on an activity so that its fragments share the models.
package common;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ActivityViewModelProvider extends ViewModelProvider {
    public ActivityViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
