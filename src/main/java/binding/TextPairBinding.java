package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Here the root itself is a TextView, alongside a second TextView.
 */
public final class TextPairBinding
    implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView secondTextView;

  public TextPairBinding(@NonNull TextView rootView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
