/*
 * A kind-dispatched supplier: get switches on kind on every call, and only kind 6 is handled.
 */
package handlers;

import android.content.Context;

/**
 * Supplies a value on demand; kind picks which. Kind 6 supplies the ConnectivityManager of
 * context.
 */
public final class Reporter {
    public final int kind;
    public final Object owner;
    public final Context context;

    public Reporter(int kind, Object owner, Context context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    public final Object get() {
        switch (kind) {
            case 6:
                return context.getSystemService(Context.CONNECTIVITY_SERVICE);
            default:
                // Any other kind throws when get is called, not when the Reporter is built; for
                // example, kind 3 fails on its first get.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
