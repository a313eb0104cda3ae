/*
 * Builds the view set for a search suggestion screen: a LinearLayout root with a back button, a
 * keyword EditText, a clear button, an action text, a ProgressBar and a RecyclerView of keywords.
 * inflate creates the layout and hands the root to bind. bind finds each child by id and throws if
 * any is absent, so a caller gets either a full binding or an exception. The one-argument inflate
 * never attaches the view to a parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout activity_app_search_suggestion: the views its callers use.
 */
public final class SuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final EditText edtKeyword;
  @NonNull
  public final ImageView btnClear;
  @NonNull
  public final TextView tvAction;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView rclKeyword;

  public SuggestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText edtKeyword, @NonNull ImageView btnClear, @NonNull TextView tvAction,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rclKeyword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtKeyword = edtKeyword;
    this.btnClear = btnClear;
    this.tvAction = tvAction;
    this.progressBar = progressBar;
    this.rclKeyword = rclKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards only when
    // attachToParent is true. Inflating this way returns the inflated LinearLayout rather than the
    // parent, which bind relies on when it casts the root.
    View root = inflater.inflate(R.layout.activity_app_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionBinding bind(@NonNull View rootView) {
    // Looks the views up in a fixed order and keeps the id of the current lookup in id. When a
    // search returns null, the nested ifs fall through with id still naming the first absent view.
    int id = R.id.btnBack;
    ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack != null) {
      id = R.id.edtKeyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword != null) {
        id = R.id.btnClear;
        ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
          id = R.id.tvAction;
          TextView tvAction = ViewBindings.findChildViewById(rootView, id);
          if (tvAction != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              id = R.id.rclKeyword;
              RecyclerView rclKeyword = ViewBindings.findChildViewById(rootView, id);
              if (rclKeyword != null) {
                return new SuggestionBinding((LinearLayout) rootView, btnBack, edtKeyword, btnClear,
                    tvAction, progressBar, rclKeyword);
              }
            }
          }
        }
      }
    }
    // Turns that id into its full resource name for the message. For example, if edtKeyword is
    // absent, the exception names the edtKeyword id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
