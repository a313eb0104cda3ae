/*
 * A singleton whose class initialization also creates a ComponentLogger tagged MLKitImageUtils.
 */
package app.media;

import logging.ComponentLogger;

public final class ImageUtils {
    public static final ImageUtils INSTANCE;

    static {
        new ComponentLogger("MLKitImageUtils");
        INSTANCE = new ImageUtils();
    }
}
