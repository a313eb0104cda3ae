/*
 * Binds a payment details view that has already been inflated, with a ScrollView at its root, and
 * keeps the bank container and eight text views. Unlike the inflate methods elsewhere in this
 * package, bind takes a view the caller already has. It checks that every required id exists under
 * that view in a fixed order and throws naming the first one it cannot find. The constructor
 * stores the kept views unchanged, and getRoot returns the ScrollView.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class PaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * btnCopyAccountNumber and btnPaymentCode are typed as TextView, so the layout entries behind
   * them must be TextView or a subclass for the casts in bind to succeed.
   */
  @NonNull
  public final TextView btnCopyAccountNumber;

  @NonNull
  public final TextView btnPaymentCode;

  /**
   * containerBank is the only ConstraintLayout that is kept; constraintLayout4 and
   * constraintLayout5 are looked up with the same type and then dropped.
   */
  @NonNull
  public final ConstraintLayout containerBank;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtNote2;

  @NonNull
  public final TextView txtOwnerAccount;

  @NonNull
  public final TextView txtPaymentCode;

  @NonNull
  public final TextView txtPriceDisplay;

  public PaymentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnCopyAccountNumber, @NonNull TextView btnPaymentCode,
      @NonNull ConstraintLayout containerBank, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtBankName, @NonNull TextView txtNote2, @NonNull TextView txtOwnerAccount,
      @NonNull TextView txtPaymentCode, @NonNull TextView txtPriceDisplay) {
    this.rootView = rootView;
    this.btnCopyAccountNumber = btnCopyAccountNumber;
    this.btnPaymentCode = btnPaymentCode;
    this.containerBank = containerBank;
    this.txtAccountNumber = txtAccountNumber;
    this.txtBankName = txtBankName;
    this.txtNote2 = txtNote2;
    this.txtOwnerAccount = txtOwnerAccount;
    this.txtPaymentCode = txtPaymentCode;
    this.txtPriceDisplay = txtPriceDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind does not inflate anything, so rootView must already hold the payment layout; a view from
   * another layout fails at the first id it lacks.
   */
  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks to the throw below with id still holding the id that failed. For
    // example, if both button ids are found but constraintLayout4 is not, the message names
    // constraintLayout4, even if ids checked later are also missing.
    missingId: {
      id = R.id.btn_copy_account_number;
      TextView btnCopyAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAccountNumber == null) {
        break missingId;
      }

      id = R.id.btn_payment_code;
      TextView btnPaymentCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentCode == null) {
        break missingId;
      }

      // constraintLayout4, constraintLayout5, linearLayout11, sub_content1 to sub_content3 and
      // textView60 to textView74 must all exist, though none of them is stored.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // container_bank is checked between the layouts that are not kept, so reordering these
      // lookups changes which id is reported when more than one is missing.
      id = R.id.container_bank;
      ConstraintLayout containerBank = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBank == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.sub_content1;
      TextView subContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subContent1 == null) {
        break missingId;
      }

      id = R.id.sub_content2;
      TextView subContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subContent2 == null) {
        break missingId;
      }

      id = R.id.sub_content3;
      TextView subContent3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subContent3 == null) {
        break missingId;
      }

      // Only textView60, textView70, textView71 and textView74 are looked up; the numbers in
      // between are not checked.
      id = R.id.textView60;
      TextView textView60 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      // From here to txt_price_display, each view that is found is also passed to the constructor.
      id = R.id.txt_account_number;
      TextView txtAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_note_2;
      TextView txtNote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNote2 == null) {
        break missingId;
      }

      id = R.id.txt_owner_account;
      TextView txtOwnerAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerAccount == null) {
        break missingId;
      }

      id = R.id.txt_payment_code;
      TextView txtPaymentCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentCode == null) {
        break missingId;
      }

      id = R.id.txt_price_display;
      TextView txtPriceDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDisplay == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a ScrollView; otherwise it
      // throws ClassCastException after all id checks have passed.
      return new PaymentDetailsBinding((ScrollView) rootView, btnCopyAccountNumber, btnPaymentCode,
          containerBank, txtAccountNumber, txtBankName, txtNote2, txtOwnerAccount, txtPaymentCode,
          txtPriceDisplay);
    }
    // The resource name gives the message a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
