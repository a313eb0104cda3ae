// Stands in for the elsatra card SDK's card scan screen (not served by any registry). There is no
// card reader here: no card number is captured (C stays null), so the screen closes at once and
// the caller gets RESULT_CANCELED.
package vn.elsatra.sdk.cardmodules;

import android.app.Activity;
import android.os.Bundle;

public class ScanActivityImpl extends Activity {
    /** The captured card number. */
    public String C;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
