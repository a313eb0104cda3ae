/*
 * Timeline row for an ordinary activity entry. It inflates the activity layout, finds its time and
 * activity text views once, and fills both from a TimelineItem2 on each bind.
 */
package app.retail.historydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.fenmelio.velsaren.ai.R;

public final class ActivityViewHolder extends TimelineViewHolder {
    private final View containerView;
    private final TextView timeView;
    private final TextView activityView;

    /**
     * The view must contain tvTime and tvActivity as TextViews, or the casts fail and bind has
     * nothing to write into.
     */
    public ActivityViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
        View timeViewRaw = getContainerView().findViewById(R.id.tvTime);
        this.timeView = (TextView) timeViewRaw;
        View activityViewRaw = getContainerView().findViewById(R.id.tvActivity);
        this.activityView = (TextView) activityViewRaw;
    }

    public ActivityViewHolder(ViewGroup parent) {
        this(inflateView(parent));
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
     * layout params.
     */
    private static View inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_activity, parent, false);
        return view;
    }

    @Override
    public void bind(TimelineItem2 item) {
        // The adapter sends only non-date items with a non-null activity here, so both texts are
        // set.
        timeView.setText(item.getDatetime());
        activityView.setText(item.getActivity());
    }

    public View getContainerView() {
        return containerView;
    }
}
