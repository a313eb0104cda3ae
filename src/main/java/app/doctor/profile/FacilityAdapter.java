/*
 * Shows Facility entries in a RecyclerView from an internal list that starts empty. load replaces
 * that list's contents and refreshes every row, and bindItem hands each entry to
 * FacilityViewHolder.bind.
 */
package app.doctor.profile;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter. load copies entries in, so later changes to the caller's list are not
     * shown until load runs again, and getItemCount is 0 before the first load.
     */
    private final ArrayList<Facility> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((FacilityViewHolder) viewHolder, position);
    }

    @Override
    public FacilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new FacilityViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(FacilityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Facility facility = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(facility, "data[position]");
        holder.bind(facility);
    }

    public final void load(List<Facility> facilities) {
        Intrinsics.checkNotNullParameter(facilities, "facilities");
        this.items.clear();
        this.items.addAll(facilities);
        // A full refresh is used because the old and new contents are never compared.
        notifyDataSetChanged();
    }
}
