/*
 * Holds the views of the province picker: a back ImageView, a keyword EditText and the province
 * list, stored once by the constructor.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_province_clinic: the views its callers use.
 */
public final class DialogProvinceClinicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvProvince;

  /**
   * This is an EditText despite its tv prefix, so its text is user input that callers can read or
   * observe.
   */
  @NonNull
  public final EditText tvKeyword;

  public DialogProvinceClinicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull RecyclerView rvProvince,
      @NonNull EditText tvKeyword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvProvince = rvProvince;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
