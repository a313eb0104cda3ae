package vn.fenmelio.velsaren;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Lets the main looper and the network work run until the condition holds (at most maxMillis, else 3 s).
 * The main looper's clock runs along with real time: work posted with a delay (HomeRefresher pads a quick
 * refresh with delay(500) on the main dispatcher) comes due, which a paused Robolectric looper never reaches
 * unless its clock is moved.
 */
public final class Settle {
    private Settle() {
    }

    public static void until(BooleanSupplier done) {
        until(done, 3000);
    }

    public static void until(BooleanSupplier done, int maxMillis) {
        for (int i = 0; i < maxMillis / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
