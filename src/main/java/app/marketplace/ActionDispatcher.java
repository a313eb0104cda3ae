/*
 * One object that serves as both an RxJava Function and an RxJava Consumer around a stored Kotlin
 * Function1, with the index fixed at construction selecting the branch. apply either hands the
 * function and value to a static mapper in another view model, or invokes the function directly
 * and casts the result to the stream type the operator expects. accept forwards the function and
 * value to a static handler in a view model, fragment or callback holder. The two switches number
 * their branches independently, so an index must be chosen for the role the instance is used in.
 */
package app.marketplace;

import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.callbacks.MarketPlaceCallbacks;
import app.listeners2.PromotionViewModel;
import app.marketplace2.MarketPlaceViewModel;
import app.taldator.ChartViewModel;
import app.medicalrecord.history.HomeMcViewModel;
import app.medicalrecord2.InfoMedicalRecordViewModel;
import app.payment3.PaymentHistoryViewModel;
import app.vaccination.viewmodel.VaccinationViewModel;

import vn.fenmelio.velsaren.view.market_place.order_history.AllProductDetailFragment;
import vn.fenmelio.velsaren.view.medicalrecord.home.HomeMcFragment;
import vn.fenmelio.velsaren.view.medicalrecord.pick.PickTopIndexFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher implements Consumer, Function {
    /**
     * Selects the branch in apply and in accept; the same number leads to unrelated code in the
     * two methods.
     */
    public final int index;
    /**
     * The wrapped Kotlin function; every branch either passes it on or invokes it.
     */
    public final Function1 function;

    @Override
    public Object apply(Object obj) {
        int visibility = this.index;
        Function1 function1 = this.function;
        switch (visibility) {
            case 0:
                return VaccinationViewModel.dispatchMapActualDate(function1, obj);
            case 1:
                return PaymentHistoryViewModel.invokeListMapper(function1, obj);
            case 2:
                // Throws before the invoke if the function is null; "$tmp0" is only the parameter
                // name used in the exception message.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (MaybeSource) function1.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (MaybeSource) function1.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(obj);
            // Covers index 6 and above and any negative index, with the same SingleSource cast as
            // case 2.
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource) function1.invoke(obj);
        }
    }

    /**
     * The pair is stored without checks; only the direct-invoke branches of apply test the
     * function for null, and they do it at call time.
     */
    public ActionDispatcher(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        int visibility = this.index;
        Function1 function1 = this.function;
        switch (visibility) {
            case 0:
                // MkOrderDetailViewModel sits in this package, which is why it needs no import.
                MkOrderDetailViewModel.forwardConsumeOrderDetail(function1, obj);
                return;
            case 1:
                AllProductDetailFragment.invokeFunction(function1, obj);
                return;
            case 2:
                MarketPlaceViewModel.dispatchBankResult(function1, obj);
                return;
            case 3:
                MarketPlaceViewModel.dispatchInsuranceResult(function1, obj);
                return;
            case 4:
                MarketPlaceViewModel.dispatchOrdersResult(function1, obj);
                return;
            case 5:
                MarketPlaceViewModel.dispatchDetailResult(function1, obj);
                return;
            case 6:
                MarketPlaceCallbacks.acceptCallbackThree(function1, obj);
                return;
            case 7:
                MarketPlaceCallbacks.acceptCallbackOne(function1, obj);
                return;
            case 8:
                MarketPlaceCallbacks.acceptCallbackFour(function1, obj);
                return;
            case 9:
                MarketPlaceCallbacks.acceptCallbackTwo(function1, obj);
                return;
            case 10:
                ChartViewModel.acceptFourth(function1, obj);
                return;
            case 11:
                ChartViewModel.acceptSecond(function1, obj);
                return;
            case 12:
                ChartViewModel.acceptFirst(function1, obj);
                return;
            case 13:
                ChartViewModel.acceptThird(function1, obj);
                return;
            case 14:
                HomeMcFragment.acceptHomeResult(function1, obj);
                return;
            case 15:
                HomeMcViewModel.acceptFirstFor(function1, obj);
                return;
            case 16:
                HomeMcViewModel.acceptSecondFor(function1, obj);
                return;
            case 17:
                HomeMcViewModel.acceptErrorFor(function1, obj);
                return;
            case 18:
                PickTopIndexFragment.acceptCandidates(function1, obj);
                return;
            case 19:
                PickTopIndexFragment.acceptSelection(function1, obj);
                return;
            case 20:
                PickTopIndexFragment.acceptTopIndex(function1, obj);
                return;
            case 21:
                PickTopIndexFragment.acceptIndexes(function1, obj);
                return;
            case 22:
                InfoMedicalRecordViewModel.acceptDetailSuccess(function1, obj);
                return;
            case 23:
                InfoMedicalRecordViewModel.acceptDetailError(function1, obj);
                return;
            case 24:
                InfoMedicalRecordViewModel.acceptFullDetail(function1, obj);
                return;
            case 25:
                InfoMedicalRecordViewModel.acceptFullRecord(function1, obj);
                return;
            case 26:
                PromotionViewModel.acceptUpdateResult(function1, obj);
                return;
            case 27:
                PromotionViewModel.acceptPromotionDetail(function1, obj);
                return;
            case 28:
                PromotionViewModel.acceptTrackingResult(function1, obj);
                return;
            default:
                PromotionViewModel.acceptItemHistory(function1, obj);
                return;
        }
    }
}
