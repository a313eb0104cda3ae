// Alias of androidx.core.content.ContextCompat (renamed compat.ContextSupport): the lock object that R8-inlined getDrawable reads.
package compat;

public final class ContextSupport {
    public static final Object lock = new Object();

    private ContextSupport() {
    }
}
