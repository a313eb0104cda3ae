/*
 * Holds typed references to a clinic and hospital picker's views: a search row with a text field
 * and clear icon, a close icon, an empty-state container and a suggestion list under a
 * RelativeLayout root. The caller supplies every view to the constructor, which just stores them;
 * getRoot returns that root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout bottom_sheet_pick_clinic_hospital: the views its callers use.
 */
public final class ClinicPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtInputKeyWord;

  @NonNull
  public final ImageView icClearText;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final LinearLayout llEmptyData;

  /**
   * Written with the fully qualified RecyclerView name even though the class is also imported;
   * both forms name the same type.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvSuggestClinicHospital;

  public ClinicPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtInputKeyWord,
      @NonNull ImageView icClearText,
      @NonNull ImageView imvClose,
      @NonNull LinearLayout linearLayoutSearch,
      @NonNull LinearLayout llEmptyData,
      @NonNull androidx.recyclerview.widget.RecyclerView rcvSuggestClinicHospital) {
    this.rootView = rootView;
    this.edtInputKeyWord = edtInputKeyWord;
    this.icClearText = icClearText;
    this.imvClose = imvClose;
    this.linearLayoutSearch = linearLayoutSearch;
    this.llEmptyData = llEmptyData;
    this.rcvSuggestClinicHospital = rcvSuggestClinicHospital;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
