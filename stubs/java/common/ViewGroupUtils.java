// Alias of android.view.LayoutInflater inflation with Kotlin's parameter null check (as R8 inlined it at the call sites).
package common;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupUtils {
    private ViewGroupUtils() {}

    public static View inflateWithCheck(ViewGroup parent, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot) {
        return ui.ViewInflater.inflate(parent, parameterName, layoutId, root, attachToRoot);
    }
}
