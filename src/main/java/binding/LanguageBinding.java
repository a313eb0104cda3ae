/*
 * Holds the root ConstraintLayout, a nested ChatHeaderBinding and a RecyclerView of one inflated
 * layout, all passed in already found; getRoot hands back the first of them.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_language: the views its callers use.
 */
public final class LanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final ChatHeaderBinding b;

  @NonNull
  public final RecyclerView c;

  public LanguageBinding(@NonNull ConstraintLayout a,
      @NonNull ChatHeaderBinding b,
      @NonNull RecyclerView c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns field a, the ConstraintLayout given first to the constructor.
    return a;
  }
}
