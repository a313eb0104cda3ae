/*
 * Pairs two TextViews where the first doubles as the root, so getRoot() returns tvFirst and the
 * binding has no separate container.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    public TwoTextBinding(@NonNull TextView rootView, @NonNull TextView tvSecond) {
        this.tvFirst = rootView;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return tvFirst;
    }

}
