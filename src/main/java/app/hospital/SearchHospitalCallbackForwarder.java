/*
 * Passes the b_2 value received by a to one of two screens. Opcode 0 sends it to
 * SearchHospitalActivity, and any other value sends it to AppointmentDetailFragment.
 */
package app.hospital;

import l6.b_2;
import l6.f_2;

import app.ui.dialog.AppointmentDetailFragment;

import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;

/** Forwards map-ready callbacks to the screen selected by the opcode. */
public final class SearchHospitalCallbackForwarder implements f_2 {
   public final int opcode;
   /**
    * Must match the opcode, an activity for 0 and a fragment otherwise, or the cast in a fails.
    */
   public final Object target;

   public SearchHospitalCallbackForwarder(int opcode, Object target) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final void a(b_2 map) {
      switch (opcode) {
         case 0:
            SearchHospitalActivity.dispatchGoogleMapReady((SearchHospitalActivity) target, map);
            break;
         default:
            AppointmentDetailFragment.forwardMapReady((AppointmentDetailFragment) target, map);
            break;
      }
   }
}
