/*
 * Shows a grouped list of IndexViewItem rows, with header rows and item rows in two layouts.
 * setData fills both the full and the visible list; filter builds a keyword-matched list from the
 * full one, and updateFilter swaps a list into the visible one and redraws. onBindViewHolder reads
 * each row's neighbours to pick its corner shape, and taps reach the listener unless the adapter
 * is read-only.
 */
package app.pickindex;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.event.AppUtils;
import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * allItems keeps the unfiltered rows; filteredItems is what getItemCount, getItemViewType and
 * onBindViewHolder index into.
 */
public final class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<IndexViewItem> allItems = new ArrayList<>();
    private final ArrayList<IndexViewItem> filteredItems = new ArrayList<>();
    /**
     * Index of the last visible row, reset to size - 1 whenever filteredItems is refilled (-1 for
     * an empty list).
     */
    private int lastPosition;
    private boolean readOnly;
    private OnItemClickListener listener;

    /**
     * The position passed on is the one captured at bind time; the tap is dropped when readOnly is
     * set or no listener is registered.
     */
    private static void handleItemClick(IndexAdapter indexAdapter, int position, IndexViewItem indexViewItem, View view) {
        OnItemClickListener onItemClickListener;
        Intrinsics.checkNotNullParameter(indexAdapter, "this$0");
        Intrinsics.checkNotNullParameter(indexViewItem, "$value");
        if (indexAdapter.readOnly || (onItemClickListener = indexAdapter.listener) == null) {
            return;
        }
        onItemClickListener.onItemClick(position, indexViewItem);
    }

    /**
     * Returns allItems itself when groups is null or the keyword is empty, otherwise a new list;
     * adapter state is never changed here.
     */
    public final List<IndexViewItem> filter(List<IndexViewItem> groups, String keyword) {
        boolean isEmpty;
        String normalized;
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        if (groups != null) {
            if (keyword.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                // Only the keyword is lowercased and passed through AppUtils.removeDiacritics;
                // contains runs with ignoreCase false, so the stored search values are compared as
                // they are.
                normalized = keyword.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(normalized, "this as java.lang.String).toLowerCase()");
                normalized = AppUtils.removeDiacritics(normalized);
                ArrayList<IndexViewItem> arrayList = new ArrayList<>();
                Iterator<IndexViewItem> it = this.allItems.iterator();
                int lastGroupIndex = -1;
                while (it.hasNext()) {
                    IndexViewItem indexViewItem = it.next();
                    boolean matches = false;
                    // Rows with groupIndex -1 never match, so they drop out of every keyword
                    // result.
                    if (indexViewItem.getGroupIndex() != -1) {
                        if (StringsKt.contains(indexViewItem.getGrSearchValue(), normalized, false) || (indexViewItem.getSearchValue() != null && StringsKt.contains(indexViewItem.getSearchValue(), normalized, false))) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        // Put the group header before the first match of each group.
                        if (indexViewItem.getGroupIndex() != lastGroupIndex) {
                            arrayList.add(groups.get(indexViewItem.getGroupIndex()));
                            lastGroupIndex = indexViewItem.getGroupIndex();
                        }
                        arrayList.add(indexViewItem);
                    }
                }
                return arrayList;
            }
        }
        return this.allItems;
    }

    /**
     * Pass notify false to fill both lists without redrawing yet.
     */
    public final void setData(List<IndexViewItem> list, boolean notify) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.allItems.clear();
        this.filteredItems.clear();
        this.allItems.addAll(list);
        this.filteredItems.addAll(list);
        this.lastPosition = this.filteredItems.size() - 1;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    // Bit 2 of mask makes notify take its default value, true.
    public static void setData$default(IndexAdapter indexAdapter, List<IndexViewItem> list, boolean notify, int mask, Object unused) {
        indexAdapter.setData(list, (mask & 2) != 0 ? true : notify);
    }

    /**
     * Only the visible list changes, so a later filter still searches everything given to setData.
     */
    public final void updateFilter(List<IndexViewItem> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.filteredItems.clear();
        this.filteredItems.addAll(list);
        this.lastPosition = this.filteredItems.size() - 1;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
        this.listener = onItemClickListener;
    }

    public final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int corner;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bind(this.filteredItems.get(position));
        } else if (holder instanceof IndexItemViewHolder) {
            final IndexViewItem indexViewItem = this.filteredItems.get(position);
            ((IndexItemViewHolder) holder).getBinding().rootView.setOnClickListener(view -> handleItemClick(this, position, indexViewItem, view));
            // The last visible row counts as followed by a group, so it gets a bottom corner.
            boolean previousIsGroup = this.filteredItems.get(position - 1).isGroup();
            boolean nextIsGroup = position == this.lastPosition || this.filteredItems.get(position + 1).isGroup();
            // -1: only item of its group, 1: first, 2: last, 0: in between
            if (previousIsGroup && nextIsGroup) {
                corner = -1;
            } else if (previousIsGroup) {
                corner = 1;
            } else if (nextIsGroup) {
                corner = 2;
            } else {
                corner = 0;
            }
            IndexItemViewHolder indexItemViewHolder = (IndexItemViewHolder) holder;
            indexItemViewHolder.bind(indexViewItem, corner, this.readOnly);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View types are layout resource IDs from getItemViewType, so the group branch inflates
        // the viewType it got and every other type gets an item row.
        if (viewType == R.layout.item_mc_group) {
            return new GroupViewHolder(viewGroup, viewType);
        }
        return new IndexItemViewHolder(viewGroup);
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.filteredItems.get(position).isGroup()) {
            return R.layout.item_mc_group;
        }
        return R.layout.item_mc_index;
    }
}
