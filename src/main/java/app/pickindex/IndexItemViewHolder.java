/*
 * Wraps one selectable item row: createBinding inflates item_mc_index and checks its three child
 * views, and bind sets background, separator, check icon and text from an item plus the corner
 * code chosen by IndexAdapter.
 */
package app.pickindex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemMcIndexBinding;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class IndexItemViewHolder extends RecyclerView.ViewHolder {
    private final ItemMcIndexBinding binding;

    public IndexItemViewHolder(ViewGroup viewGroup) {
        this(createBinding(viewGroup));
    }

    /**
     * missingId follows each lookup in turn, so the exception names the first of icCheck, tvName
     * or viewSeparator that the inflated layout lacks.
     */
    private static ItemMcIndexBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mc_index, viewGroup, false);
        int missingId = R.id.icCheck;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icCheck);
        if (imageView != null) {
            missingId = R.id.tvName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
            if (textView != null) {
                missingId = R.id.viewSeparator;
                View viewSeparator = ViewBindings.findChildViewById(view, R.id.viewSeparator);
                if (viewSeparator != null) {
                    return new ItemMcIndexBinding((FrameLayout) view, imageView, textView, viewSeparator);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final ItemMcIndexBinding getBinding() {
        return this.binding;
    }

    public final void bind(IndexViewItem indexViewItem, int corner, boolean readOnly) {
        int background;
        Intrinsics.checkNotNullParameter(indexViewItem, "value");
        ItemMcIndexBinding itemBinding = this.binding;
        // 4 is View.INVISIBLE and 0 View.VISIBLE: the separator is hidden under the last row of a
        // group (corner -1 or 2) but still keeps its space.
        itemBinding.viewSeparator.setVisibility((corner == -1 || corner == 2) ? 4 : 0);
        if (corner == -1) {
            background = R.drawable.bg_search;
        } else if (corner == 1) {
            background = R.drawable.bg_corner_top;
        } else if (corner != 2) {
            background = R.drawable.bg_corner_none;
        } else {
            background = R.drawable.bg_corner_bottom;
        }
        itemBinding.rootView.setBackgroundResource(background);
        itemBinding.tvName.setSelected(indexViewItem.isSelected());
        itemBinding.icCheck.setSelected(indexViewItem.isSelected());
        // In read-only mode only selected rows keep their check icon; unselected ones hide it.
        itemBinding.icCheck.setVisibility((readOnly && !indexViewItem.isSelected()) ? 4 : 0);
        itemBinding.tvName.setText(indexViewItem.getName());
    }

    public IndexItemViewHolder(ItemMcIndexBinding itemBinding) {
        super(itemBinding.rootView);
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        this.binding = itemBinding;
    }
}
