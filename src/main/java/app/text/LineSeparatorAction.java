package app.text;

import java.security.PrivilegedAction;

/**
 * Returns the line.separator system property when run under AccessController.doPrivileged.
 */
public final class LineSeparatorAction implements PrivilegedAction {
    @Override
    public final Object run() {
        return System.getProperty("line.separator");
    }
}
