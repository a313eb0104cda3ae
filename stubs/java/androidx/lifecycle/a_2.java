// Alias of androidx.lifecycle.AndroidViewModel (R8-renamed a).
package androidx.lifecycle;

import android.app.Application;

public class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }
}
