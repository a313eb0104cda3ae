/*
 * Wraps any View as a ViewBinding. The constructor stores the one view in both rootView and root,
 * so the two fields always hold the same object, and getRoot returns it.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /** The same view, under the name MedicalRecordActivity uses. */
    @NonNull
    public final View root;

    public SimpleRootBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
