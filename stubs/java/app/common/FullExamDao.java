// Alias of androidx.lifecycle.ViewModelProvider (renamed app.common.FullExamDao; n = get, as dk.g_2).
package app.common;

import androidx.lifecycle.ViewModelStoreOwner;

public class FullExamDao extends dk.g_2 {
    public FullExamDao(ViewModelStoreOwner owner) {
        super(owner);
    }
}
