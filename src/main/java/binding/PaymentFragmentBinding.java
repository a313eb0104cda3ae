/*
 * Gathers the views of a payment screen whose sections cover a package or service name, amount
 * entry, voucher application, policy lines, deposit and QR-code areas, and a payment method
 * picker. Most views arrive through the constructor and are marked @NonNull. Four more
 * (progressBar, clinicNameText, clinicNoteText, statusText) are looked up by ID from rootView
 * inside the constructor. Those four carry no @NonNull and stay null when the layout has no view
 * with that ID, so callers must check them before use. The instance does not change once built.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.skydoves.androidveil.VeilLayout;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.widget.PaymentMethodView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_payment_method_velsaren: the views its callers use.
 */
public final class PaymentFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final LinearLayout containerQRBtn;

  /**
   * A nested binding for the voucher section rather than a raw view, so its children are reached
   * as containerVoucher's own fields.
   */
  @NonNull
  public final VoucherApplyBinding containerVoucher;

  @NonNull
  public final EditText edtInputMoney;

  @NonNull
  public final LinearLayout extraView;

  @NonNull
  public final LinearLayout llPolicy1;

  @NonNull
  public final LinearLayout llPolicy2;

  @NonNull
  public final LinearLayout llPolicy3;

  @NonNull
  public final LinearLayout panelVoucher;

  @NonNull
  public final LinearLayout subExtraView;

  @NonNull
  public final LinearLayout subViewForDeposit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePackage;

  @NonNull
  public final TextView tvPolicy1;

  @NonNull
  public final TextView tvPolicy2;

  @NonNull
  public final TextView tvPolicy3;

  @NonNull
  public final TextView tvPriceBriveVel;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTestWarning;

  @NonNull
  public final TextView tvTypeAppointment;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final LinearLayoutCompat viewForDeposit;

  @NonNull
  public final ConstraintLayout viewForBriveVel;

  @NonNull
  public final LinearLayout viewForMkService;

  @NonNull
  public final LinearLayout viewForQRCode;

  @NonNull
  public final PaymentMethodView viewPaymentMethod;

  /** Shown while the payment options load; hidden by the results (CheckoutResultHandler). */
  public final ProgressBar progressBar;

  /**
   * Like progressBar, this is found by ID in the constructor and is null when the layout lacks it.
   */
  public final TextView clinicNameText;

  /**
   * Looked up the same way as clinicNameText; it has no annotation, so null is a possible value.
   */
  public final TextView clinicNoteText;

  /** The QR text of an instant-call payment (ShowPaymentOptionAction). */
  public final TextView statusText;

  /**
   * Every argument must come from the same inflated tree whose root is rootView, because the last
   * four fields are found by searching rootView itself. Passing a root from another layout would
   * leave those fields null or pointing at unrelated views.
   */
  public PaymentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnPay,
      @NonNull LinearLayout containerQRBtn,
      @NonNull VoucherApplyBinding containerVoucher,
      @NonNull EditText edtInputMoney,
      @NonNull LinearLayout extraView,
      @NonNull LinearLayout llPolicy1,
      @NonNull LinearLayout llPolicy2,
      @NonNull LinearLayout llPolicy3,
      @NonNull LinearLayout panelVoucher,
      @NonNull LinearLayout subExtraView,
      @NonNull LinearLayout subViewForDeposit,
      @NonNull TextView tvName,
      @NonNull TextView tvNamePackage,
      @NonNull TextView tvPolicy1,
      @NonNull TextView tvPolicy2,
      @NonNull TextView tvPolicy3,
      @NonNull TextView tvPriceBriveVel,
      @NonNull TextView tvService,
      @NonNull TextView tvTestWarning,
      @NonNull TextView tvTypeAppointment,
      @NonNull EditText txtAmount,
      @NonNull VeilLayout veilLayout,
      @NonNull LinearLayoutCompat viewForDeposit,
      @NonNull ConstraintLayout viewForBriveVel,
      @NonNull LinearLayout viewForMkService,
      @NonNull LinearLayout viewForQRCode,
      @NonNull PaymentMethodView viewPaymentMethod) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.containerQRBtn = containerQRBtn;
    this.containerVoucher = containerVoucher;
    this.edtInputMoney = edtInputMoney;
    this.extraView = extraView;
    this.llPolicy1 = llPolicy1;
    this.llPolicy2 = llPolicy2;
    this.llPolicy3 = llPolicy3;
    this.panelVoucher = panelVoucher;
    this.subExtraView = subExtraView;
    this.subViewForDeposit = subViewForDeposit;
    this.tvName = tvName;
    this.tvNamePackage = tvNamePackage;
    this.tvPolicy1 = tvPolicy1;
    this.tvPolicy2 = tvPolicy2;
    this.tvPolicy3 = tvPolicy3;
    this.tvPriceBriveVel = tvPriceBriveVel;
    this.tvService = tvService;
    this.tvTestWarning = tvTestWarning;
    this.tvTypeAppointment = tvTypeAppointment;
    this.txtAmount = txtAmount;
    this.veilLayout = veilLayout;
    this.viewForDeposit = viewForDeposit;
    this.viewForBriveVel = viewForBriveVel;
    this.viewForMkService = viewForMkService;
    this.viewForQRCode = viewForQRCode;
    this.viewPaymentMethod = viewPaymentMethod;
    // findViewById searches rootView and all its descendants and returns the first match, or null.
    // These lookups run after the constructor arguments are stored, but they do not depend on
    // them.
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.clinicNameText = rootView.findViewById(R.id.clinicNameText);
    this.clinicNoteText = rootView.findViewById(R.id.clinicNoteText);
    this.statusText = rootView.findViewById(R.id.statusText);
  }

  /**
   * Returns the RelativeLayout root typed as View, so a caller that needs RelativeLayout methods
   * should read the rootView field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
