// Alias of androidx.lifecycle.ViewModelProvider (renamed dk.FullExamDao; get hands out the owner's view models).
package dk;

import androidx.lifecycle.ViewModelStoreOwner;

public class FullExamDao extends androidx.lifecycle.ViewModelProvider {
    public FullExamDao(ViewModelStoreOwner owner) {
        super(owner);
    }
}
