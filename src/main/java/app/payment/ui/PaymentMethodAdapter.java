/*
 * Shows a list of payment method items in a RecyclerView with four row layouts, chosen from each
 * item's type. getItemViewType passes the type's enum ordinal, and onCreateViewHolder turns it
 * back into the enum. It then inflates and checks the matching layout, wraps the binding in a
 * PaymentMethodViewHolder and wires the click listeners. onBindViewHolder fills the views,
 * switching on the holder's own viewType. Wallet rows also read the account status and balance
 * from UserPreferences each time they are bound, and list diffs go through the shared
 * PaymentMethodDiffCallback.
 */
package app.payment.ui;

import amount.AmountFormatter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.MultiLayoutBinding;
import binding.MultiRootBinding;
import binding.PaymentMethodCardBinding;
import binding.ProgressBinding;

import app.click2.ClickDispatcher;

import t7.DateUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.event.UserPreferences;

import app.payment4.AppUtils;

import util.CommonUtils;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentMethodItemViewType;

/**
 * ListAdapter is used raw: items are held as Object and cast to ItemViewInfoPaymentMethod on each
 * use, so a list with any other element type fails with ClassCastException in getItemViewType or
 * in binding.
 */
public final class PaymentMethodAdapter extends ListAdapter {
    /**
     * One static callback serves every adapter instance; it has no fields, so instances share
     * nothing mutable through it.
     */
    public static final PaymentMethodDiffCallback diffCallback = new PaymentMethodDiffCallback();
    /**
     * Assigned by the owner after construction; ItemClickListener reads it on each wallet-row
     * click and ignores the click while it is null.
     */
    public Function1 onItemClick;
    /**
     * Receives the item when the wallet row's warning icon is tapped; null also turns that tap
     * into a no-op.
     */
    public Function1 onLogoClick;

    public PaymentMethodAdapter() {
        super(diffCallback);
        return;
    }

