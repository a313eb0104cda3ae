package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import w1.a_2;

/**
 * LinearLayout root with a single title TextView.
 */
public final class LinearTitleBinding implements a_2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  public LinearTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
