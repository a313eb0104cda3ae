// Stands in for the elsatra card SDK's scanner set-up (not served by any registry). There is no card
// reader here (see ScanActivityImpl), so there is nothing to set up before the scan screen starts.
package scanner;

import android.content.Context;

public final class ScannerInit {
    private ScannerInit() {
    }

    public static void initialize(Context context) {
    }
}
