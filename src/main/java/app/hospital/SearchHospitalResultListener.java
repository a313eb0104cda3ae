/*
 * Wraps one SearchHospitalActivity and forwards two unrelated callbacks to it, keeping no state
 * beyond that reference.
 */
package app.hospital;

import androidx.activity.result.ActivityResultCallback;

import n6.b_2;

import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;

/** Forwards map marker clicks and activity results to the activity. */
public final class SearchHospitalResultListener implements ActivityResultCallback, l6.a_2 {
   public final SearchHospitalActivity activity;

   public SearchHospitalResultListener(SearchHospitalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean a(b_2 marker) {
      // Returns the activity's boolean unchanged to the caller of a.
      return SearchHospitalActivity.dispatchMarkerClick(this.activity, marker);
   }

   @Override
   public final void onActivityResult(Object result) {
      // The result is cast to Boolean, so this listener fits only a contract that yields one.
      SearchHospitalActivity.dispatchPermissionResult(this.activity, (Boolean) result);
   }
}
