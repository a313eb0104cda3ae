/*
 * Wraps a FragmentContainerView as a ViewBinding without inflating anything. The caller supplies
 * the view, and getRoot returns exactly that instance.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding2 implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public FragmentContainerBinding2(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
