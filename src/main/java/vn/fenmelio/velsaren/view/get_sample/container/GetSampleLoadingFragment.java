/*
 * Entry fragment shown in GetSampleContainerActivity that closes the host activity when shown a
 * second time. On view creation it wires the toolbar's navigation button to finish the activity,
 * then reads the host's booking flag. The first time, it sets the flag and stays. Any later
 * creation while the flag is set finishes the activity at once. The flag lives on the activity, so
 * every instance of this fragment in that activity sees the same state.
 */
package vn.fenmelio.velsaren.view.get_sample.container;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.velsaren.listeners.ClickRouter;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class GetSampleLoadingFragment extends Fragment {
   /**
    * getActivity returns null once the fragment is detached, and in that case the click does
    * nothing.
    */
   private static final void onViewCreated$lambda0(GetSampleLoadingFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_get_sample_loading, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ((Toolbar)view.findViewById(R.id.toolbar)).setNavigationOnClickListener(new ClickRouter(23, this));
      FragmentActivity activity = this.getActivity();
      // Hosts of any other type skip the flag check, so for them the fragment never closes itself.
      if (activity instanceof GetSampleContainerActivity) {
         if (((GetSampleContainerActivity)activity).getBookingFlag()) {
            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
               currentActivity.finish();
            }
         } else {
            ((GetSampleContainerActivity)activity).setBookingFlag(true);
         }
      }

   }

   /**
    * Public entry to the private navigation handler, for callers outside this class.
    */
   public static void onNavigationClick(GetSampleLoadingFragment fragment, View view) {
      onViewCreated$lambda0(fragment, view);
   }
}
