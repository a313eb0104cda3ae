package vn.fenmelio.velsaren;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Lets the main looper and the network work run until the condition holds (at most about 3 s). */
public final class Settle {
    private Settle() {
    }

    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
