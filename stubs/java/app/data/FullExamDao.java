// Alias of androidx.lifecycle.ViewModelProvider (renamed app.data.FullExamDao; get hands out the owner's view models).
package app.data;

import androidx.lifecycle.ViewModelStoreOwner;

public class FullExamDao extends androidx.lifecycle.ViewModelProvider {
    public FullExamDao(ViewModelStoreOwner owner) {
        super(owner);
    }
}
