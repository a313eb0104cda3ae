/*
 * Common base for the date, activity and tracking row holders, so the adapter can bind any row
 * through one abstract bind call.
 */
package app.retail.historydetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {
    public TimelineViewHolder(View view) {
        super(view);
    }

    public abstract void bind(TimelineItem2 item);
}
