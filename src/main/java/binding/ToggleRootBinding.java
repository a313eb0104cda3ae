/*
 * Binds either of two layouts through one class, choosing by constructor overload: one overload
 * takes a MaterialButton as mainView, the other a ConstraintLayout. Each constructor records in
 * variant which form it received. getRoot reads that number to decide whether the root is mainView
 * or the LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

// Shared by two layouts; variant tells which view is the root.
public final class ToggleRootBinding implements ViewBinding {
    /**
     * Only two values occur: 1 from the MaterialButton constructor and 0 from the ConstraintLayout
     * one.
     */
    public final int variant;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View mainView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View secondaryView;

    public ToggleRootBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mainView,
            @NonNull TextView textView, @NonNull TextView secondaryView) {
        variant = 1;
        this.rootView = rootView;
        this.mainView = mainView;
        this.textView = textView;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                // The cast holds because variant is 0 only in the constructor whose mainView
                // parameter is a ConstraintLayout.
                return (ConstraintLayout) mainView;
            default:
                return rootView;
        }
    }

    /**
     * Parameters come in a different order from the other constructor, so a call is matched to an
     * overload by argument types.
     */
    public ToggleRootBinding(@NonNull ConstraintLayout mainView, @NonNull ImageView secondaryView,
            @NonNull LinearLayout rootView, @NonNull TextView textView) {
        variant = 0;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
        this.rootView = rootView;
        this.textView = textView;
    }
}
