/*
 * Inflates the item_loading layout and checks that its progress bar is present before wrapping the
 * LinearLayout root in a binding. Only the inflate factory validates the layout; the constructor
 * accepts any LinearLayout as it is.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class LoadingItemBinding implements ViewBinding {

    public final LinearLayout rootView;

    public LoadingItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoadingItemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the returned root
        // is not added to it.
        View rootView = inflater.inflate(R.layout.item_loading, parent, false);
        int id;
        missingId:
        {
            id = R.id.progressBarLoadMore;
            ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoadMore == null) {
                break missingId;
            }

            // The progress bar is only checked for presence; it is not kept in the binding.
            return new LoadingItemBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
