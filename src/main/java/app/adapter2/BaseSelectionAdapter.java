/*
 * Keeps a full list of selection items and a filtered list, and the RecyclerView shows only the
 * filtered one. The constructor fills both lists, and load replaces the full list and reruns the
 * filter with the last query. The filter copies the full list under a lock, keeps the items whose
 * names contain the query, then replaces the filtered list and redraws. Each row's view type is
 * whatever getItemLayout returns, and that value is inflated as a layout resource. Every view
 * holder is cast to Callback and handed its item on bind.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.event.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.model.SelectionItem;

public abstract class BaseSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Both load and performFiltering synchronize on this list, so a reload cannot change it while
     * a filter pass copies it.
     */
    private final ArrayList<SelectionItem> allItems = new ArrayList<>();

    /**
     * Every position used by getItemCount, getItemViewType and onBindViewHolder indexes this list,
     * and only publishResults changes it after construction.
     */
    private final ArrayList<SelectionItem> filteredItems = new ArrayList<>();

    /**
     * Reapplied by load; for example, while "par" is the query, items loaded later show only if
     * they match "par".
     */
    private CharSequence constraint = "";

    public BaseSelectionAdapter(List<SelectionItem> list) {
        allItems.addAll(list);
        // Both lists start the same, so every item is shown before any filter runs.
        filteredItems.addAll(list);
    }

    public final void setConstraint(CharSequence constraint) {
        this.constraint = constraint;
    }

    public final void load(List<SelectionItem> items) {
        synchronized (this.allItems) {
            this.allItems.clear();
            this.allItems.addAll(items);
        }
        this.getFilter().filter(this.constraint);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders from createViewHolder must implement Callback, or this cast throws
        // ClassCastException.
        Callback callback = (Callback) holder;
        SelectionItem item = this.filteredItems.get(position);
        callback.onResult(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource to inflate
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return this.createViewHolder(v, viewType);
    }

    public static final ArrayList<SelectionItem> getAllItems(BaseSelectionAdapter adapter) {
        // Returns the live list, not a copy, so callers can lock on the same object that the
        // filter uses.
        return adapter.allItems;
    }

    public final ArrayList<SelectionItem> getFilteredItems() {
        return this.filteredItems;
    }

    /**
     * The result serves as both the view type and the layout resource id inflated in
     * onCreateViewHolder.
     */
    public abstract int getItemLayout(int position, SelectionItem item);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // A null query counts as empty, and an empty query keeps every item.
                String query = (constraint == null ? "" : constraint).toString();
                BaseSelectionAdapter.this.setConstraint(query);
                ArrayList<SelectionItem> filteredList = new ArrayList<>();
                ArrayList<SelectionItem> source;
                synchronized (getAllItems(BaseSelectionAdapter.this)) {
                    // The loop below works on this snapshot, so it runs without holding the lock.
                    source = new ArrayList<>(getAllItems(BaseSelectionAdapter.this));
                }
                if (query.length() == 0) {
                    filteredList.addAll(source);
                } else {
                    // Matching ignores diacritics and letter case
                    String strNoAccent = AppUtils.removeDiacritics(query);
                    for (SelectionItem item : source) {
                        // Case-insensitive substring test; for example, the query "AN" keeps a
                        // name containing "ban".
                        if (StringsKt.contains(AppUtils.removeDiacritics(item.getName()), strNoAccent, true)) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // A null result or null values leaves the shown list as it is; otherwise it is
                // replaced in full and every row is redrawn.
                if (results != null) {
                    Object values = results.values;
                    if (values != null) {
                        BaseSelectionAdapter.this.getFilteredItems().clear();
                        BaseSelectionAdapter.this.getFilteredItems().addAll((List<SelectionItem>) values);
                        BaseSelectionAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // Returns 0 when nothing matches the query.
        return this.filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        SelectionItem item = this.filteredItems.get(position);
        return this.getItemLayout(position, item);
    }
}
