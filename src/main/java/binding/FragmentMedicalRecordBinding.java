/*
 * Holds the views of a medical record screen: a toolbar, tabs, a ViewPager, a RecyclerView named
 * rvYear and a nested ProgressBinding used as the loading view. The constructor stores what the
 * caller passes, and getRoot returns the LinearLayout root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_medical_record: the views its callers use.
 */
public final class FragmentMedicalRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  /** Same view as rootView. */
  public final LinearLayout root;

  /**
   * This is another binding object, not a View, so the loading views are reached through that
   * object rather than directly.
   */
  @NonNull
  public final ProgressBinding loadingView;

  @NonNull
  public final RecyclerView rvYear;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public FragmentMedicalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBinding loadingView,
      @NonNull RecyclerView rvYear,
      @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    // Both root and rootView are assigned from the same argument, so they always refer to one
    // LinearLayout.
    this.root = rootView;
    this.loadingView = loadingView;
    this.rvYear = rvYear;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
