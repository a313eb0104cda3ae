/*
 * Text filter for a TagAdapter. performFiltering builds the matching list from the adapter's
 * originalItems, which it never changes. publishResults swaps that list into items and redraws, so
 * each new query starts from the full set.
 */
package chat;

import android.widget.Filter;

import app.tags.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filter of a TagAdapter: narrows the shown tags to those of originalItems that contain the typed
 * text (case-insensitive); an empty text shows them all.
 */
public final class ChatConfig extends Filter {
    private final TagAdapter adapter;

    public ChatConfig(TagAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<Object> matches = new ArrayList<>();
        // A null constraint counts as empty, and "  Heart " becomes "heart", which matches
        // "Heartbeat".
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        for (Object item : adapter.originalItems) {
            // Locale.ROOT keeps lowercasing independent of the device language, and String.valueOf
            // turns a null item into "null".
            if (query.isEmpty() || String.valueOf(item).toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
