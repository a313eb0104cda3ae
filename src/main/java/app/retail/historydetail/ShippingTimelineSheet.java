/*
 * Bottom sheet that lists an order's shipping timeline. Launcher.show packs the timeline and
 * tracking link into fragment arguments and shows the sheet. onViewCreated reads them back,
 * falling back to an empty list and an empty link, and binds a vertical list through
 * TimelineAdapter. Tracking rows get a ClickDispatcher built from this sheet and the link, and
 * opening the link fires an ACTION_VIEW intent.
 */
package app.retail.historydetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.TrackedBottomSheetFragment;

import decoration.SpacingItemDecoration;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;

public final class ShippingTimelineSheet extends TrackedBottomSheetFragment {
    public static final Launcher Launcher = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The timeline is copied into an ArrayList because putParcelableArrayList requires one;
         * this works since TimelineItem2 is Parcelable. Arguments are kept across fragment
         * recreation, so the sheet can rebuild its list. No tag is passed to show.
         */
        public static void show(FragmentManager fm, List<TimelineItem2> timeline,
                               String trackingLink) {
            Bundle args = new Bundle();
            // The keys "data" and "tracking_link" must match the ones read in onViewCreated.
            args.putParcelableArrayList("data", new ArrayList<>(timeline));
            args.putString("tracking_link", trackingLink);
            ShippingTimelineSheet sheet = new ShippingTimelineSheet();
            sheet.setArguments(args);
            sheet.show(fm, null);
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_shipping_timeline,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle argument = getArguments();
        List<TimelineItem2> timeline = argument != null
                ? argument.getParcelableArrayList("data") : null;
        // With no arguments or no stored list, the adapter gets an empty list and shows no rows.
        if (timeline == null) {
            timeline = EmptyList.INSTANCE;
        }

        Bundle arguments = getArguments();
        // With arguments present, getString returns "" for a missing or null link, so the null
        // check below only catches a sheet without arguments.
        String trackingLink = arguments != null
                ? arguments.getString("tracking_link", "") : null;
        if (trackingLink == null) {
            trackingLink = "";
        }

        // One listener holds the link, so every tracking row opens that same link, whatever text
        // the row displays.
        ClickDispatcher trackingListener = new ClickDispatcher(10, this, trackingLink);
        TimelineAdapter adapter = new TimelineAdapter(timeline, trackingListener);
        RecyclerView timelineView = (RecyclerView) view.findViewById(R.id.rclTimeline);

        timelineView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        Context context = requireContext();
        // Index -1 appends this decoration after any already added.
        timelineView.addItemDecoration(new SpacingItemDecoration(context, 0, 10), -1);
        timelineView.setAdapter(adapter);
    }

    /**
     * Parses the link into a URI and starts an ACTION_VIEW activity from the sheet.
     */
    private static final void openTrackingLink(ShippingTimelineSheet sheet,
                                               String trackingLink, View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(trackingLink));
        sheet.startActivity(intent);
    }

    // Entry point used by the tracking click listener.
    public static void trackingClickBridge(ShippingTimelineSheet sheet, String trackingLink, View view) {
        openTrackingLink(sheet, trackingLink, view);
    }
}
