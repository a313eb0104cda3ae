/*
 * A singleton Callable. Its call reads the static logger field of MobileVisionBase, which forces
 * that class to initialize, and then returns null.
 */
package app.media;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

import logging.ComponentLogger;

public final class MlKitInitTask implements Callable {
    public static final MlKitInitTask INSTANCE;

    static {
        INSTANCE = new MlKitInitTask();
    }

    @Override
    public final Object call() {
        ComponentLogger logger = MobileVisionBase.e;
        return null;
    }
}
