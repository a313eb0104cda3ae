/*
 * Timeline row for a date heading: it shows only the item's datetime text and ignores its
 * activity.
 */
package app.retail.historydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.fenmelio.velsaren.ai.R;

public final class DateViewHolder extends TimelineViewHolder {
    private final View containerView;
    private final TextView dateView;

    /**
     * The view must contain tvDate as a TextView, or the cast fails.
     */
    public DateViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
        View dateViewRaw = getContainerView().findViewById(R.id.tvDate);
        this.dateView = (TextView) dateViewRaw;
    }

    public DateViewHolder(ViewGroup parent) {
        this(inflateView(parent));
    }

    /**
     * Not attached to the parent, because RecyclerView adds the row itself.
     */
    private static View inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_date, parent, false);
        return view;
    }

    @Override
    public void bind(TimelineItem2 item) {
        // For date items, the datetime field holds the heading text, such as the order-tracking
        // header built by the view model.
        dateView.setText(item.getDatetime());
    }

    public View getContainerView() {
        return containerView;
    }
}
