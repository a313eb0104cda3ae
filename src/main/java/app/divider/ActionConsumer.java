/*
 * Routes each value that reaches this RxJava consumer to one of several static forwarding methods,
 * passing along the stored Kotlin function. The int fixed at construction picks the method. The
 * consumer keeps no other state, and each accept call is one switch followed by a return.
 * CityPickerDialog builds it with id 0 so that keyword emissions reach its search function.
 */
package app.divider;

import vn.fenmelio.velsaren.view.get_sample.ServiceDetailFragment;
import vn.fenmelio.velsaren.view.get_sample.ServiceFragment;
import vn.fenmelio.velsaren.view.get_sample.ServiceItemListener;
import vn.fenmelio.velsaren.view.get_sample.ServiceListFragment;
import io.reactivex.functions.Consumer;

// Shared consumer; id selects which handler receives the value.
public final class ActionConsumer implements Consumer {
   /**
    * Values 0 to 12 each select their own case; anything else, including 13 or a negative number,
    * takes the default branch.
    */
   public final int id;

   /**
    * Passed unchanged as the first argument of whichever forwarding method the id selects.
    */
   public final kotlin.jvm.functions.Function1 handler;

   public ActionConsumer(int id, kotlin.jvm.functions.Function1 handler) {
      this.id = id;
      this.handler = handler;
   }

   @Override
   public final void accept(Object value) {
      switch (this.id) {

         case 0:
            CityPickerDialog.handleSearchResult(this.handler, value);
            return;
         case 1:
            ServiceDetailFragment.access$invokeListener(this.handler, value);
            return;
         case 2:
            ServiceDetailFragment.access$invokeHandler(this.handler, value);
            return;
         case 3:
            ServiceFragment.dispatchResult(this.handler, value);
            return;
         case 4:
            ServiceItemListener.dispatchCallback(this.handler, value);
            return;
         case 5:
            ServiceItemListener.dispatchCallback2(this.handler, value);
            return;
         case 6:
            LocationViewModel.dispatchSeventh(this.handler, value);
            return;
         case 7:
            LocationViewModel.dispatchEighth(this.handler, value);
            return;
         case 8:
            LocationViewModel.dispatchThird(this.handler, value);
            return;
         case 9:
            LocationViewModel.dispatchFourth(this.handler, value);
            return;
         case 10:
            LocationViewModel.dispatchFifth(this.handler, value);
            return;
         case 11:
            LocationViewModel.dispatchSixth(this.handler, value);
            return;
         case 12:
            LocationViewModel.dispatchFirst(this.handler, value);
            return;
         default:
            LocationViewModel.dispatchSecond(this.handler, value);
      }
   }
}
