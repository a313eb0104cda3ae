/*
 * Handles the results of the payment fragment's requests in one Function1, and the index fixed at
 * construction picks the body. Index 0 ends loading after an error, and index 1 shows a clinic.
 * Index 2 takes the pre-transaction response: it fills the view model's groups, preselected
 * method, service type, promotion items and voucher request, updates the voucher panel and then
 * calls checkPromotion2. Any other index applies a voucher result to the view model, the voucher
 * panel and the price listener. Every body reads the fragment's binding through checkNotNull, so
 * the binding must be non-null whenever a handler fires.
 */
package app.payment5;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.animation.parse.KeyboardUtils;
import app.event.AppGlobals;
import app.promotion3.PromotionState;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import binding.PaymentFragmentBinding;
import config.AppConfigHolder;
import app.brivevel.payment.BriveVelPaymentArgs;
import pricing.PriceUpdates;
import androidx.lifecycle.LifecycleOwnerKt;
import app.attrs.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.enum_.BusinessServiceType;
import vn.fenmelio.velsaren.payment.model.Clinic;
import vn.fenmelio.velsaren.payment.model.GroupPaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixObjectProductItem;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherResponse;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.widget.PaymentMethodView;

public final class CheckoutResultHandler extends Lambda implements Function1 {
    public final int index;
    public final PaymentMethodFragment owner;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        PaymentMethodFragment paymentMethodFragment = this.owner;
        switch (index) {
            case 0:
                {
                    // The throwable is used only to end loading: the progress bar goes to GONE and
                    // no message is shown.
                    Throwable it = (Throwable) obj;
                    PaymentFragmentBinding paymentFragmentBinding = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(paymentFragmentBinding);
                    paymentFragmentBinding.progressBar.setVisibility(8);
                    return unit;
                }
            case 1:
                {
                    // A null clinic clears the name as well as the note.
                    Clinic clinic = (Clinic) obj;
                    PaymentFragmentBinding paymentFragmentBinding2 = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(paymentFragmentBinding2);
                    paymentFragmentBinding2.clinicNoteText.setText((CharSequence) null);
                    PaymentFragmentBinding paymentFragmentBinding3 = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(paymentFragmentBinding3);
                    paymentFragmentBinding3.clinicNameText.setText(clinic != null ? clinic.getName() : null);
                    return unit;
                }
            case 2:
                {
                    PreTransInfoResponse preTransInfoResponse = (PreTransInfoResponse) obj;
                    int i = PaymentMethodFragment.NO_FLAGS;
                    PaymentViewModel viewModel = paymentMethodFragment.getViewModel();
                    // The raw response is stored first, and the source type is read back from it
                    // further down.
                    viewModel.preTransInfo = preTransInfoResponse;
                    // Read once and used both to filter the groups and to drop a hidden last-used
                    // method.
                    boolean hideVelsaRen = AppConfigHolder.getInstance().hideVelsaRenPayment();
                    ArrayList arrayList;
                    // When the config hides the VelsaRen wallet, every group whose code is
                    // "VelsaRen" is dropped. Otherwise all groups are copied unchanged, so the
                    // view model always holds its own new list.
                    if (hideVelsaRen) {
                        // Leave out the VelsaRen wallet group
                        Iterable<GroupPaymentMethod> groupPaymentMethods = preTransInfoResponse.getGroupPaymentMethods();
                        ArrayList allGroups = new ArrayList();
                        CollectionsKt.toCollection(groupPaymentMethods, allGroups);
                        ArrayList filteredGroups = new ArrayList();
                        // Filtering keeps the order of the remaining groups, for example codes A,
                        // excluded, B become A, B.
                        for (Object element : allGroups) {
                            if (!Intrinsics.areEqual(((GroupPaymentMethod) element).getGroupCode(), "VelsaRen")) {
                                filteredGroups.add(element);
                            }
                        }
                        arrayList = new ArrayList(filteredGroups);
                    } else {
                        Iterable<GroupPaymentMethod> groupPaymentMethods = preTransInfoResponse.getGroupPaymentMethods();
                        arrayList = new ArrayList();
                        CollectionsKt.toCollection(groupPaymentMethods, arrayList);
                    }
                    // This list is what CheckoutArgsProvider later hands to the payment launcher.
                    viewModel.paymentGroups = arrayList;
                    PaymentViewModel viewModel1 = paymentMethodFragment.getViewModel();
                    PaymentMethod lastPaymentMethod = preTransInfoResponse.getLastPaymentMethod();
                    // A last-used VelsaRen method is not restored while that method is hidden.
                    // This keeps the preselection from pointing at a group that has just been
                    // removed.
                    viewModel1.selectedPaymentMethod = lastPaymentMethod != null && lastPaymentMethod.isVelsaRen() && hideVelsaRen
                            ? null
                            : preTransInfoResponse.getLastPaymentMethod();
                    // Whatever the fragment's getSelectedPaymentMethod returns after the view
                    // model update is the candidate for the method view.
                    PaymentMethod paymentMethod = paymentMethodFragment.getSelectedPaymentMethod();
                    PaymentFragmentBinding paymentFragmentBinding4 = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(paymentFragmentBinding4);
                    PaymentMethodView paymentMethodView = paymentFragmentBinding4.viewPaymentMethod;
                    // isInitialized lets the preselection be applied once per view, so a later
                    // response does not reset the view's selection; a null method still marks the
                    // view initialized.
                    if (!paymentMethodView.isInitialized) {
                        paymentMethodView.isInitialized = true;
                        if (paymentMethod != null) {
                            paymentMethodView.setSelectedMethod(paymentMethod);
                        }
                    }
                    // When the fragment's helper value is true, the voucher panel is always
                    // hidden. Otherwise the panel is shown only when the response's promotion-code
                    // flag equals TRUE, so a null or false flag hides it.
                    if (!((Boolean) paymentMethodFragment.helper.getValue()).booleanValue()) {
                        Boolean showTexBoxPromotionCode = preTransInfoResponse.getShowTexBoxPromotionCode();
                        Boolean bool = Boolean.TRUE;
                        if (Intrinsics.areEqual(showTexBoxPromotionCode, bool)) {
                            PaymentFragmentBinding paymentFragmentBinding5 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding5);
                            paymentFragmentBinding5.panelVoucher.setVisibility(0);
                        } else {
                            PaymentFragmentBinding paymentFragmentBinding6 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding6);
                            paymentFragmentBinding6.panelVoucher.setVisibility(8);
                        }
                    } else {
                        PaymentFragmentBinding paymentFragmentBinding7 = paymentMethodFragment.binding;
                        Intrinsics.checkNotNull(paymentFragmentBinding7);
                        paymentFragmentBinding7.panelVoucher.setVisibility(8);
                    }
                    PaymentFragmentBinding paymentFragmentBinding8 = paymentMethodFragment.binding;
                    Intrinsics.checkNotNull(paymentFragmentBinding8);
                    // Loading ends here on every response, after the panels have been set.
                    paymentFragmentBinding8.progressBar.setVisibility(8);
                    // The stored source type is mapped to a service type. A null or unknown string
                    // maps to None, which adds no promotion items and leaves selectedProducts and
                    // voucherRequest as they were.
                    PreTransInfoResponse preTransInfoResponse2 = viewModel.preTransInfo;
                    String objectSourceType = preTransInfoResponse2 != null ? preTransInfoResponse2.getObjectSourceType() : null;
                    Bundle arguments = paymentMethodFragment.getArguments();
                    // Without arguments the id is -1. With arguments but no such key,
                    // Bundle.getInt returns 0.
                    Integer valueOf2 = Integer.valueOf(arguments != null ? arguments.getInt("Product_id") : -1);
                    // AppGlobals.currentStatus must hold a decimal integer string, because
                    // parseInt throws NumberFormatException otherwise. The value is used only as
                    // the retail id.
                    int retailId = Integer.parseInt(AppGlobals.currentStatus);
                    String str = paymentMethodFragment.amount;
                    Double amountValue = str != null ? StringsKt.toDoubleOrNull(str) : null;
                    Integer valueOf3 = Integer.valueOf(retailId);
                    ArrayList promoItems = new ArrayList();
                    BusinessServiceType serviceType2;
                    if (objectSourceType != null) {
                        switch (objectSourceType) {
                            case "B2bExamTakingSample":
                                serviceType2 = BusinessServiceType.B2BExam;
                                break;
                            case "MKOrderCallInstant":
                                serviceType2 = BusinessServiceType.MKOrderCallInstant;
                                break;
                            case "MedicineDelivery":
                                serviceType2 = BusinessServiceType.MedicineDelivery;
                                break;
                            case "OrderRequestRetail":
                                serviceType2 = BusinessServiceType.OrderRequestRetail;
                                break;
                            case "TakingSample":
                                serviceType2 = BusinessServiceType.TakingSample;
                                break;
                            case "OrderRequestHomeCare":
                                serviceType2 = BusinessServiceType.OrderRequestHomeCare;
                                break;
                            case "MKOrder":
                                serviceType2 = BusinessServiceType.MKOrder;
                                break;
                            default:
                                serviceType2 = BusinessServiceType.None;
                                break;
                        }
                    } else {
                        serviceType2 = BusinessServiceType.None;
                    }
                    PaymentViewModel viewModel2 = paymentMethodFragment.getViewModel();
                    // Stored before the items are built, so the view model carries the service
                    // type even when it is None.
                    viewModel2.serviceType = serviceType2;
                    switch (serviceType2) {
                        case OrderRequestRetail:
                            {
                                // Retail items come from one of two global lists, chosen by
                                // AppGlobals.isRefreshing. Each element is read as a Product,
                                // whose id and price become an item with no object type.
                                Iterator it3 = (AppGlobals.isRefreshing ? AppGlobals.eventQueue : AppGlobals.pendingEvents).iterator();
                                while (it3.hasNext()) {
                                    Product product = (Product) it3.next();
                                    promoItems.add(new PromoMixObjectProductItem(product.getId(), (String) null, product.getPrice()));
                                }
                                PaymentViewModel viewModel3 = paymentMethodFragment.getViewModel();
                                viewModel3.selectedProducts.clear();
                                viewModel3.selectedProducts = promoItems;
                                // Only the retail request passes the retail id; the other requests
                                // pass null in that place.
                                viewModel3.voucherRequest = PaymentMethodFragment.buildVoucherRequestWithDefaults(paymentMethodFragment, promoItems, serviceType2, valueOf3, null, 8);
                                break;
                            }
                        case MKOrderCallInstant:
                            {
                                Bundle arguments2 = paymentMethodFragment.getArguments();
                                // The id falls back to -1 only when the arguments are absent.
                                Integer valueOf4 = arguments2 != null ? arguments2.getInt("Product_id") : null;
                                Bundle arguments3 = paymentMethodFragment.getArguments();
                                promoItems.add(new PromoMixObjectProductItem(valueOf4 != null ? valueOf4.intValue() : -1, arguments3 != null ? arguments3.getString("object_type") : null, amountValue != null ? amountValue.doubleValue() : 0.0d));
                                PaymentViewModel viewModel4 = paymentMethodFragment.getViewModel();
                                viewModel4.selectedProducts.clear();
                                viewModel4.selectedProducts = promoItems;
                                BriveVelPaymentArgs orderInfo = paymentMethodFragment.getViewModel().orderInfo;
                                // This type builds its item but sets no voucher request here.
                                // Instead it starts a coroutine with the order info in the
                                // fragment's lifecycle scope, which runs once the fragment is at
                                // least created.
                                LifecycleOwnerKt.getLifecycleScope(paymentMethodFragment).launchWhenCreated(new LoadFeatureIdsAction(orderInfo, paymentMethodFragment, null));
                                break;
                            }
                        case MKOrder:
                            {
                                Bundle arguments4 = paymentMethodFragment.getArguments();
                                Integer valueOf6 = arguments4 != null ? arguments4.getInt("Product_id") : null;
                                Bundle arguments5 = paymentMethodFragment.getArguments();
                                // Unlike the four types below, this item carries the object type
                                // from the arguments.
                                promoItems.add(new PromoMixObjectProductItem(valueOf6 != null ? valueOf6.intValue() : -1, arguments5 != null ? arguments5.getString("object_type") : null, amountValue != null ? amountValue.doubleValue() : 0.0d));
                                PaymentViewModel viewModel5 = paymentMethodFragment.getViewModel();
                                viewModel5.selectedProducts.clear();
                                viewModel5.selectedProducts = promoItems;
                                viewModel5.voucherRequest = PaymentMethodFragment.buildVoucherRequestWithDefaults(paymentMethodFragment, promoItems, serviceType2, null, null, 12);
                                break;
                            }
                        case OrderRequestHomeCare:
                        case MedicineDelivery:
                        case TakingSample:
                        case B2BExam:
                            {
                                // These four types share one item built from the product id read
                                // before the switch and the parsed amount. For example, with no
                                // arguments and amount "200" the item is (-1, null, 200.0).
                                promoItems.add(new PromoMixObjectProductItem(valueOf2 != null ? valueOf2.intValue() : -1, (String) null, amountValue != null ? amountValue.doubleValue() : 0.0d));
                                PaymentViewModel viewModel6 = paymentMethodFragment.getViewModel();
                                viewModel6.selectedProducts.clear();
                                viewModel6.selectedProducts = promoItems;
                                viewModel6.voucherRequest = PaymentMethodFragment.buildVoucherRequestWithDefaults(paymentMethodFragment, promoItems, serviceType2, null, null, 12);
                                break;
                            }
                        default:
                            break;
                    }
                    // Runs on every path, None included, after the view model has been updated.
                    paymentMethodFragment.checkPromotion2();
                    return unit;
                }
            default:
                {
                    PaymentState result = (PaymentState) obj;
                    int i3 = PaymentMethodFragment.NO_FLAGS;
                    // The promotion panel is hidden for every result first. Empty and
                    // network-error results then change nothing else.
                    paymentMethodFragment.setPromoPanelVisible(false);
                    if (!Intrinsics.areEqual(result, EmptyResult.INSTANCE) && !Intrinsics.areEqual(result, NetworkErrorResult.INSTANCE)) {
                        if (result instanceof ErrorResult) {
                            // An error clears the applied voucher before the UI is reset, so the
                            // later discount math finds no voucher.
                            paymentMethodFragment.getViewModel().appliedVoucher = null;
                            paymentMethodFragment.applyVoucherState(false);
                            Object obj2 = ((ErrorResult) result).message;
                            // A non-blank message is toasted when either isEnabled or isLoaded is
                            // set. A null or blank message falls back to the voucher_invalid text,
                            // and is shown only when isEnabled is set.
                            if (obj2 != null && !StringsKt.isBlank(obj2.toString())) {
                                if (paymentMethodFragment.isEnabled || paymentMethodFragment.isLoaded) {
                                    String friendlyMessage = obj2.toString();
                                    if (StringsKt.isBlank(friendlyMessage)) {
                                        if (paymentMethodFragment.getViewModel().selectedPaymentMethod == null) {
                                            friendlyMessage = paymentMethodFragment.getString(R.string.select_payment_method);
                                        } else {
                                            friendlyMessage = paymentMethodFragment.getString(R.string.voucher_invalid);
                                        }
                                    }
                                    // Nothing is toasted when the fragment has no activity.
                                    FragmentActivity activity = paymentMethodFragment.getActivity();
                                    if (activity != null) {
                                        ToastUtils.showToast(activity, friendlyMessage, 1, 4);
                                    }
                                }
                            } else if (paymentMethodFragment.isEnabled) {
                                FragmentActivity activity2 = paymentMethodFragment.getActivity();
                                if (activity2 != null) {
                                    ToastUtils.showToast(activity2, paymentMethodFragment.getString(R.string.voucher_invalid), 1, 4);
                                }
                            }
                            PaymentFragmentBinding paymentFragmentBinding9 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding9);
                            // The promotion text goes back to the not-yet-added text in the accent
                            // color, and the discount amount row is hidden.
                            paymentFragmentBinding9.containerVoucher.tvPromotion.setTextColor(ContextCompat.getColor(paymentMethodFragment.requireContext(), R.color.colorAccent));
                            PaymentFragmentBinding paymentFragmentBinding10 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding10);
                            paymentFragmentBinding10.containerVoucher.tvPromotion.setText(paymentMethodFragment.getString(R.string.txt_not_yet_add_promo));
                            PaymentFragmentBinding paymentFragmentBinding11 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding11);
                            paymentFragmentBinding11.containerVoucher.panelVoucherAmount.setVisibility(8);
                            VoucherListener voucherListener = paymentMethodFragment.promoListener;
                            if (voucherListener != null) {
                                // On this path both prices are sent as -1.0, and a blank message
                                // is replaced by the voucher_invalid text.
                                Double originalPrice = -1.0;
                                Double discountedPrice = -1.0;
                                String message = String.valueOf(obj2);
                                if (StringsKt.isBlank(message)) {
                                    message = paymentMethodFragment.getString(R.string.voucher_invalid);
                                }
                                voucherListener.onPriceUpdated(originalPrice, discountedPrice, message);
                            }
                        } else if (result instanceof SuccessResult) {
                            PaymentViewModel viewModel7 = paymentMethodFragment.getViewModel();
                            SuccessResult successResult = (SuccessResult) result;
                            // The data is stored as the applied voucher before the discount math
                            // below, which reads it back from the view model.
                            viewModel7.appliedVoucher = (VoucherResponse) successResult.data;
                            PaymentFragmentBinding paymentFragmentBinding12 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding12);
                            KeyboardUtils.hideKeyboard(paymentFragmentBinding12.containerVoucher.edtVoucher);
                            paymentMethodFragment.applyVoucherState(true);
                            PaymentFragmentBinding paymentFragmentBinding13 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding13);
                            paymentFragmentBinding13.containerVoucher.tvPromotion.setTextColor(ContextCompat.getColor(paymentMethodFragment.requireContext(), R.color.black));
                            PaymentFragmentBinding paymentFragmentBinding14 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding14);
                            TextView textView = paymentFragmentBinding14.containerVoucher.tvPromotion;
                            // The text shows the voucher code count from PromotionState, in black.
                            textView.setText(paymentMethodFragment.getString(R.string.txt_already_add_promo, String.valueOf(PromotionState.INSTANCE.getVoucherCodeCount())));
                            PaymentFragmentBinding paymentFragmentBinding15 = paymentMethodFragment.binding;
                            Intrinsics.checkNotNull(paymentFragmentBinding15);
                            TextView textView2 = paymentFragmentBinding15.containerVoucher.tvVoucherAmount;
                            VoucherResponse value = (VoucherResponse) successResult.data;
                            textView2.setText(value.getDiscountAmountDisplay());
                            // Only a positive discount shows the amount row and sends a discounted
                            // price. A zero or null discount hides the row and sends the parsed
                            // amount with a null discounted price.
                            if (value.getDiscountAmount() != null && value.getDiscountAmount() > 0.0d) {
                                VoucherListener voucherListener2 = paymentMethodFragment.promoListener;
                                if (voucherListener2 != null) {
                                    String str2 = paymentMethodFragment.amount;
                                    // For example, amount "100000" with a discount of 20000.0
                                    // gives 100000.0 and 80000.0. A non-numeric amount gives null
                                    // for both.
                                    Double originalAmount = str2 != null ? StringsKt.toDoubleOrNull(str2) : null;
                                    Double discountedAmount = null;
                                    String str3 = paymentMethodFragment.amount;
                                    if (str3 != null) {
                                        Double parsedAmount = StringsKt.toDoubleOrNull(str3);
                                        if (parsedAmount != null) {
                                            double amountDouble = parsedAmount;
                                            VoucherResponse appliedVoucher = paymentMethodFragment.getViewModel().appliedVoucher;
                                            Double discountAmount;
                                            double discount;
                                            // Falls back to a discount of 0.0 when the stored
                                            // voucher or its amount is null.
                                            if (appliedVoucher != null && (discountAmount = appliedVoucher.getDiscountAmount()) != null) {
                                                discount = discountAmount;
                                            } else {
                                                discount = 0.0;
                                            }
                                            discountedAmount = amountDouble - discount;
                                        }
                                    }
                                    // Either value passed here may be null.
                                    PriceUpdates.notifyPriceChanged(voucherListener2, originalAmount, discountedAmount);
                                }
                                PaymentFragmentBinding paymentFragmentBinding16 = paymentMethodFragment.binding;
                                Intrinsics.checkNotNull(paymentFragmentBinding16);
                                paymentFragmentBinding16.containerVoucher.panelVoucherAmount.setVisibility(0);
                            } else {
                                PaymentFragmentBinding paymentFragmentBinding17 = paymentMethodFragment.binding;
                                Intrinsics.checkNotNull(paymentFragmentBinding17);
                                paymentFragmentBinding17.containerVoucher.panelVoucherAmount.setVisibility(8);
                                VoucherListener voucherListener3 = paymentMethodFragment.promoListener;
                                if (voucherListener3 != null) {
                                    String str4 = paymentMethodFragment.amount;
                                    PriceUpdates.notifyPriceChanged(voucherListener3, str4 != null ? StringsKt.toDoubleOrNull(str4) : null, null);
                                }
                            }
                        }
                    }
                    return unit;
                }
        }
    }

    public CheckoutResultHandler(PaymentMethodFragment owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
