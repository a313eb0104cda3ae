/*
 * Binds the health consultant screen's views: a back button, a clear button, a search field, an
 * advice list and a result count, under a LinearLayout root. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up each view in turn and throws, naming the first
 * one absent; otherwise it returns the binding. getRoot gives the LinearLayout to use as the
 * screen's content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout activity_recommend_health_consultant (RecommendHealthConsultantActivity).
 */
public final class ConsultantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView rvHealthAdvice;

  @NonNull
  public final TextView tvResultCount;

  public ConsultantBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnClear,
      @NonNull EditText edtSearch, @NonNull RecyclerView rvHealthAdvice, @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.edtSearch = edtSearch;
    this.rvHealthAdvice = rvHealthAdvice;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from any
   * container, which suits a view set directly as a screen's content.
   */
  @NonNull
  public static ConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, not parent; it is
    // added only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_health_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic here, so the result is assigned to ImageView with no explicit
      // cast. A wrong view type still fails with ClassCastException at the assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      id = R.id.rvHealthAdvice;
      RecyclerView rvHealthAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthAdvice == null) {
        break missingId;
      }
      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }
      // Built only after all five lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new ConsultantBinding((LinearLayout) rootView, btnBack, btnClear, edtSearch, rvHealthAdvice, tvResultCount);
    }
    // The integer ID left from the failed lookup becomes a readable resource name in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
