/*
 * Holds the views of a nurse profile screen: call, message and photo images, name and sub-content
 * texts, a RecyclerView of experience, and an included header wrapped as a ChatHeaderBinding. The
 * caller finds each view and builds the header binding, and the constructor stores them in
 * argument order.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_nurse_profile: the views its callers use.
 */
public final class NurseProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCall;

  @NonNull
  public final ImageView imvMessage;

  @NonNull
  public final ImageView imvNurse;

  /**
   * The field named include holds the nested header binding rather than a view.
   */
  @NonNull
  public final ChatHeaderBinding include;

  @NonNull
  public final RecyclerView rvExperience;

  @NonNull
  public final TextView tvNameNurse;

  @NonNull
  public final TextView tvSubContent;

  /**
   * Three ImageView and two TextView arguments share types, so their order must match the field
   * names.
   */
  public NurseProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvCall,
      @NonNull ImageView imvMessage,
      @NonNull ImageView imvNurse,
      @NonNull ChatHeaderBinding include,
      @NonNull RecyclerView rvExperience,
      @NonNull TextView tvNameNurse,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.imvCall = imvCall;
    this.imvMessage = imvMessage;
    this.imvNurse = imvNurse;
    this.include = include;
    this.rvExperience = rvExperience;
    this.tvNameNurse = tvNameNurse;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
