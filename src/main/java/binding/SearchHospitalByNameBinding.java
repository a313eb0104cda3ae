/*
 * Holds the clinic picker's back button, close icon, keyword field and result list under a
 * LinearLayout root. It has no inflate or bind method, so every reference comes from the
 * constructor's caller.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_search_hospital_by_name (the clinic picker dialog); the dialog
 * looks its views up itself and builds this holder.
 */
public final class SearchHospitalByNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RecyclerView rvListRatingHospital;

  /**
   * Typed EditText despite the tv prefix, so it accepts typing; its current text is read with
   * getText.
   */
  @NonNull
  public final EditText tvKeyword;

  public SearchHospitalByNameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton btnBack,
      @NonNull ImageView imvClose, @NonNull RecyclerView rvListRatingHospital, @NonNull EditText tvKeyword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvClose = imvClose;
    this.rvListRatingHospital = rvListRatingHospital;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
