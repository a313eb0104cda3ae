/*
 * Holds a LinearLayout and a TextView supplied by the caller. The root field is named root rather
 * than rootView, and getRoot returns it with no lookup or inflation.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitledPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvName;

    public TitledPanelBinding(@NonNull LinearLayout root, @NonNull TextView tvName) {
        this.root = root;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
