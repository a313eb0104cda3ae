/*
 * Routes clicks from four SearchHospitalActivity controls to the matching static dispatch method,
 * chosen by the action number fixed at construction: 0 back, 1 book, 2 appointment button, and any
 * other value locate.
 */
package app.hospital;

import android.view.View;

import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;

public final class SearchHospitalClickListener implements android.view.View.OnClickListener {
   public final int action;
   public final SearchHospitalActivity activity;

   public SearchHospitalClickListener(SearchHospitalActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      SearchHospitalActivity sup = this.activity;
      // Each explicit case returns at once. Only unlisted actions reach the locate handler, so any
      // other number becomes a locate click.
      switch (action) {
          case 0: {
              SearchHospitalActivity.dispatchBackClick(sup,view);
            return;
         }
          case 1: {
              SearchHospitalActivity.dispatchBookClick(sup,view);
            return;
         }
          case 2: {
              SearchHospitalActivity.dispatchAppointmentButton(sup,view);
            return;
         }
          default:
              SearchHospitalActivity.dispatchLocateClick(sup,view);
      }
   }
}
