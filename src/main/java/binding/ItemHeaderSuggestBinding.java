/*
 * Holds a header row whose outer linear-layout root wraps a second linear layout (layout) and a
 * title text view; fields are set once by the constructor, and getRoot returns the outer root, not
 * the inner layout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_header_suggest: the views its callers use.
 */
public final class ItemHeaderSuggestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTitle;

  public ItemHeaderSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
