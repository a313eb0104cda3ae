/*
 * Wraps an existing LinearLayoutCompat root together with a SelectableView; getRoot returns the
 * container, and neither view is looked up or checked here.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.fenmelio.velsaren.view.private_custom_service.customView.SelectableView;
import androidx.viewbinding.ViewBinding;

public final class SelectableItemBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final SelectableView selectable;

    public SelectableItemBinding(LinearLayoutCompat rootView,
                                 SelectableView selectable) {
        this.rootView = rootView;
        this.selectable = selectable;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
