/*
 * Static holder of Kotlin functions that capture no outside state. Each is created once when the
 * class loads and shared wherever it is referenced. They cover network event handling, the
 * process-wide handler for Rx errors that no subscriber took, and navigation option builders.
 */
package androidx.lifecycle;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.VelsaRenApplication;

/** R8 holder of the app's lambdas that capture nothing (the name is the obfuscator's). */
public final class a1_2 {
    private static final String TAG = "VelsaRenApplication";

    /** The network is back (after the debounce): check again for calls and messages left unread. */
    public static final Function1<Object, Unit> u = event -> {
        // Before the application instance exists the event is ignored. scheduleReconnect is called
        // with a zero delay.
        VelsaRenApplication app = VelsaRenApplication.instance;
        if (app != null) {
            app.scheduleReconnect(0L);
        }
        return Unit.INSTANCE;
    };

    public static final Function1<Object, Unit> v = error -> {
        Log.e(TAG, "network event stream failed", (Throwable) error);
        return Unit.INSTANCE;
    };

    /**
     * The process-wide handler of Rx errors no subscriber took: logged, not thrown; an expired session
     * (TokenExpired as cause) goes on to the thread's handler, where TokenExpiredHandler logs out.
     */
    public static final Function1<Object, Unit> w = error -> {
        // Only a direct cause is checked, so a TokenExpired nested two levels deep, or thrown
        // itself, is just logged.
        if (((Throwable) error).getCause() instanceof vn.fenmelio.velsaren.exception.TokenExpired) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), (Throwable) error);
        } else {
            Log.e(TAG, "undelivered Rx error", (Throwable) error);
        }
        return Unit.INSTANCE;
    };

    /** Menu navigation (CallbackLambda case 0): the default enter and exit animations. */
    public static final Function1<Object, Unit> h = builder -> {
        app.callbacks.AnimBuilder anim = (app.callbacks.AnimBuilder) builder;
        // Only enter and exit are set; the builder's other animation fields keep whatever they
        // held.
        anim.enter = androidx.navigation.ui.R.anim.nav_default_enter_anim;
        anim.exit = androidx.navigation.ui.R.anim.nav_default_exit_anim;
        return Unit.INSTANCE;
    };

    /** Menu navigation: popping up to the start destination keeps the start destination. */
    public static final Function1<Object, Unit> i = builder -> {
        ((app.callbacks.PopUpToBuilder) builder).inclusive = false;
        return Unit.INSTANCE;
    };

    /** A destination's next step up its hierarchy: its parent graph. */
    public static final Function1<Object, Object> j = destination -> ((app.callbacks.NavDestination) destination).parent;

    private a1_2() {
    }
}
