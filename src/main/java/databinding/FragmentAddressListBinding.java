/*
 * Binds the address-list layout's views. bind takes an already inflated root, looks up ten
 * required children by resource id, then passes them with the root to the constructor, whose final
 * fields give callers typed access. The first child that cannot be found aborts binding with a
 * NullPointerException naming that id. A root that is not a ConstraintLayout fails the last cast
 * instead.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_address_list: the views its callers use.
 */
public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rclView;

  @NonNull
  public final View cardAddress;

  @NonNull
  public final TextView tvSelectedAddress;

  @NonNull
  public final View fabAdd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View btnCreateNew;

  @NonNull
  public final View btnNext;

  @NonNull
  public final View appbar;

  @NonNull
  public final View emptyListView;

  @NonNull
  public final View btnAddNewAddress;

  /**
   * Stores the views as given and checks none of them; bind is the path that first makes sure each
   * one exists.
   */
  public FragmentAddressListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rclView, @NonNull View cardAddress, @NonNull TextView tvSelectedAddress, @NonNull View fabAdd, @NonNull Toolbar toolbar, @NonNull View btnCreateNew, @NonNull View btnNext, @NonNull View appbar, @NonNull View emptyListView, @NonNull View btnAddNewAddress) {
    this.rootView = rootView;
    this.rclView = rclView;
    this.cardAddress = cardAddress;
    this.tvSelectedAddress = tvSelectedAddress;
    this.fabAdd = fabAdd;
    this.toolbar = toolbar;
    this.btnCreateNew = btnCreateNew;
    this.btnNext = btnNext;
    this.appbar = appbar;
    this.emptyListView = emptyListView;
    this.btnAddNewAddress = btnAddNewAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup returns null and control
    // leaves the block, the error below names exactly that view.
    int id;
    // Each failed lookup breaks out of this labelled block. Only a complete set of views reaches
    // the return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.rclView;
      // The RecyclerView type is inferred from this local, so a view of another class under this
      // id throws ClassCastException here rather than a missing-view error.
      RecyclerView rclView = ViewBindings.findChildViewById(rootView, id);
      if (rclView == null) {
        break missingId;
      }
      id = R.id.cardAddress;
      View cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }
      id = R.id.tvSelectedAddress;
      TextView tvSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAddress == null) {
        break missingId;
      }
      id = R.id.fabAdd;
      View fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.btnCreateNew;
      View btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }
      id = R.id.btnNext;
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.emptyListView;
      View emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }
      id = R.id.btnAddNewAddress;
      View btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
        break missingId;
      }
      // The root is cast only after all ten children were found. For example, if cardAddress is
      // missing, binding stops at its check with id set to R.id.cardAddress, and this cast is
      // never reached.
      return new FragmentAddressListBinding((ConstraintLayout) rootView, rclView, cardAddress, tvSelectedAddress, fabAdd, toolbar, btnCreateNew, btnNext, appbar, emptyListView, btnAddNewAddress);
    }
    // This String shares its name with the block label, which Java keeps in a separate namespace.
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
