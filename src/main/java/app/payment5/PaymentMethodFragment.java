/*
 * Runs a payment-choice screen whose layout and behaviour depend on a "type" argument, and builds
 * the voucher requests checked against that payment. onCreateView looks up every required child
 * view and stores them in `binding`. onViewCreated then maps the type to a
 * PaymentOptionMethodByFeature, shows the panels for that type, starts the matching view-model
 * load, and wires observers and click listeners. The voucher methods read the shared `amount`
 * string, the selected payment method and PromotionState. They update the voucher panel and report
 * prices through `promoListener`. Any method that touches `binding` must run between onCreateView
 * and onDestroyView.
 */
package app.payment5;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.y2_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.skydoves.androidveil.VeilLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import api2.ApiProvider;
import api2.ApiService;
import app.call.tasks.FunctionConsumer;
import app.call.tasks.ResultMapper;
import app.click2.ClickDispatcher;
import app.dialogs.WarningDialogFragment;
import app.event.AppGlobals;
import app.event.MoneyTextWatcher;
import app.promotion3.PromotionResultContract;
import app.promotion3.PromotionState;
import app.ui.click.BaseFragment;
import app.ui.listeners.QrScanContract;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import async.SingleCall;
import binding.PaymentFragmentBinding;
import binding.VoucherApplyBinding;
import kotlin.jvm.internal.Intrinsics;
import contracts.ResultContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import t7.DateUtils;
import kotlin.jvm.functions.Function1;
import livedata.ObserverAdapter;
import androidx.core.content.ContextCompat;
import startup.StartupHook;
import observers.ConsumerPair;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.enum_.BusinessServiceType;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentOptionMethodByFeature;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.Wallet;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ListServiceQty;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixObjectProductItem;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherResponse;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.widget.PaymentMethodView;
import vn.fenmelio.velsaren.widget.SpinView;

/**
 * Registers its three activity-result launchers in the constructor and keeps screen state in
 * public fields. The view model behind the voucher, wallet and pre-transaction data is created
 * lazily on first use.
 */
public final class PaymentMethodFragment extends BaseFragment {

    /**
     * This field is assigned 0 in the static initializer rather than inline, so the language does
     * not treat it as a compile-time constant.
     */
    public static final int NO_FLAGS;
    /**
     * Assigned in onCreateView and set back to null in onDestroyView. Every use goes through
     * Intrinsics.checkNotNull, so calling a view-touching method while no view exists throws
     * NullPointerException instead of acting on stale views.
     */
    public PaymentFragmentBinding binding;
    public String amount;
    public boolean isLoaded;
    public Function1 listener;
    /**
     * Receives onVoucherApplied from applyVoucherState and onPriceUpdated from checkPromotion2.
     * When it is null, those methods change only the views and the view model.
     */
    public VoucherListener promoListener;
    /**
     * The PaymentViewModel is built by CheckoutArgsProvider variant 2 on the first getViewModel
     * call, and later calls reuse that instance.
     */
    private final Lazy viewModel = LazyKt.lazy(new CheckoutArgsProvider(this, 2));
    public boolean isEnabled = true;
    /**
     * Created by CheckoutArgsProvider variant 1 only when its value is first requested.
     */
    public final Lazy helper = LazyKt.lazy(new CheckoutArgsProvider(this, 1));
    /**
     * AndroidX requires launchers to be registered before the fragment reaches the created state,
     * which is why all three final launchers are assigned in the constructor.
     */
    public final ActivityResultLauncher voucherLauncher;
    public final ActivityResultLauncher promotionLauncher;
    public final ActivityResultLauncher paymentLauncher;

    static {
        // The StartupHook is constructed once, when this class is first initialised, before any
        // instance exists.
        NO_FLAGS = 0;
        new StartupHook();
    }

