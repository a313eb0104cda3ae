/*
 * Pairs a CoordinatorLayout root with a BottomNavigationView so a screen can reach its navigation
 * bar. Both views come in through the constructor, and getRoot returns the CoordinatorLayout, not
 * the navigation view.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorNavBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  public CoordinatorNavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
