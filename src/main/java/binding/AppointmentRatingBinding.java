/*
 * Groups six views in final fields a to f, assigned once in constructor argument order: a
 * LinearLayout, MaterialButton, EditText, ImageView, RatingBar and TextView.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_appointment_history: the views its callers use.
 */
public final class AppointmentRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final MaterialButton b;

  @NonNull
  public final EditText c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final RatingBar e;

  @NonNull
  public final TextView f;

  public AppointmentRatingBinding(@NonNull LinearLayout a,
      @NonNull MaterialButton b,
      @NonNull EditText c,
      @NonNull ImageView d,
      @NonNull RatingBar e,
      @NonNull TextView f) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  /**
   * Returns a, the LinearLayout taken first by the constructor; the other five fields are
   * reachable only by reading them directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return a;
  }
}