    /** type selects the payment options ("type"), amount is the text amount ("AMOUNT"), orderId the order paid for. */
    public static PaymentMethodFragment newInstance(String type, String amount, int orderId, String screenName) {
        // The keys written here are the ones onViewCreated reads back. The order id goes under
        // "Product_id", and only the MKOrder branch reads it. That branch also reads
        // "object_type", which is not written here, so it gets null unless a caller adds that key.
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("AMOUNT", amount);
        arguments.putInt("Product_id", orderId);
        arguments.putString("screenName", screenName);
        // A fragment must be constructible without arguments, so the values travel in the
        // arguments bundle instead of constructor parameters.
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** Shown when the user goes on without choosing a payment method. */
    public final void showSelectPaymentMethodError() {
        // Needs an attached context, because both getContext and getString depend on the fragment
        // being attached.
        app.attrs.ToastUtils.showToast(getContext(), getString(vn.fenmelio.velsaren.ai.R.string.select_payment_method));
    }

    public PaymentMethodFragment() {
        // Result variant 0 of PaymentResultCallback handles whatever QrScanContract returns for
        // this launcher.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new QrScanContract(), new PaymentResultCallback(this, 0));
        // The message string only labels the null check. It has no effect unless
        // registerForActivityResult returns null.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026        }\n        }\n    }");
        this.voucherLauncher = registerForActivityResult;
        // PromotionResultContract results are routed to PaymentResultCallback variant 1.
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new PromotionResultContract(), new PaymentResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul\u2026   checkPromotion()\n    }");
        this.promotionLauncher = registerForActivityResult2;
        // ResultContract is constructed with 2, and its results go to PaymentResultCallback
        // variant 2.
        ActivityResultLauncher registerForActivityResult3 = registerForActivityResult(new ResultContract(2), new PaymentResultCallback(this, 2));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResul\u2026\n\n            }\n        }");
        this.paymentLauncher = registerForActivityResult3;
    }

    // Bit 4 of mask drops the voucher id, bit 8 replaces the extra list with an empty one.
    public static VoucherRequest buildVoucherRequestWithDefaults(PaymentMethodFragment fragment, ArrayList arrayList, BusinessServiceType businessServiceType, Integer num, ArrayList arrayList2, int mask) {
        // With mask 12 (4 | 8), the value the instance overload passes, num becomes null and
        // arrayList2 becomes an empty list whatever the caller supplied. With mask 0, both pass
        // through unchanged.
        if ((mask & 4) != 0) {
            num = null;
        }
        if ((mask & 8) != 0) {
            // A fresh list is made on every call, so separate requests never share the same
            // extra-items list.
            arrayList2 = new ArrayList();
        }
        return fragment.buildVoucherRequest(arrayList, businessServiceType, num, arrayList2);
    }

    /** buildVoucherRequest with no voucher id and no extra items (Kotlin callers). */
    public final VoucherRequest buildVoucherRequestWithDefaults(ArrayList products, BusinessServiceType serviceType) {
        // The two nulls are placeholders that mask 12 replaces: no voucher id and a new empty
        // extra list.
        return buildVoucherRequestWithDefaults(this, products, serviceType, null, null, 12);
    }

    public final void openPromoDialog() {
        // The dialog gets an empty arguments bundle and a provider bound to this fragment before
        // it is shown. It is shown through the parent fragment manager with an empty tag.
        WarningDialogFragment warningDialogFragment = new WarningDialogFragment();
        warningDialogFragment.setArguments(new Bundle());
        warningDialogFragment.viewModel = new CheckoutArgsProvider(this, 0);
        warningDialogFragment.show(getParentFragmentManager(), "");
    }

    /**
     * Builds a VoucherRequest from the products, the parsed amount, the service type name and the
     * payment method code. Its nested VerifyData also carries the product ids, the extra items
     * and, for retail orders only, per-service quantities. It reads `binding`, so it can only run
     * while the view exists.
     */
    public final VoucherRequest buildVoucherRequest(ArrayList arrayList, BusinessServiceType businessServiceType, Integer num, ArrayList arrayList2) {
        int intValue;
        Double amountDouble;
        // Stays an empty list, and so goes empty into VerifyData, unless the retail branch below
        // replaces it.
        List rawList = EmptyList.INSTANCE;
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        // Product ids are collected in list order, and duplicates are kept.
        while (it.hasNext()) {
            arrayList3.add(Integer.valueOf(((PromoMixObjectProductItem) it.next()).getProductId()));
        }
        String str = this.amount;
        // Null or unparsable amount text gives 0, and fractions are dropped: "99999.9" gives
        // 99999.
        if (str != null && (amountDouble = StringsKt.toDoubleOrNull(str)) != null) {
            intValue = (int) amountDouble.doubleValue();
        } else {
            intValue = 0;
        }
        // The enum constant name is used twice, once for the request and once for VerifyData, e.g.
        // "OrderRequestRetail" in both.
        String name = businessServiceType.name();
        String name2 = businessServiceType.name();
        PaymentFragmentBinding paymentFragmentBinding = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding);
        // The method code comes first from the PaymentMethodView's current selection. If nothing
        // is selected there, it falls back to the view model's stored method. It stays null only
        // when both are absent.
        PaymentMethod selectedMethod = paymentFragmentBinding.viewPaymentMethod.getSelectedMethod();
        String paymentMethodCode = selectedMethod != null ? selectedMethod.getCode() : null;
        if (paymentMethodCode == null) {
            PaymentMethod paymentMethod = getViewModel().selectedPaymentMethod;
            paymentMethodCode = paymentMethod != null ? paymentMethod.getCode() : null;
        }
        String str2 = this.amount;
        Double amountDouble2;
        int amountInt;
        // This repeats the parse above, so amountInt always equals intValue. This copy is boxed
        // for VerifyData.
        if (str2 != null && (amountDouble2 = StringsKt.toDoubleOrNull(str2)) != null) {
            amountInt = (int) amountDouble2.doubleValue();
        } else {
            amountInt = 0;
        }
        Integer valueOf = Integer.valueOf(amountInt);
        Integer valueOf2 = 0;
        // The test uses the view model's serviceType, not the businessServiceType parameter. A
        // retail view model therefore adds quantities even when the caller passes another type.
        if (getViewModel().serviceType == BusinessServiceType.OrderRequestRetail) {
            List list = rawList;
            PromotionState promotionState = PromotionState.INSTANCE;
            Collection<ListServiceQty> quantities = promotionState.getServices();
            // Quantities saved in PromotionState take priority. Only a null or empty collection
            // leads to rebuilding them from the cart.
            if (quantities == null || quantities.isEmpty()) {
                // No quantities from the promotion state: fall back to the shopping cart items.
                Iterable pendingEvents = AppGlobals.pendingEvents;
                // collectionSizeOrDefault returns the size when pendingEvents is a Collection,
                // otherwise 10, and that value only sets the initial capacity.
                ArrayList entityList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pendingEvents, 10));
                Iterator iterator = pendingEvents.iterator();
                while (iterator.hasNext()) {
                    // Every element of pendingEvents is cast to Product, so any other element type
                    // throws ClassCastException here.
                    Product product = (Product) iterator.next();
                    entityList.add(new ListServiceQty(product.getId(), product.getItemAddToShoppingCart()));
                }
                // If the cart is also empty, list keeps the EmptyList set above.
                if (!entityList.isEmpty()) {
                    list = entityList;
                }
            } else {
                list = promotionState.getServices();
            }
            rawList = list;
        }
        return new VoucherRequest(arrayList, intValue, num, name, false, new VerifyData(name2, paymentMethodCode, valueOf, valueOf2, arrayList3, arrayList2, rawList));
    }

    /**
     * Switches the voucher panel between the applied and not-applied layouts and recomputes the
     * displayed total. It then copies the voucher code into the input and notifies `promoListener`
     * with the applied flag.
     */
    public final void applyVoucherState(boolean applied) {
        String voucherCode;
        Number discountAmount;
        PaymentViewModel paymentViewModel = getViewModel();
        if (applied) {
            PaymentFragmentBinding paymentFragmentBinding = this.binding;
            Intrinsics.checkNotNull(paymentFragmentBinding);
            VoucherApplyBinding voucherApplyBinding = paymentFragmentBinding.containerVoucher;
            // In applied mode, cancel replaces apply and the code input is locked, so the applied
            // code cannot be edited until the voucher is cancelled.
            voucherApplyBinding.btnCancelVoucher.setVisibility(View.VISIBLE);
            View btnApplyVoucher = voucherApplyBinding.btnApply;
            btnApplyVoucher.setVisibility(View.GONE);
            voucherApplyBinding.edtVoucher.setEnabled(false);
            voucherApplyBinding.panelVoucherAmount.setVisibility(View.VISIBLE);
            // The apply button is disabled as well as hidden, so it cannot fire even if another
            // view makes it visible.
            btnApplyVoucher.setEnabled(false);
            VoucherResponse voucher = paymentViewModel.appliedVoucher;
            Double valueOf = null;
            // Example: amount "200000" with discount 50000 gives 150000.0. With no voucher, no
            // discount, or amount text that does not parse, valueOf stays null.
            if (voucher != null && (discountAmount = voucher.getDiscountAmount()) != null) {
                double discount = discountAmount.doubleValue();
                String str = this.amount;
                Double amountDouble = str != null ? StringsKt.toDoubleOrNull(str) : null;
                if (amountDouble != null) {
                    valueOf = Double.valueOf(amountDouble - discount);
                }
            }
            // DateUtils.format receives the possibly null total, and its result is shown as text.
            String amountValue = DateUtils.format(valueOf);
            voucherApplyBinding.tvTotalAmount.setText(amountValue);
        } else {
            PaymentFragmentBinding paymentFragmentBinding2 = this.binding;
            Intrinsics.checkNotNull(paymentFragmentBinding2);
            VoucherApplyBinding voucherApplyBinding2 = paymentFragmentBinding2.containerVoucher;
            // Not-applied mode reverses every visibility and enabled flag set in the applied
            // branch.
            voucherApplyBinding2.btnCancelVoucher.setVisibility(View.GONE);
            View btnApplyVoucher2 = voucherApplyBinding2.btnApply;
            btnApplyVoucher2.setVisibility(View.VISIBLE);
            voucherApplyBinding2.edtVoucher.setEnabled(true);
            voucherApplyBinding2.panelVoucherAmount.setVisibility(View.GONE);
            btnApplyVoucher2.setEnabled(true);
            // Without a voucher, the total shown is the unmodified parsed amount.
            String amountValue2 = DateUtils.format(this.amount != null ? StringsKt.toDoubleOrNull(this.amount) : null);
            voucherApplyBinding2.tvTotalAmount.setText(amountValue2);
        }
        PaymentFragmentBinding paymentFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding3);
        TextView textView = paymentFragmentBinding3.containerVoucher.edtVoucher;
        VoucherResponse voucher2 = paymentViewModel.appliedVoucher;
        // With no applied voucher the code is null, and TextView.setText(null) shows empty text,
        // which clears the input.
        if (voucher2 != null) {
            voucherCode = voucher2.getPromoMixVoucherCode();
        } else {
            voucherCode = null;
        }
        textView.setText(voucherCode);
        VoucherListener voucherListener = this.promoListener;
        // The listener receives the voucher from the view model, which may be null, together with
        // the same flag that chose the layout.
        if (voucherListener != null) {
            voucherListener.onVoucherApplied(paymentViewModel.appliedVoucher, applied);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View element = inflater.inflate(R.layout.fragment_payment_method_velsaren, container, false);
        // id always holds the view looked up last, so a missing view can be reported by name.
        int id = R.id.btnPay;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(element, id);
        if (materialButton != null) {
            id = R.id.card1;
            if ((CardView) ViewBindings.findChildViewById(element, id) != null) {
                id = R.id.card2;
                if ((CardView) ViewBindings.findChildViewById(element, id) != null) {
                    id = R.id.card3;
                    if ((LinearLayout) ViewBindings.findChildViewById(element, id) != null) {
                        id = R.id.containerQRBtn;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                        if (linearLayout2 != null) {
                            id = R.id.containerVoucher;
                            View element2 = ViewBindings.findChildViewById(element, id);
                            if (element2 != null) {
                                // The included voucher container gets its own binding, which looks
                                // up its child views inside that container.
                                VoucherApplyBinding voucherApplyBindingA = VoucherApplyBinding.bind(element2);
                                id = R.id.edtInputMoney;
                                EditText editText = (EditText) ViewBindings.findChildViewById(element, id);
                                if (editText != null) {
                                    id = R.id.extraView;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                    if (linearLayout3 != null) {
                                        id = R.id.imvFirstItem;
                                        if ((RoundedImageView) ViewBindings.findChildViewById(element, id) != null) {
                                            // This id comes from the R class of the
                                            // vn.fenmelio.milatro package, not from the app's own
                                            // R class.
                                            id = vn.fenmelio.milatro.R.id.line1;
                                            if (ViewBindings.findChildViewById(element, id) != null) {
                                                id = R.id.line2;
                                                if (ViewBindings.findChildViewById(element, id) != null) {
                                                    id = R.id.llPolicy1;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                    if (linearLayout4 != null) {
                                                        id = R.id.llPolicy2;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                        if (linearLayout5 != null) {
                                                            id = R.id.llPolicy3;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                            if (linearLayout6 != null) {
                                                                id = R.id.mainView;
                                                                if ((NestedScrollView) ViewBindings.findChildViewById(element, id) != null) {
                                                                    id = R.id.panelVoucher;
                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                                    if (linearLayout7 != null) {
                                                                        id = R.id.subExtraView;
                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                                        if (linearLayout8 != null) {
                                                                            id = R.id.subViewForDeposit;
                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                                            if (linearLayout9 != null) {
                                                                                id = R.id.text1;
                                                                                if ((TextView) ViewBindings.findChildViewById(element, id) != null) {
                                                                                    id = R.id.tvCurrencySymbol;
                                                                                    if ((TextView) ViewBindings.findChildViewById(element, id) != null) {
                                                                                        id = R.id.tvName;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                        if (textView3 != null) {
                                                                                            id = R.id.tvNamePackage;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                            if (textView4 != null) {
                                                                                                id = R.id.tvPolicy1;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                                if (textView5 != null) {
                                                                                                    id = R.id.tvPolicy2;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                                    if (textView6 != null) {
                                                                                                        id = R.id.tvPolicy3;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                                        if (textView7 != null) {
                                                                                                            id = R.id.tvPriceBriveVel;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                                            if (textView8 != null) {
                                                                                                                id = R.id.tvService;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                                                if (textView9 != null) {
                                                                                                                    id = R.id.tvTestWarning;
                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                                                    if (textView10 != null) {
                                                                                                                        id = R.id.tvTypeAppointment;
                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(element, id);
                                                                                                                        if (textView11 != null) {
                                                                                                                            id = R.id.txtAmount;
                                                                                                                            EditText editText2 = (EditText) ViewBindings.findChildViewById(element, id);
                                                                                                                            if (editText2 != null) {
                                                                                                                                id = R.id.unit;
                                                                                                                                if ((TextView) ViewBindings.findChildViewById(element, id) != null) {
                                                                                                                                    id = R.id.veilLayout;
                                                                                                                                    VeilLayout veilLayout = (VeilLayout) ViewBindings.findChildViewById(element, id);
                                                                                                                                    if (veilLayout != null) {
                                                                                                                                        id = R.id.viewForDeposit;
                                                                                                                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(element, id);
                                                                                                                                        if (linearLayoutCompat != null) {
                                                                                                                                            id = R.id.viewForBriveVel;
                                                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(element, id);
                                                                                                                                            if (constraintLayout != null) {
                                                                                                                                                id = R.id.viewForMkService;
                                                                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                                                                                                                if (linearLayout10 != null) {
                                                                                                                                                    id = R.id.viewForQRCode;
                                                                                                                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(element, id);
                                                                                                                                                    if (linearLayout11 != null) {
                                                                                                                                                        id = R.id.viewPaymentMethod;
                                                                                                                                                        PaymentMethodView paymentMethodView = (PaymentMethodView) ViewBindings.findChildViewById(element, id);
                                                                                                                                                        if (paymentMethodView != null) {
                                                                                                                                                            // The inflated root must be a RelativeLayout, or
                                                                                                                                                            // this cast throws ClassCastException.
                                                                                                                                                            RelativeLayout root = (RelativeLayout) element;
                                                                                                                                                            // The argument order must match the
                                                                                                                                                            // PaymentFragmentBinding constructor, because many
                                                                                                                                                            // arguments share a type and a swap would not fail
                                                                                                                                                            // to compile.
                                                                                                                                                            this.binding = new PaymentFragmentBinding(root, materialButton, linearLayout2, voucherApplyBindingA, editText, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, editText2, veilLayout, linearLayoutCompat, constraintLayout, linearLayout10, linearLayout11, paymentMethodView);
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                                                                            return root;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point id holds that view's id, e.g.
        // the txtAmount id gives a message naming txtAmount.
        String missingId = element.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on, such as on the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String key = arguments != null ? arguments.getString("type") : null;
        Bundle arguments2 = getArguments();
        // `amount` is set here, so voucher and amount methods called before onViewCreated see
        // null.
        this.amount = arguments2 != null ? arguments2.getString("AMOUNT") : null;
        PaymentOptionMethodByFeature paymentOption;
        PaymentFragmentBinding paymentFragmentBinding = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding);
        // The spinner image and animation speed are set up now, while the spinner itself stays
        // hidden until setPromoPanelVisible(true).
        SpinView spinView = paymentFragmentBinding.containerVoucher.spinView;
        spinView.setImageResource(R.drawable.ic_spin);
        spinView.setAnimationSpeed(0.5F);
        // A Java switch on a null String throws NullPointerException, so a missing type is routed
        // to the default option before the switch.
        if (key == null) {
            paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_DEFAULT;
        } else {
            // Stays "" when there are no arguments or no "screenName", so the screen-specific
            // options below are chosen only by an exact match.
            String screenName = "";
            switch (key) {
                case "B2bExamTakingSample":
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_TAKING_SAMPLE_B2B;
                    break;
                case "MKOrderCallInstant":
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_CALL_INSTANT;
                    break;
                case "MedicineDelivery":
                    Bundle arguments3 = getArguments();
                    if (arguments3 != null) {
                        screenName = arguments3.getString("screenName");
                        if (screenName == null) {
                            screenName = "";
                        }
                    }
                    // A MedicineDelivery order from this screen name gets the provider pharmacy
                    // option, and any other screen gets the medical delivery option.
                    if (Intrinsics.areEqual(screenName, "PROVIDER_CREATE_ORDER_PHARMACY_DELIVERY")) {
                        paymentOption = PaymentOptionMethodByFeature.PROVIDER_CREATE_ORDER_PHARMACY_DELIVERY;
                    } else {
                        paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_MEDICAL_DELIVERY;
                    }
                    break;
                case "OrderRequestHomeCare":
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_HOME_CARE;
                    break;
                case "OrderRequestRetail":
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_MARKET_ORDER;
                    break;
                case "Deposit":
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_TOP_UP;
                    break;
                case "MKOrder":
                    Bundle arguments4 = getArguments();
                    if (arguments4 != null) {
                        screenName = arguments4.getString("screenName");
                        if (screenName == null) {
                            screenName = "";
                        }
                    }
                    // MKOrder switches to the product-detail option only for this exact screen
                    // name, and otherwise uses the marketplace option.
                    if (Intrinsics.areEqual(screenName, "PAYMENT_OPTION_DETAIL_MKPRODUCT")) {
                        paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_DETAIL_MKPRODUCT;
                    } else {
                        paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_MARKET_PLACE;
                    }
                    break;
                case "PayByQRCode":
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_PAY_BY_QRCODE;
                    break;
                case "TakingSample":
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_TAKING_SAMPLE;
                    break;
                // Any unrecognised type string uses the same default option as a missing type.
                default:
                    paymentOption = PaymentOptionMethodByFeature.PAYMENT_OPTION_DEFAULT;
                    break;
            }
        }
        PaymentFragmentBinding paymentFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding2);
        String str = this.amount;
        // The subtotal and the total both start as the unmodified amount. applyVoucherState later
        // rewrites only the total.
        paymentFragmentBinding2.containerVoucher.tvTempAmount.setText(DateUtils.format(str != null ? StringsKt.toDoubleOrNull(str) : null));
        PaymentFragmentBinding paymentFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding3);
        String str2 = this.amount;
        paymentFragmentBinding3.containerVoucher.tvTotalAmount.setText(DateUtils.format(str2 != null ? StringsKt.toDoubleOrNull(str2) : null));
        // Types without a dedicated layout (and a missing type) end up below the switch.
        paymentSetup:
        {
            // The four types with their own branches leave the labelled block with break, which
            // skips hiding extraView and the generic payment start below.
            if (key != null) {
                switch (key) {
                    case "PayByQRCode":
                        PaymentFragmentBinding paymentFragmentBinding4 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding4);
                        paymentFragmentBinding4.extraView.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding5 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding5);
                        paymentFragmentBinding5.viewForQRCode.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding6 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding6);
                        // The QR amount input starts empty, and the watcher is attached after that
                        // reset.
                        paymentFragmentBinding6.txtAmount.setText((CharSequence) null);
                        PaymentFragmentBinding paymentFragmentBinding7 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding7);
                        MoneyTextWatcher moneyWatcher = new MoneyTextWatcher();
                        paymentFragmentBinding7.txtAmount.addTextChangedListener(moneyWatcher);
                        PaymentFragmentBinding paymentFragmentBinding8 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding8);
                        paymentFragmentBinding8.containerQRBtn.setVisibility(View.VISIBLE);
                        // This type starts with the amount "0" instead of this.amount, whatever
                        // the "AMOUNT" argument holds.
                        PaymentViewModel.startFeaturePayment(getViewModel(), key, "0", paymentOption);
                        break paymentSetup;
                    case "Deposit":
                        PaymentFragmentBinding paymentFragmentBinding9 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding9);
                        paymentFragmentBinding9.extraView.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding10 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding10);
                        paymentFragmentBinding10.subExtraView.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding11 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding11);
                        paymentFragmentBinding11.viewForDeposit.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding12 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding12);
                        paymentFragmentBinding12.subViewForDeposit.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding13 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding13);
                        // Deposit hides the whole voucher panel, so no voucher can be entered for
                        // a top-up.
                        paymentFragmentBinding13.panelVoucher.setVisibility(View.GONE);
                        PaymentFragmentBinding paymentFragmentBinding14 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding14);
                        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so the policy strings are
                        // rendered with their HTML markup.
                        paymentFragmentBinding14.tvPolicy1.setText(HtmlCompat.fromHtml(getString(R.string.policy_1), 0));
                        PaymentFragmentBinding paymentFragmentBinding15 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding15);
                        paymentFragmentBinding15.tvPolicy2.setText(HtmlCompat.fromHtml(getString(R.string.policy_2), 0));
                        PaymentFragmentBinding paymentFragmentBinding16 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding16);
                        paymentFragmentBinding16.tvPolicy3.setText(HtmlCompat.fromHtml(getString(R.string.policy_3), 0));
                        PaymentViewModel viewModel = getViewModel();
                        CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
                        ApiService apiService = ApiProvider.companion;
                        // The deposit info call passes the "android" argument. Its Single and
                        // AndroidSchedulers.mainThread() go to f_2.s, and the results are
                        // delivered to ResultObserverFunction variants 2 (success) and 3 (error)
                        // on the view model.
                        SingleCall<PreTransInfoResponse> preTransInfoCall = ApiProvider.get(viewModel.getApplication()).getDepositInfo("android");
                        SingleCall preTransInfoFlow = com.google.android.material.datepicker.f_2.s(preTransInfoCall, preTransInfoCall, AndroidSchedulers.mainThread(), 0);
                        ConsumerPair preTransObserver = new ConsumerPair(0, new FunctionConsumer(17, new ResultObserverFunction(2, viewModel)), new FunctionConsumer(18, new ResultObserverFunction(3, viewModel)));
                        preTransInfoFlow.subscribe(preTransObserver);
                        // Adding the observer to the view model's CompositeDisposable means
                        // disposing that composite also cancels this call.
                        compositeDisposable.add(preTransObserver);
                        break paymentSetup;
                    case "MKOrderCallInstant":
                        PaymentFragmentBinding paymentFragmentBinding17 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding17);
                        paymentFragmentBinding17.extraView.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding18 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding18);
                        // The instant-call type only shows its price panel with the formatted
                        // amount. It starts no view-model load in this method.
                        paymentFragmentBinding18.viewForBriveVel.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding19 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding19);
                        String str3 = this.amount;
                        paymentFragmentBinding19.tvPriceBriveVel.setText(DateUtils.format(str3 != null ? StringsKt.toDoubleOrNull(str3) : null));
                        break paymentSetup;
                    case "MKOrder":
                        PaymentFragmentBinding paymentFragmentBinding20 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding20);
                        paymentFragmentBinding20.extraView.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding21 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding21);
                        paymentFragmentBinding21.viewForMkService.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding22 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding22);
                        paymentFragmentBinding22.tvTestWarning.setVisibility(View.VISIBLE);
                        PaymentFragmentBinding paymentFragmentBinding23 = this.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding23);
                        paymentFragmentBinding23.subExtraView.setVisibility(View.VISIBLE);
                        Bundle arguments5 = getArguments();
                        // Bundle.getString returns null for an absent key, and newInstance does
                        // not set "object_type".
                        String string = arguments5 != null ? arguments5.getString("object_type") : null;
                        Bundle arguments6 = getArguments();
                        // getInt gives 0 when "Product_id" is absent. num is null only when the
                        // fragment has no arguments at all.
                        Integer num = arguments6 != null ? Integer.valueOf(arguments6.getInt("Product_id")) : null;
                        getViewModel().loadPreTransInfoByFeature(key, this.amount, string, num, paymentOption);
                        break paymentSetup;
                    default:
                        break;
                }
            }
            PaymentFragmentBinding paymentFragmentBinding24 = this.binding;
            Intrinsics.checkNotNull(paymentFragmentBinding24);
            // Types without a branch above, including a null type, hide the extra panel.
            paymentFragmentBinding24.extraView.setVisibility(View.GONE);
            // Of the names tested here, only B2bExamTakingSample can reach this check, since the
            // other four leave the block earlier. That type therefore hides extraView without
            // starting a payment here.
            if (!Intrinsics.areEqual(key, "B2bExamTakingSample") && !Intrinsics.areEqual(key, "PayByQRCode") && !Intrinsics.areEqual(key, "MKOrderCallInstant") && !Intrinsics.areEqual(key, "MKOrder") && !Intrinsics.areEqual(key, "Deposit")) {
                // A null key is passed as is, together with the default payment option chosen
                // above.
                PaymentViewModel.startFeaturePayment(getViewModel(), key, this.amount, paymentOption);
            }
        }
        // Every observer is bound to getViewLifecycleOwner(), so a recreated view does not stack
        // duplicate observers on the same LiveData.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new ObserverAdapter(7, ResultMapper.loadingObserver));
        getViewModel().toastMessage.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new CheckoutResultHandler(this, 0)));
        getViewModel().successEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(7, ResultMapper.messageObserver));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new CheckoutResultHandler(this, 1)));
        getViewModel().promoHidden.observe(getViewLifecycleOwner(), new ObserverAdapter(7, ResultMapper.voucherErrorObserver));
        getViewModel().navigationEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new CheckoutResultHandler(this, 2)));
        getViewModel().errorEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new CheckoutResultHandler(this, 3)));
        PaymentFragmentBinding paymentFragmentBinding25 = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding25);
        VoucherApplyBinding voucherApplyBinding = paymentFragmentBinding25.containerVoucher;
        TextView edtVoucher = voucherApplyBinding.edtVoucher;
        Intrinsics.checkNotNullExpressionValue(edtVoucher, "edtVoucher");
        // The watcher is built from y2_2 variant 3 and the voucher binding.
        edtVoucher.addTextChangedListener(new y2_2(3, voucherApplyBinding));
        voucherApplyBinding.btnCancelVoucher.setOnClickListener(new PaymentClickListener(this, 0));
        voucherApplyBinding.tvScan.setOnClickListener(new PaymentClickListener(this, 1));
        // The apply button's handler receives both the voucher binding and this fragment.
        voucherApplyBinding.btnApply.setOnClickListener(new ClickDispatcher(6, voucherApplyBinding, this));
        voucherApplyBinding.containerApplyPromo.setOnClickListener(new PaymentClickListener(this, 2));
        PaymentFragmentBinding paymentFragmentBinding26 = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding26);
        // PaymentClickListener variants 0 to 4 are distinguished only by their index. Each is
        // bound to this fragment.
        paymentFragmentBinding26.viewPaymentMethod.setOnClickListener(new PaymentClickListener(this, 3));
        paymentFragmentBinding26.btnPay.setOnClickListener(new PaymentClickListener(this, 4));
        // Each policy row gets the PolicyClickListener whose index matches its position, 0 to 2.
        paymentFragmentBinding26.llPolicy1.setOnClickListener(new PolicyClickListener(0));
        paymentFragmentBinding26.llPolicy2.setOnClickListener(new PolicyClickListener(1));
        paymentFragmentBinding26.llPolicy3.setOnClickListener(new PolicyClickListener(2));
        // The input-money field gets its own MoneyTextWatcher instance.
        MoneyTextWatcher amountWatcher = new MoneyTextWatcher();
        paymentFragmentBinding26.edtInputMoney.addTextChangedListener(amountWatcher);
    }

    /**
     * Applies the first voucher code saved in PromotionState, or resets the promotion UI when no
     * usable code exists. It has three outcomes. A positive count with a non-blank first code
     * shows the spinner and asks the view model to apply that code. A positive count with a blank
     * first code, or a count of zero, both reset the panel, report the plain amount and clear the
     * applied voucher.
     */
    public final void checkPromotion2() {
        PaymentFragmentBinding paymentFragmentBinding = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding);
        PromotionState promotionState = PromotionState.INSTANCE;
        int selectedCount = promotionState.getVoucherCodeCount();
        VoucherApplyBinding voucherApplyBinding = paymentFragmentBinding.containerVoucher;
        if (selectedCount > 0) {
            if (!StringsKt.isBlank(promotionState.getFirstVoucherCode())) {
                setPromoPanelVisible(true);
                VoucherRequest voucherRequest = getViewModel().voucherRequest;
                // If no voucher request has been stored yet, the spinner stays visible but no
                // apply call is made.
                if (voucherRequest != null) {
                    getViewModel().applyVoucher(promotionState.getFirstVoucherCode(), voucherRequest);
                }
            } else {
                setPromoPanelVisible(false);
                voucherApplyBinding.panelVoucherAmount.setVisibility(View.GONE);
                int argbColor = ContextCompat.getColor(requireContext(), R.color.colorAccent);
                TextView textView = voucherApplyBinding.tvPromotion;
                textView.setTextColor(argbColor);
                textView.setText(getString(R.string.txt_not_yet_add_promo));
                VoucherListener voucherListener = this.promoListener;
                if (voucherListener != null) {
                    String str = this.amount;
                    // Example: amount "120000" reports 120000.0 with null for the other two
                    // values. Unparsable amount text reports null as the price.
                    voucherListener.onPriceUpdated(str != null ? StringsKt.toDoubleOrNull(str) : null, null, null);
                }
                // The stale voucher is cleared after the listener call, so getVoucher returns null
                // from this point.
                getViewModel().appliedVoucher = null;
            }
        } else {
            // A zero count resets the panel exactly as a blank first code does.
            setPromoPanelVisible(false);
            voucherApplyBinding.panelVoucherAmount.setVisibility(View.GONE);
            int argbColorNcat = ContextCompat.getColor(requireContext(), R.color.colorAccent);
            TextView textViewNcat = voucherApplyBinding.tvPromotion;
            textViewNcat.setTextColor(argbColorNcat);
            textViewNcat.setText(getString(R.string.txt_not_yet_add_promo));
            VoucherListener voucherListenerNcat = this.promoListener;
            if (voucherListenerNcat != null) {
                String str2 = this.amount;
                voucherListenerNcat.onPriceUpdated(str2 != null ? StringsKt.toDoubleOrNull(str2) : null, null, null);
            }
            getViewModel().appliedVoucher = null;
        }
    }

    /**
     * The spinner container and the add-code container are never visible together. true shows the
     * spinner, false shows the add-code prompt.
     */
    public final void setPromoPanelVisible(boolean visible) {
        PaymentFragmentBinding paymentFragmentBinding = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding);
        VoucherApplyBinding voucherApplyBinding = paymentFragmentBinding.containerVoucher;
        if (visible) {
            voucherApplyBinding.containerSpinView.setVisibility(View.VISIBLE);
            voucherApplyBinding.containerAddCode.setVisibility(View.GONE);
        } else {
            voucherApplyBinding.containerSpinView.setVisibility(View.GONE);
            voucherApplyBinding.containerAddCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the wallet the same way the deposit info is fetched. The Single goes through f_2.s
     * with the main-thread scheduler, and the results go to ResultObserverFunction variants 6 and
     * 7 on the view model. The subscription is added to the view model's CompositeDisposable. The
     * result reaches the view model, and this method itself never touches `binding`.
     */
    public final void loadWallet() {
        PaymentViewModel viewModel = getViewModel();
        CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
        ApiService apiService = ApiProvider.companion;
        SingleCall<Wallet> getWallet = ApiProvider.get(viewModel.getApplication()).getWallet();
        SingleCall walletFlow = com.google.android.material.datepicker.f_2.s(getWallet, getWallet, AndroidSchedulers.mainThread(), 0);
        ConsumerPair walletObserver = new ConsumerPair(0, new FunctionConsumer(21, new ResultObserverFunction(6, viewModel)), new FunctionConsumer(22, new ResultObserverFunction(7, viewModel)));
        walletFlow.subscribe(walletObserver);
        compositeDisposable.add(walletObserver);
    }

    /**
     * Returns the QR amount text, either as typed or with separators removed.
     */
    public final String getInputAmount(boolean stripSeparators) {
        if (stripSeparators) {
            PaymentFragmentBinding paymentFragmentBinding = this.binding;
            Intrinsics.checkNotNull(paymentFragmentBinding);
            Editable text = paymentFragmentBinding.txtAmount.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.txtAmount.text");
            // The class removes every '$', '.' and ',' (inside brackets '$' is literal):
            // "1.250.000" gives "1250000" and "$12,50" gives "1250". The pattern is compiled again
            // on every call.
            return Pattern.compile("[$.,]").matcher(text).replaceAll("");
        }
        PaymentFragmentBinding paymentFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(paymentFragmentBinding2);
        // Without stripping, the text is returned exactly as typed, including any separators.
        return paymentFragmentBinding2.txtAmount.getText().toString();
    }

    public final VoucherResponse getVoucher() {
        // Null until a voucher has been applied, and cleared again by checkPromotion2's reset
        // paths.
        return getViewModel().appliedVoucher;
    }

    public final PreTransInfoResponse getPreTransInfo() {
        // Holds whatever the view model has stored as pre-transaction info, and null before
        // anything is stored.
        return getViewModel().preTransInfo;
    }

    public final PaymentMethod getSelectedPaymentMethod() {
        // Reads only the view model's stored method. It does not read the PaymentMethodView's
        // current selection, which buildVoucherRequest prefers.
        return getViewModel().selectedPaymentMethod;
    }

    public final VoucherRequest getVoucherRequest() {
        // checkPromotion2 reads this same field and skips applying a voucher while it is null.
        return getViewModel().voucherRequest;
    }

    public final PaymentViewModel getViewModel() {
        // The first call runs the lazy provider. This fragment and any collaborator that receives
        // it through getViewModel share that one instance.
        return (PaymentViewModel) viewModel.getValue();
    }

}
