/*
 * Adapter for the shipping timeline. For each position it picks one of three row kinds from the
 * item, creates the matching holder, and binds that holder from the same item. Tracking rows also
 * get the click listener passed in at construction.
 */
package app.retail.historydetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;

public final class TimelineAdapter extends RecyclerView.Adapter {
    private final List<TimelineItem2> items;
    private final View.OnClickListener trackingListener;

    /**
     * The list is kept by reference, so item count and lookups follow whatever list the caller
     * passed.
     */
    public TimelineAdapter(List<TimelineItem2> data,
                           View.OnClickListener trackingListener) {
        super();
        this.items = data;
        this.trackingListener = trackingListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineViewHolder timelineHolder = (TimelineViewHolder) holder;
        bindHolder(timelineHolder, position);
    }

    /**
     * Each holder subclass decides which of the item's fields it shows.
     */
    public void bindHolder(TimelineViewHolder holder, int position) {
        TimelineItem2 item = this.items.get(position);
        holder.bind(item);
    }

    // View types are the layout ids of the matching rows.
    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the date and tracking layouts falls through to an activity row.
        TimelineViewHolder holder;
        switch (viewType) {
            case R.layout.item_timeline_date:
                holder = new DateViewHolder(parent);
                break;
            case R.layout.item_timeline_tracking:
                holder = new TrackingViewHolder(parent, this.trackingListener);
                break;
            default:
                holder = new ActivityViewHolder(parent);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // isDate is checked first, then a null activity. For example, the order-tracking header
        // (null activity, date) gives a date row, the link item (null activity, not a date) gives
        // a tracking row, and an item with an activity that is not a date gives an activity row.
        TimelineItem2 item = this.items.get(position);
        return item.isDate() ? R.layout.item_timeline_date
                : item.getActivity() == null ? R.layout.item_timeline_tracking
                : R.layout.item_timeline_activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


}
