/*
 * Turns layout fragment_order_medicine into an object whose fields give direct access to its
 * sixteen required views. These are container and control views, three RecyclerViews, three
 * TextViews and two view-more controls. inflate builds the tree and hands it to bind, which looks
 * up each ID in turn and builds the binding only if all are found. Otherwise it throws, naming the
 * first missing ID. getRoot returns the ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_order_medicine: the views its callers use.
 */
public final class FragmentOrderMedicineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Most fields here are typed as plain View, so callers needing a specific widget API must cast;
   * only the RecyclerViews and TextViews are typed more narrowly.
   */
  @NonNull
  public final View addContainer;

  @NonNull
  public final View addressContainer;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnUpload;

  @NonNull
  public final View briveVel;

  @NonNull
  public final View guideContainer;

  @NonNull
  public final View llHistoryPrescription;

  @NonNull
  public final View llShowRescription;

  /**
   * rclHistoryPrescriptions and rclPrescriptions are distinct RecyclerViews; each needs its own
   * adapter and layout manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rclHistoryPrescriptions;

  @NonNull
  public final RecyclerView rclPrescriptions;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMore;

  @NonNull
  public final View viewMoreHistory;

  /**
   * Stores seventeen views without checks; bind calls this only after every lookup succeeded, but
   * direct callers must ensure every argument is non-null themselves.
   */
  public FragmentOrderMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addContainer,
      @NonNull View addressContainer,
      @NonNull View btnBack,
      @NonNull View btnUpload,
      @NonNull View briveVel,
      @NonNull View guideContainer,
      @NonNull View llHistoryPrescription,
      @NonNull View llShowRescription,
      @NonNull RecyclerView rclHistoryPrescriptions,
      @NonNull RecyclerView rclPrescriptions,
      @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvAddress,
      @NonNull TextView tvAddressName,
      @NonNull TextView tvTitle,
      @NonNull View viewMore,
      @NonNull View viewMoreHistory) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.addressContainer = addressContainer;
    this.btnBack = btnBack;
    this.btnUpload = btnUpload;
    this.briveVel = briveVel;
    this.guideContainer = guideContainer;
    this.llHistoryPrescription = llHistoryPrescription;
    this.llShowRescription = llShowRescription;
    this.rclHistoryPrescriptions = rclHistoryPrescriptions;
    this.rclPrescriptions = rclPrescriptions;
    this.rvPhoto = rvPhoto;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvTitle = tvTitle;
    this.viewMore = viewMore;
    this.viewMoreHistory = viewMoreHistory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout parameters while the view stays detached; the addView
    // below is the only place it joins parent, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.fragment_order_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMedicineBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; with rvPhoto and tvTitle both
      // absent, the chain breaks at rvPhoto and tvTitle is never checked.
      id = R.id.addContainer;
      View addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }
      id = R.id.addressContainer;
      View addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }
      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnUpload;
      View btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      id = R.id.briveVel;
      View briveVel = ViewBindings.findChildViewById(rootView, id);
      if (briveVel == null) {
        break missingId;
      }
      id = R.id.guideContainer;
      View guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }
      id = R.id.llHistoryPrescription;
      View llHistoryPrescription = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryPrescription == null) {
        break missingId;
      }
      id = R.id.llShowRescription;
      View llShowRescription = ViewBindings.findChildViewById(rootView, id);
      if (llShowRescription == null) {
        break missingId;
      }
      id = R.id.rclHistoryPrescriptions;
      // The cast assumes the view under this ID is a RecyclerView; a different widget type under
      // this ID throws ClassCastException here instead of the missing-view error.
      RecyclerView rclHistoryPrescriptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rclHistoryPrescriptions == null) {
        break missingId;
      }
      id = R.id.rclPrescriptions;
      RecyclerView rclPrescriptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rclPrescriptions == null) {
        break missingId;
      }
      id = R.id.rvPhoto;
      RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvAddressName;
      TextView tvAddressName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.viewMore;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }
      id = R.id.viewMoreHistory;
      View viewMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreHistory == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups returned non-null; the cast also requires the root
      // itself to be a ConstraintLayout.
      return new FragmentOrderMedicineBinding((ConstraintLayout) rootView, addContainer, addressContainer, btnBack, btnUpload, briveVel, guideContainer, llHistoryPrescription, llShowRescription, rclHistoryPrescriptions, rclPrescriptions, rvPhoto, tvAddress, tvAddressName, tvTitle, viewMore, viewMoreHistory);
    }
    // Runs only after a break; getResourceName yields the qualified resource name, so the message
    // shows a name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
