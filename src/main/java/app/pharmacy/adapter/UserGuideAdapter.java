/*
 * Lists user-guide steps as numbered rows with a dotted connector between consecutive steps. load
 * replaces the step texts, and onCreateViewHolder inflates and checks the row layout. bindItem
 * works out the step number and whether the row is last, then hands both to UserGuideViewHolder.
 */
package app.pharmacy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.attrs.ToastUtils;
import androidx.viewbinding.ViewBindings;
import binding.ItemUserGuideBinding;
import vn.fenmelio.velsaren.ai.R;

public final class UserGuideAdapter extends RecyclerView.Adapter {

    private final ArrayList<String> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((UserGuideViewHolder) holder, position);
    }

    public void bindItem(UserGuideViewHolder holder, int position) {
        // Numbers are one-based, so position 0 shows "1". isLast is true only for the final index,
        // such as position 3 of 4 items, and hides the connector there.
        String stepNumber = String.valueOf(position + 1);
        String description = items.get(position);
        boolean isLast = (position == items.size() - 1);
        holder.bind(stepNumber, description, isLast);
    }

    @Override
    public UserGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = ToastUtils.getLayoutInflater(parent.getContext());
        View view = inflater.inflate(R.layout.item_user_guide, parent, false);
        // id tracks the view being checked, so the exception names the first missing one among
        // tvIndex, tvStep and vDottedLine.
        int id = R.id.tvIndex;

        TextView tvIndex = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvIndex != null) {
            id = R.id.tvStep;
            TextView tvStep = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvStep != null) {
                id = R.id.vDottedLine;
                ImageView vDottedLine = (ImageView) ViewBindings.findChildViewById(view, id);
                if (vDottedLine != null) {
                    ItemUserGuideBinding binding = new ItemUserGuideBinding(
                            vDottedLine,
                            (LinearLayout) view,
                            tvIndex,
                            tvStep
                    );

                    return new UserGuideViewHolder(binding);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Copies the strings into the adapter's own list, so later changes to the argument do not
     * affect it, and then renumbers every row.
     */
    public final void load(List<String> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
