/*
 * Holds five views of a delete-account warning dialog under single-letter fields: a
 * RelativeLayout, two MaterialButtons, an ImageView and a TextView. The constructor stores them as
 * given, and getRoot returns a.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_warning_delete_account_dialog: the views its callers use.
 */
public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout a;

  /**
   * b and c share the type MaterialButton, so only the constructor's argument order tells them
   * apart.
   */
  @NonNull
  public final MaterialButton b;

  @NonNull
  public final MaterialButton c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  public DeleteAccountBinding(@NonNull RelativeLayout a,
      @NonNull MaterialButton b,
      @NonNull MaterialButton c,
      @NonNull ImageView d,
      @NonNull TextView e) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }
}
