/*
 * An uncaught-exception handler that intercepts TokenExpired errors and hands every other
 * throwable to the handler it replaced. A TokenExpired, either thrown directly or as the direct
 * cause, logs the user out when UserPreferences.hasRequiredProfile() is true, and is otherwise
 * swallowed. Other errors go to the previous handler. If there is none, the stack trace is printed
 * and the process exits.
 */
package app.call.tasks;

import java.util.ArrayList;

import app.event.UserPreferences;
import app.payment4.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.exception.TokenExpired;

public final class TokenExpiredHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The handler that was installed before this one. It may be null, and in that case the exit
     * branch below is used.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;
    public final VelsaRenApplication application;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        VelsaRenApplication instance = VelsaRenApplication.instance;
        VelsaRenApplication application = this.application;
        Intrinsics.checkNotNullParameter(application, "this$0");
        ArrayList recentItems = UserPreferences.recentItems;
        // getAppSettings is called before the login check, and its return value is not used.
        AppUtils.getAppSettings(application);
        boolean loggedIn = UserPreferences.hasRequiredProfile();
        // Only one level of cause is checked. A TokenExpired wrapped twice does not match and
        // reaches the previous handler.
        if (throwable.getCause() instanceof TokenExpired) {
            if (loggedIn) {
                // Once logout runs, or is skipped because the user is not logged in, the throwable
                // does not reach the previous handler.
                application.logout();
            }
        } else if (throwable instanceof TokenExpired) {
            if (loggedIn) {
                application.logout();
            }
        } else {
            Thread.UncaughtExceptionHandler previousHandler = this.previousHandler;
            if (previousHandler == null) {
                throwable.printStackTrace();
                // Exits with status 0 even though the thread ended with an exception. The throw
                // below runs only if exit returns.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }

            previousHandler.uncaughtException(thread, throwable);
        }

    }

    public TokenExpiredHandler(VelsaRenApplication application, Thread.UncaughtExceptionHandler previousHandler) {
        this.application = application;
        this.previousHandler = previousHandler;
    }
}
