package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout fragment_order_medicine: the views its callers use.
 */
public final class FragmentOrderMedicineBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addContainer;

  @NonNull
  public final View addressContainer;

  @NonNull
  public final View btnUpload;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  public FragmentOrderMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addContainer,
      @NonNull View addressContainer,
      @NonNull View btnUpload,
      @NonNull TextView tvAddress,
      @NonNull TextView tvAddressName) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.addressContainer = addressContainer;
    this.btnUpload = btnUpload;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMedicineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addContainer;
      View addContainer = c_2.h(rootView, id);
      if (addContainer == null) {
        break missingId;
      }
      id = R.id.addressContainer;
      View addressContainer = c_2.h(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }
      id = R.id.btnUpload;
      View btnUpload = c_2.h(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) c_2.h(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvAddressName;
      TextView tvAddressName = (TextView) c_2.h(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }
      return new FragmentOrderMedicineBinding((ConstraintLayout) rootView, addContainer, addressContainer, btnUpload, tvAddress, tvAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
