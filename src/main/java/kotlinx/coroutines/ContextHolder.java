/*
 * Exposes a Context through getContext.
 */
package kotlinx.coroutines;

import app.context.Context;

public interface ContextHolder {
    Context getContext();
}
