// Stand-in for the gms common helpers com.google.android.gms.common.internal.Preconditions.checkNotNull
// and com.google.android.gms.common.util.IOUtils.closeQuietly (no reachable registry serves them).
package app.io;

public final class IoUtils {
    private IoUtils() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException ignored) {
                // Nothing to do: the stream is being dropped anyway.
            }
        }
    }
}
