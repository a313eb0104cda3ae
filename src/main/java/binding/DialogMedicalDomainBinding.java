/*
 * Holds the views of the medical-domain picker dialog: a back image button, a keyword field and
 * the list, all assigned once in the constructor.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_medical_domain: the views its callers use.
 */
public final class DialogMedicalDomainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final RecyclerView rvDomain;

  /**
   * This is an EditText despite the tv prefix, so it accepts user input that callers can read or
   * observe.
   */
  @NonNull
  public final EditText tvKeyword;

  public DialogMedicalDomainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack,
      @NonNull RecyclerView rvDomain,
      @NonNull EditText tvKeyword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvDomain = rvDomain;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
