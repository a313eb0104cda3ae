/*
 * A RecyclerView adapter that shows a filterable view of a list of SelectionItem. The constructor
 * copies every item into filteredItems and builds searchableNames, the diacritic-free names in the
 * same order. filter rebuilds filteredItems by matching the cleaned keyword, ignoring case,
 * against those names, then refreshes the whole list. Each view holder gets the same two colors
 * and listener and binds the item at its position in filteredItems.
 */
package app.location.province;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.event.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class SelectionAdapter extends RecyclerView.Adapter {
    private final OnItemClickListener listener;
    private final int textColor;
    private final int highlightColor;
    /**
     * The caller's list, kept rather than copied, so selected flags changed elsewhere appear on
     * the next bind.
     */
    private final List<SelectionItem> items;

    private final ArrayList<SelectionItem> filteredItems;
    // Names without diacritics, in the same order as items
    private final ArrayList<String> searchableNames;

    public SelectionAdapter(Context context, List<SelectionItem> data, OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.listener = listener;
        this.textColor = ContextCompat.getColor(context, R.color.color_333333);
        this.highlightColor = ContextCompat.getColor(context, R.color.color_1c75bc);
        this.filteredItems = new ArrayList<>();
        this.searchableNames = new ArrayList<>();

        this.filteredItems.addAll(data);
        Iterator<SelectionItem> iterator = data.iterator();

        while (iterator.hasNext()) {
            SelectionItem entry = iterator.next();
            this.searchableNames.add(AppUtils.removeDiacritics(entry.getName()));
        }
    }

    /**
     * Keeps the original order. For example, if only the cleaned names at positions 0 and 2
     * contain the cleaned keyword, filteredItems becomes items[0], items[2].
     */
    public final void filter(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.filteredItems.clear();

        String cleanKeyword = AppUtils.removeDiacritics(keyword);
        int index = 0;
        Iterator<String> iterator = this.searchableNames.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            // The index can only be negative after an int overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String name = (String) item;
            if (StringsKt.contains(name, cleanKeyword, true)) {
                // Relies on searchableNames and items having the same order and length, so one
                // index serves both.
                this.filteredItems.add(this.items.get(index));
            }

            ++index;
        }

        // Redraws every row because the filtered set can change anywhere.
        notifyDataSetChanged();
    }

    public void bindItem(SelectionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SelectionItem item = this.filteredItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "filter[position]");
        holder.bind(item);
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SelectionViewHolder(parent, this.textColor, this.highlightColor, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((SelectionViewHolder) holder, position);
    }
}
