/*
 * Shows suggestions in a RecyclerView, one row per list element, each with the suggestion's name
 * and its one-based position. The adapter stores the list reference it was given, so later changes
 * to that list show only after the RecyclerView is told to rebind.
 */
package suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Suggestion;

/**
 * Adapter showing a numbered list of suggestions.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter {

    private final List<Suggestion> items;

    public static final class SuggestionViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView countView;

        public SuggestionViewHolder(View item) {
            super(item);
            // Both IDs must exist in the row layout. If one is missing, findViewById gives null
            // and binding that row fails when it calls setText.
            View findViewById = item.findViewById(R.id.tvContent);
            nameView = (TextView) findViewById;
            View findViewById2 = item.findViewById(R.id.tvCount);
            this.countView = (TextView) findViewById2;
        }

        public final TextView getCountView() {
            return this.countView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    /**
     * The number comes from the adapter position, not from the suggestion itself: position 0 shows
     * "1." and position 4 shows "5.".
     */
    public void bindSuggestion(SuggestionViewHolder holder, int i) {
        Suggestion suggestion = this.items.get(i);
        holder.getNameView().setText(suggestion.getName());
        holder.getCountView().setText(String.valueOf(i + 1) + ".");
    }

    public SuggestionAdapter(List<Suggestion> listData) {
        super();
        items = listData;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same row layout is used for every view type.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_assign, viewGroup, false);
        return new SuggestionViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SuggestionViewHolder instances.
        bindSuggestion(((SuggestionViewHolder) holder), position);
    }
}
