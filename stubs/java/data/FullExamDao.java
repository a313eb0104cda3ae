// Alias of androidx.lifecycle.ViewModelProvider (renamed data.FullExamDao; get hands out the owner's view models).
package data;

import androidx.lifecycle.ViewModelStoreOwner;

public class FullExamDao extends androidx.lifecycle.ViewModelProvider {
    public FullExamDao(ViewModelStoreOwner owner) {
        super(owner);
    }
}
