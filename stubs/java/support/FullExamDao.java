// Alias of androidx.lifecycle.ViewModelProvider (renamed support.FullExamDao; get hands out the owner's view models).
package support;

import androidx.lifecycle.ViewModelStoreOwner;

public class FullExamDao extends androidx.lifecycle.ViewModelProvider {
    public FullExamDao(ViewModelStoreOwner owner) {
        super(owner);
    }
}
