/*
 * Inflates the supplier result layout and resolves its five child views in one pass, failing fast
 * when any is absent. inflate builds the view tree, looks up each id under the new root, and only
 * then constructs the holder, so a returned binding always has every field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout result_doctor_search: the supplier's header and its list of services.
 */
public final class ResultDoctorSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierIntro;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final LinearLayout llServices;

  public ResultDoctorSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvSupplierName, @NonNull TextView tvSupplierIntro,
      @NonNull TextView tvRating, @NonNull LinearLayout llServices) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierIntro = tvSupplierIntro;
    this.tvRating = tvRating;
    this.llServices = llServices;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the new root is not added to parent. parent only supplies layout
    // parameters, and the caller attaches the view itself.
    View rootView = inflater.inflate(R.layout.result_doctor_search, parent, false);
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup so that, after a break, it still names the view that was missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }
      id = R.id.tvSupplierIntro;
      TextView tvSupplierIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierIntro == null) {
        break missingId;
      }
      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }
      id = R.id.llServices;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
        break missingId;
      }
      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ResultDoctorSearchBinding((LinearLayout) rootView, btnBack, tvSupplierName,
          tvSupplierIntro, tvRating, llServices);
    }
    // Builds the message from the resource name. For example, a missing tvRating yields "Missing
    // required view with ID: <package>:id/tvRating". Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
