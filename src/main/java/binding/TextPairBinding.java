/*
 * Holds two TextViews passed in by the caller. getRoot returns firstText itself, so the first text
 * view acts as the root, and secondTextView is reachable only through its field.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding
    implements ViewBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondTextView;

  public TextPairBinding(@NonNull TextView firstText, @NonNull TextView secondTextView) {
    this.firstText = firstText;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return firstText;
  }

}
