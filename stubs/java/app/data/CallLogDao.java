// Alias of com.android.volley.toolbox.BasicNetwork (R8-renamed).
package app.data;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

public class CallLogDao extends BasicNetwork {
    public CallLogDao(BaseHttpStack stack) {
        super(stack);
    }
}
