/*
 * Holds one group-header row for a RecyclerView: the (parent, layoutId) constructor inflates the
 * row, the view constructor looks up its tvGroupName text view once, and bind writes an item's
 * name into it.
 */
package app.pickindex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    private final View containerView;
    private final TextView groupName;

    public GroupViewHolder(View view) {
        super(view);
        this.containerView = view;
        this.groupName = (TextView) getContainerView().findViewById(R.id.tvGroupName);
    }

    public GroupViewHolder(ViewGroup parent, int layoutId) {
        this(inflate(parent, layoutId));
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView, not the parent, attaches the row;
     * a null parent fails the check before any inflation.
     */
    private static View inflate(ViewGroup parent, int layoutId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026, parent, false\n        )");
        return view;
    }

    public View getContainerView() {
        return this.containerView;
    }

    /**
     * Only the name is shown; the item's other fields are ignored here.
     */
    public final void bind(IndexViewItem indexViewItem) {
        Intrinsics.checkNotNullParameter(indexViewItem, "value");
        this.groupName.setText(indexViewItem.getName());
    }
}
