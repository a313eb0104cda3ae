// Stands in for the PayMe wallet SDK's entry point as its payment sheet uses it; the context and
// fragment manager are those of app.clipboard.PaymeController (the SDK's one entry class).
package app.clipboard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class WalletController {
    public static Context context;
    public static FragmentManager fragmentManager;
    public static Function1 onSuccess;
    public static Function3 onError;

    private WalletController() {
    }
}
