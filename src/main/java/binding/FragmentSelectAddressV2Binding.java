/*
 * Binds an address search layout. inflate builds the view tree, and bind finds six required
 * children by ID before creating the binding through the public constructor. bind checks each
 * lookup in turn and stops at the first missing one, so the result either has every field set or
 * an exception is thrown. The public constructor skips those checks and accepts views found by
 * other means.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_select_address_v2: the views its callers use.
 */
public final class FragmentSelectAddressV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View containerNoData;

  @NonNull
  public final View containerNotFoundAddress;

  @NonNull
  public final View containerWelcome;

  @NonNull
  public final EditText edtInputKeyWord;

  @NonNull
  public final View icClearText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvSearchAddress;

  public FragmentSelectAddressV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View containerNoData,
      @NonNull View containerNotFoundAddress,
      @NonNull View containerWelcome,
      @NonNull EditText edtInputKeyWord,
      @NonNull View icClearText,
      @NonNull androidx.recyclerview.widget.RecyclerView rcvSearchAddress) {
    this.rootView = rootView;
    this.containerNoData = containerNoData;
    this.containerNotFoundAddress = containerNotFoundAddress;
    this.containerWelcome = containerWelcome;
    this.edtInputKeyWord = edtInputKeyWord;
    this.icClearText = icClearText;
    this.rcvSearchAddress = rcvSearchAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it.
    // Attachment is done below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_address_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressV2Binding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw below. Reaching
    // the return inside the block means every view was found.
    missingId: {
      id = R.id.containerNoData;
      View containerNoData = ViewBindings.findChildViewById(rootView, id);
      if (containerNoData == null) {
        break missingId;
      }
      id = R.id.containerNotFoundAddress;
      View containerNotFoundAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerNotFoundAddress == null) {
        break missingId;
      }
      id = R.id.containerWelcome;
      View containerWelcome = ViewBindings.findChildViewById(rootView, id);
      if (containerWelcome == null) {
        break missingId;
      }
      id = R.id.edtInputKeyWord;
      EditText edtInputKeyWord = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInputKeyWord == null) {
        break missingId;
      }
      id = R.id.icClearText;
      View icClearText = ViewBindings.findChildViewById(rootView, id);
      if (icClearText == null) {
        break missingId;
      }
      id = R.id.rcvSearchAddress;
      // No cast is written because findChildViewById infers its return type from the assignment
      // target.
      androidx.recyclerview.widget.RecyclerView rcvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchAddress == null) {
        break missingId;
      }
      return new FragmentSelectAddressV2Binding((ConstraintLayout) rootView, containerNoData, containerNotFoundAddress, containerWelcome, edtInputKeyWord, icClearText, rcvSearchAddress);
    }
    // For example, if containerWelcome is absent, id equals R.id.containerWelcome here and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
