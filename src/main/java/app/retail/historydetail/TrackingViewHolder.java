/*
 * Timeline row for a tracking link. It shows the item's datetime text in tvTracking, and the
 * parent-based constructor attaches the given click listener to that same view.
 */
package app.retail.historydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.fenmelio.velsaren.ai.R;

public final class TrackingViewHolder extends TimelineViewHolder {
    private final View containerView;
    private final TextView trackingView;

    /**
     * The view must contain tvTracking as a TextView. This constructor sets no click listener.
     */
    public TrackingViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
        View view = getContainerView().findViewById(R.id.tvTracking);
        this.trackingView = (TextView) view;
    }

    /**
     * The listener is set after delegating, so the row is already inflated. The lookup finds the
     * same view that the delegate constructor stored.
     */
    public TrackingViewHolder(ViewGroup parent, View.OnClickListener onClickListener) {
        this(inflateView(parent));
        View view = getContainerView().findViewById(R.id.tvTracking);
        view.setOnClickListener(onClickListener);
    }

    private static View inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_tracking, parent, false);
        return view;
    }

    @Override
    public void bind(TimelineItem2 item) {
        // For tracking items built by loadTimeline, datetime holds the tracking link itself.
        this.trackingView.setText(item.getDatetime());
    }

    public View getContainerView() {
        return this.containerView;
    }
}
