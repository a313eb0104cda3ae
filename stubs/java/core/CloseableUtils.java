// Stands in for the R8-renamed Kotlin stdlib helper kotlin.io.CloseableKt.closeFinally (use { } on a Closeable).
package core;

import java.io.Closeable;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