    /** The item at position, for the click dispatcher (app.click2.ClickDispatcher cases 7, 8). */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Object item = getItem(i);
        ItemViewInfoPaymentMethod itemViewInfoPaymentMethod = (ItemViewInfoPaymentMethod) item;
        PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) holder;
        // The switch uses the holder's viewType, fixed by the constructor overload, not the enum
        // ordinal: 0 is the wallet row, 1 the payment method card, 2 the saved card, and 3 the
        // title.
        switch (paymentMethodViewHolder.viewType) {
            case 0:
                MultiRootBinding multiRootBinding = (MultiRootBinding) paymentMethodViewHolder.binding;
                // Later branches can override this state: the fallback status branch hides extra
                // again and keeps only the 0.5 alpha, while bindUnavailableMethod shows extra.
                if (itemViewInfoPaymentMethod.isDisable()) {
                    ((ImageView) multiRootBinding.extra).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) multiRootBinding.frameContainer).setAlpha(0.5f);
                } else {
                    ((ImageView) multiRootBinding.extra).setVisibility(View.GONE);
                    ((ConstraintLayout) multiRootBinding.frameContainer).setAlpha(1.0f);
                }
                ImageView imageView = (ImageView) multiRootBinding.contentView;
                CommonUtils.loadImage(imageView, itemViewInfoPaymentMethod.getUrlLogo(), R.drawable.ic_placeholder);
                ArrayList items = UserPreferences.recentItems;
                AppUtils.getAppSettingsInstance();
                // The status is read on every bind, so a status change shows only after the row is
                // rebound.
                String accountStatus = UserPreferences.getPaymeAccountStatus();
                // The two unavailable states share bindUnavailableMethod and differ only in the
                // reason string taken from resources.
                if (CommonUtils.safeEquals(accountStatus, "NOT_KYC")) {
                    String string = multiRootBinding.container.getContext().getString(R.string.tv_chua_dinh_danh_vi);
                    PaymentMethodViewHolder.bindUnavailableMethod(itemViewInfoPaymentMethod, multiRootBinding, string);
                    return;
                } else if (CommonUtils.safeEquals(accountStatus, "NOT_ACTIVATED")) {
                    String string2 = multiRootBinding.container.getContext().getString(R.string.tv_chua_kich_hoat_vi);
                    PaymentMethodViewHolder.bindUnavailableMethod(itemViewInfoPaymentMethod, multiRootBinding, string2);
                    return;
                } else if (CommonUtils.safeEquals(accountStatus, "KYC_APPROVED")) {
                    multiRootBinding.textView.setTextColor(Color.parseColor("#000000"));
                    multiRootBinding.textView.setText(itemViewInfoPaymentMethod.getTitle());
                    ((ConstraintLayout) multiRootBinding.frameContainer).setEnabled(true);
                    TextView textView = (TextView) multiRootBinding.auxView;
                    SharedPreferences sharedPreferences = UserPreferences.prefs;
                    // A null prefs object gives null and a missing key gives "0"; the next line
                    // maps null to "0", so the parser always receives a non-null string.
                    String balance = sharedPreferences != null ? sharedPreferences.getString("payme_account_balance", "0") : null;
                    textView.setText(DateUtils.formatVnd(AmountFormatter.parseAmount(balance != null ? balance : "0")));
                    return;
                } else {
                    multiRootBinding.textView.setText(itemViewInfoPaymentMethod.getTitle());
                    ((ConstraintLayout) multiRootBinding.frameContainer).setEnabled(true);
                    ((ImageView) multiRootBinding.extra).setVisibility(View.GONE);
                    return;
                }
            case 1:
                PaymentMethodCardBinding paymentMethodCardBinding = (PaymentMethodCardBinding) paymentMethodViewHolder.binding;
                paymentMethodCardBinding.titleView.setText(itemViewInfoPaymentMethod.getTitle());
                ImageView imageView2 = paymentMethodCardBinding.imvLogo;
                CommonUtils.loadImage(imageView2, itemViewInfoPaymentMethod.getUrlLogo(), R.drawable.ic_placeholder);
                boolean hasDeptToPay = itemViewInfoPaymentMethod.getHasDeptToPay();
                // Warning and note are shown only for bank transfer with debt to pay
                boolean z = CommonUtils.safeEquals(itemViewInfoPaymentMethod.getPaymentMethodCode(), "Transfer") & hasDeptToPay;
                // 8 is View.GONE and 0 is View.VISIBLE; the note view gets these raw values while
                // the warning view gets the constants, with the same result.
                int i2 = 8;
                ImageView imageView3 = paymentMethodCardBinding.warningView;
                imageView3.setVisibility(z ? View.VISIBLE : View.GONE);
                TextView textView2 = paymentMethodCardBinding.noteView;
                if (z) {
                    i2 = 0;
                }
                textView2.setVisibility(i2);
                // For example, code "Transfer" with hasDeptToPay true dims the card to 0.5, while
                // "Transfer" with false, or any other code, restores 1.0. Both outcomes set every
                // view this case touches, so a recycled holder keeps no old state.
                if (z) {
                    paymentMethodCardBinding.parentView.setAlpha(0.5f);
                    return;
                } else {
                    paymentMethodCardBinding.parentView.setAlpha(1.0f);
                    return;
                }
            // The saved card row shows a title, the additional info and a logo, with no disabled
            // or warning state.
            case 2:
                MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding) paymentMethodViewHolder.binding;
                ((TextView) multiLayoutBinding.fourthView).setText(itemViewInfoPaymentMethod.getTitle());
                ((TextView) multiLayoutBinding.thirdView).setText(itemViewInfoPaymentMethod.getAdditionInfo());
                ImageView imageView4 = (ImageView) multiLayoutBinding.secondView;
                CommonUtils.loadImage(imageView4, itemViewInfoPaymentMethod.getUrlLogo(), R.drawable.ic_placeholder);
                return;
            // Any other viewType, which the constructors set only to 3 for ProgressBinding, is the
            // section title row and only sets its text.
            default:
                ((TextView) ((ProgressBinding) paymentMethodViewHolder.binding).alternateView).setText(itemViewInfoPaymentMethod.getTitle());
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // It is assigned in one branch of the switch just before break, and every other path
        // throws, so it is set by the time of the return.
        PaymentMethodViewHolder paymentMethodViewHolder;
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        // Turns the int from getItemViewType back into the enum; an int outside the range of
        // values() throws ArrayIndexOutOfBoundsException.
        switch (PaymentMethodItemViewType.values()[i]) {
            case PAYMENT_METHOD:
                // attachToRoot is false because RecyclerView attaches the item view itself; the
                // parent is passed so the layout params are resolved.
                View inflate = from.inflate(R.layout.item_info_payment_method, viewGroup, false);
                // Each lookup first stores its id in i2, so a missing view is named in the error.
                // If tvNote is absent, the chain stops with i2 = R.id.tvNote and the exception
                // reports that resource name.
                int i2 = R.id.ic_warning;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_warning);
                if (imageView != null) {
                    i2 = R.id.imvLogo;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imvLogo);
                    if (imageView2 != null) {
                        i2 = R.id.linearLayoutCompat;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.linearLayoutCompat);
                        if (linearLayoutCompat != null) {
                            i2 = R.id.payMethodParentView;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.payMethodParentView);
                            if (constraintLayout != null) {
                                i2 = R.id.tvNote;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNote);
                                if (textView != null) {
                                    i2 = R.id.tvTitle;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                    if (textView2 != null) {
                                        PaymentMethodCardBinding paymentMethodCardBinding = new PaymentMethodCardBinding((CardView) inflate, imageView, imageView2, linearLayoutCompat, constraintLayout, textView, textView2);
                                        paymentMethodViewHolder = new PaymentMethodViewHolder(paymentMethodCardBinding);
                                        // A tap anywhere on the card goes through ClickDispatcher
                                        // with case 7.
                                        paymentMethodCardBinding.getRoot().setOnClickListener(new ClickDispatcher(7, this, paymentMethodViewHolder));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
                throw new NullPointerException(message);
            case TITLE:
                View inflate2 = from.inflate(R.layout.item_payment_method_title, viewGroup, false);
                int i3 = R.id.tvTitleMethodPayment;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvTitleMethodPayment);
                if (textView3 != null) {
                    // Title rows get no click listener.
                    ProgressBinding progressBinding = new ProgressBinding((LinearLayout) inflate2, textView3, 2);
                    paymentMethodViewHolder = new PaymentMethodViewHolder(progressBinding);
                    break;
                } else {
                    String message2 = "Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3));
                    throw new NullPointerException(message2);
                }
            case PAYMENT_METHOD_TYPE_PAYME_WALLET:
                View inflate3 = from.inflate(R.layout.item_payme_wallet_payment_method, viewGroup, false);
                int i4 = R.id.ic_warning;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.ic_warning);
                if (imageView3 != null) {
                    i4 = R.id.imvLogo;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.imvLogo);
                    if (imageView4 != null) {
                        i4 = R.id.itemPayme;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate3, R.id.itemPayme);
                        if (constraintLayout2 != null) {
                            i4 = R.id.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvTitle);
                            if (textView4 != null) {
                                i4 = R.id.tvTotalMoney;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvTotalMoney);
                                if (textView5 != null) {
                                    MultiRootBinding multiRootBinding = new MultiRootBinding((CardView) inflate3, imageView3, imageView4, constraintLayout2, textView4, textView5, 2);
                                    paymentMethodViewHolder = new PaymentMethodViewHolder(multiRootBinding);
                                    // Kind 0 sends a tap on the itemPayme container to
                                    // onItemClick.
                                    constraintLayout2.setOnClickListener(new ItemClickListener(this, paymentMethodViewHolder, 0));
                                    // Kind 1 sends a tap on the ic_warning icon to onLogoClick
                                    // instead.
                                    imageView3.setOnClickListener(new ItemClickListener(this, paymentMethodViewHolder, 1));
                                    break;
                                }
                            }
                        }
                    }
                }
                String message3 = "Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4));
                throw new NullPointerException(message3);
            case PAYMENT_METHOD_TYPE_2:
                View inflate4 = from.inflate(R.layout.item_payment_card_saved, viewGroup, false);
                int i5 = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate4, R.id.guideline);
                if (guideline != null) {
                    i5 = R.id.imvLogo;
                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate4, R.id.imvLogo);
                    if (imageView5 != null) {
                        i5 = R.id.tvAddInfo;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvAddInfo);
                        if (textView6 != null) {
                            i5 = R.id.tvTitle;
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvTitle);
                            if (textView7 != null) {
                                CardView cardView = (CardView) inflate4;
                                MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding(cardView, guideline, imageView5, textView6, textView7, 2);
                                paymentMethodViewHolder = new PaymentMethodViewHolder(multiLayoutBinding);
                                // Saved cards dispatch through ClickDispatcher with case 8 on the
                                // card root.
                                cardView.setOnClickListener(new ClickDispatcher(8, this, paymentMethodViewHolder));
                                break;
                            }
                        }
                    }
                }
                String message4 = "Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i5));
                throw new NullPointerException(message4);
            // An enum constant without a case above fails here instead of returning an unset
            // holder.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return paymentMethodViewHolder;
    }

    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder maps this ordinal back with values()[i]; both use the same enum, so a
        // new constant needs only a matching case there.
        return ((ItemViewInfoPaymentMethod) getItem(position)).getType().ordinal();
    }
}
