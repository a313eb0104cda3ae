/*
 * Binds a wallet layout by looking up every required view by ID from the root. bind casts the root
 * to LinearLayout and calls the private constructor, which fills each field through the generic
 * find helper and throws at the first missing ID. The balance and action card views are followed
 * by three repeated rows. Each row has a container, name, amount, source, status text and a
 * divider line.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_wallet: the views its callers use.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View cardTopUp;

  @NonNull
  public final View llHistory;

  @NonNull
  public final View llRequireLogin;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final View btnRegister;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final View rlManagerAccount;

  @NonNull
  public final View cardPayment;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final View cardDeposit;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final View tvHistory;

  @NonNull
  public final View cardHistory;

  @NonNull
  public final View tvShowMore;

  @NonNull
  public final View rlFirst;

  @NonNull
  public final TextView tvNameTypeFirst;

  @NonNull
  public final TextView tvTotalMoneyFirst;

  @NonNull
  public final TextView tvSourceMoneyFirst;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final View vLineFirst;

  @NonNull
  public final View rlSecond;

  @NonNull
  public final TextView tvNameTypeSecond;

  @NonNull
  public final TextView tvTotalMoneySecond;

  @NonNull
  public final TextView tvSourceMoneySecond;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final View vLineSecond;

  @NonNull
  public final View rlThird;

  @NonNull
  public final TextView tvNameTypeThird;

  @NonNull
  public final TextView tvTotalMoneyThird;

  @NonNull
  public final TextView tvSourceMoneyThird;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final View vLineThird;

  private FragmentWalletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Lookups run in field order, so with several IDs missing the thrown message names the
    // earliest, such as cardTopUp before loadingBar.
    this.cardTopUp = find(rootView, R.id.cardTopUp);
    this.llHistory = find(rootView, R.id.llHistory);
    this.llRequireLogin = find(rootView, R.id.llRequireLogin);
    this.loadingBar = find(rootView, R.id.loadingBar);
    this.btnRegister = find(rootView, R.id.btnRegister);
    // No cast is written because find's type parameter is inferred from the field type. The
    // compiler adds a checked cast at this assignment, so a view of the wrong class throws
    // ClassCastException here.
    this.tvTotalMoney = find(rootView, R.id.tvTotalMoney);
    this.tvCurrencySymbol = find(rootView, R.id.tvCurrencySymbol);
    this.rlManagerAccount = find(rootView, R.id.rlManagerAccount);
    this.cardPayment = find(rootView, R.id.cardPayment);
    this.imgPayment = find(rootView, R.id.imgPayment);
    this.tvPayment = find(rootView, R.id.tvPayment);
    this.cardDeposit = find(rootView, R.id.cardDeposit);
    this.imgCard = find(rootView, R.id.imgCard);
    this.tvDeposit = find(rootView, R.id.tvDeposit);
    this.tvHistory = find(rootView, R.id.tvHistory);
    this.cardHistory = find(rootView, R.id.cardHistory);
    this.tvShowMore = find(rootView, R.id.tvShowMore);
    // The three rows use the same set of views, told apart by First, Second and Third suffixes, or
    // 1, 2 and 3 for the status texts. Keep the suffixes aligned when adding a view to one row.
    this.rlFirst = find(rootView, R.id.rlFirst);
    this.tvNameTypeFirst = find(rootView, R.id.tvNameTypeFirst);
    this.tvTotalMoneyFirst = find(rootView, R.id.tvTotalMoneyFirst);
    this.tvSourceMoneyFirst = find(rootView, R.id.tvSourceMoneyFirst);
    this.tvStatus1 = find(rootView, R.id.tvStatus1);
    this.vLineFirst = find(rootView, R.id.vLineFirst);
    this.rlSecond = find(rootView, R.id.rlSecond);
    this.tvNameTypeSecond = find(rootView, R.id.tvNameTypeSecond);
    this.tvTotalMoneySecond = find(rootView, R.id.tvTotalMoneySecond);
    this.tvSourceMoneySecond = find(rootView, R.id.tvSourceMoneySecond);
    this.tvStatus2 = find(rootView, R.id.tvStatus2);
    this.vLineSecond = find(rootView, R.id.vLineSecond);
    this.rlThird = find(rootView, R.id.rlThird);
    this.tvNameTypeThird = find(rootView, R.id.tvNameTypeThird);
    this.tvTotalMoneyThird = find(rootView, R.id.tvTotalMoneyThird);
    this.tvSourceMoneyThird = find(rootView, R.id.tvSourceMoneyThird);
    this.tvStatus3 = find(rootView, R.id.tvStatus3);
    this.vLineThird = find(rootView, R.id.vLineThird);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches the root's descendants and returns null when no view has the ID.
    // Its generic result stays unchecked until the caller's assignment.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the ID's full resource name, so the message identifies which layout
      // entry is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this fails with ClassCastException before any child
    // lookup. The binding offers no inflate, so callers inflate the layout themselves and pass its
    // root.
    return new FragmentWalletBinding((LinearLayout) rootView);
  }
}
