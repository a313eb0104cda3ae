/*
 * Flattens a timeline response into one list of display rows: each dated group adds a header row
 * for the date, then one row per status entry, in the response's order. loadTimelineItems uses the
 * shared stateless INSTANCE as its mapping function.
 */
package app.velsaren.listeners;

import java.util.ArrayList;
import java.util.List;

import app.retail.historydetail.TimelineItem2;

import vn.fenmelio.velsaren.view.retail.model.ShippingTimeline;
import vn.fenmelio.velsaren.view.retail.model.TimelineItem;
import vn.fenmelio.velsaren.view.retail.model.TimelineResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TimelineMapper extends Lambda implements Function1 {
   public static final TimelineMapper INSTANCE = new TimelineMapper();

   public TimelineMapper() {
      super(1);
   }

   public final ArrayList<TimelineItem2> toTimelineItems(TimelineResponse it) {
      ArrayList<TimelineItem2> result = new ArrayList<>();
      List<ShippingTimeline> timelines = it.getItems();
      // A null item list yields an empty result; two dates with 3 and 1 entries give 2 headers
      // plus 4 entries, 6 rows.
      if (timelines != null) {
         for (ShippingTimeline timeline : timelines) {
            // One header row for the date, then one row per status entry
            result.add(new TimelineItem2(timeline.getDate(), null, false, 6, null));
            for (TimelineItem item : timeline.getItems()) {
               result.add(new TimelineItem2(item.getTime(), item.getStatusDisplay(), false));
            }
         }
      }

      return result;
   }

   @Override
   public Object invoke(Object p1) {
      return this.toTimelineItems((TimelineResponse) p1);
   }
}
