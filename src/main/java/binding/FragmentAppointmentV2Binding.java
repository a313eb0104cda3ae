/*
 * Groups a tab strip, a ViewPager2 and a nested header binding for one screen. The tab strip and
 * the pager are not linked here, so a caller must connect them, for example with a
 * TabLayoutMediator, for the tabs to follow the pages.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_appointment_v2: the views its callers use.
 */
public final class FragmentAppointmentV2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ChatHeaderBinding include10;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ViewPager2 viewPagerAppointment;

  public FragmentAppointmentV2Binding(@NonNull View rootView,
      @NonNull ChatHeaderBinding include10,
      @NonNull TabLayout tabLayout2,
      @NonNull ViewPager2 viewPagerAppointment) {
    this.rootView = rootView;
    this.include10 = include10;
    this.tabLayout2 = tabLayout2;
    this.viewPagerAppointment = viewPagerAppointment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
