/*
 * Adapts one Kotlin Function1 to RxJava's Consumer, Predicate and Function interfaces and to the
 * g_2 and c_2 interfaces. test and accept never look at the mode, while apply and a branch on it.
 * Some branches invoke the function directly. Others hand the function and the value to a static
 * helper on another class. Because the same object may be passed under several interfaces, its
 * mode has to suit each interface method it reaches.
 */
package app.home;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import n8.c_2;

import kotlin.jvm.functions.Function1;

import t6.g_2;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.model.MedicalRecord;
import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;
import vn.fenmelio.velsaren.view.home.HomeFragment;
import vn.fenmelio.velsaren.view.home.UserProfileFragment;
import vn.fenmelio.velsaren.view.market_place.order_history.GetAllProduct;
import vn.fenmelio.velsaren.view.market_place.order_history.GetBoughtProduct;
import vn.fenmelio.velsaren.view.market_place.order_history.GetUsedProduct;
import vn.fenmelio.velsaren.view.medicalrecord.pick.PickTopIndexFragment;

import app.doctor.profile.DoctorInfo;
import app.booking.ServiceConfirmationViewModel;
import app.velsaren.listeners.ServiceOrderViewModel;
import app.deeplink.AppUpdateController;
import app.deeplink.DynamicLinkHandler;
import app.taldator.ChartViewModel;
import app.dorvetix.DorveTixDetailRequest;
import app.dorvetix.DorveTixListRequest;
import app.dorvetix.DorveTixPageRequest;
import app.dorvetix.TrackingStatusRequest;
import app.medicalrecord.history.HomeMcViewModel;
import cart.viewmodel.OrderProductViewModel;
import dorvinor.MyDoctorV2ViewModel;
import zenravo.bindings.ZenraVoViewModel;
import kotlin.jvm.internal.Intrinsics;

// One callback object for many lambdas; mode picks which one runs.
public final class MappedCallback implements Consumer, Predicate, g_2, c_2, Function {
    /**
     * Set once at construction. apply and a interpret it differently, so the same number can
     * select unrelated branches in the two methods.
     */
    public final int mode;
    /**
     * The constructor does not check this for null. Only branches that call checkNotNullParameter
     * with "$tmp0" fail early; the others fail when invoke is called.
     */
    public final Function1 function;

    @Override
    public boolean test(Object obj) {
        VelsaRenApplication velsaRenApplication = VelsaRenApplication.instance;
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        // The result must be a Boolean. A null result throws NullPointerException when unboxed,
        // and any other type throws ClassCastException. When used as an RxJava filter, true keeps
        // the item.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }

    public MappedCallback(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Each branch, cases 0 through 21 and the default, makes the same call and discards the
        // function's return value. Any mode, including a negative one, behaves identically here.
        switch (this.mode) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            case 17:
                this.function.invoke(obj);
                return;
            case 18:
                this.function.invoke(obj);
                return;
            case 19:
                this.function.invoke(obj);
                return;
            case 20:
                this.function.invoke(obj);
                return;
            case 21:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // In modes 0 through 14 the function is null-checked first. For modes 1 to 14 the result
        // is then cast at runtime. For example, mode 1 with a function returning a MedicalRecord
        // passes it through. Returning a List instead throws ClassCastException, and null passes
        // every cast.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return this.function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (MedicalRecord) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (MedicalRecordResponse) this.function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (DoctorInfo) this.function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 15:
                // Modes 15, 18 to 24 and 28 pass the function and value to a static helper on
                // another class, and return whatever that helper returns.
                return ServiceConfirmationViewModel.loadData$lambda$0(this.function, obj);
            case 16:
                // Modes 16, 17 and 25 to 27 invoke the function directly, with no null check and
                // no cast.
                return this.function.invoke(obj);
            case 17:
                return this.function.invoke(obj);
            case 18:
                return DorveTixDetailRequest.getOrderDetail$lambda$19(this.function, obj);
            case 19:
                return DorveTixListRequest.getOrderListRaw$lambda$14(this.function, obj);
            case 20:
                return DorveTixPageRequest.getOrderList$lambda$9(this.function, obj);
            case 21:
                return TrackingStatusRequest.getTrackingStatusPath$lambda$24(this.function, obj);
            case 22:
                return GetAllProduct.onLoadProduct$lambda$2$lambda$1(this.function, obj);
            case 23:
                return GetBoughtProduct.onLoadProductOther$lambda$5$lambda$4(this.function, obj);
            case 24:
                return GetUsedProduct.getMoreOfShop$lambda$9$lambda$8(this.function, obj);
            case 25:
                return this.function.invoke(obj);
            case 26:
                return this.function.invoke(obj);
            case 27:
                return this.function.invoke(obj);
            case 28:
                return MyDoctorV2ViewModel.getMyDoctors$lambda$1(this.function, obj);
            // Any mode above 28, and any negative mode, also invokes the function directly with no
            // check.
            default:
                return this.function.invoke(obj);
        }
    }

    @Override
    public void a(Object obj) {
        // Only mode 1 null-checks the function. Mode 0 has no case of its own, so it goes to the
        // default like any mode above 5.
        Function1 function1 = this.function;
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                break;
            case 2:
                // Mode 2 passes the function and value to a static helper on
                // SearchHospitalActivity, which decides how the function is applied.
                SearchHospitalActivity.onViewCreated$lambda$18(function1, obj);
                break;
            case 3:
                function1.invoke(obj);
                break;
            case 4:
                AppUpdateController.invokeOnSuccessCallback((Function1) function1, obj);
                break;
            case 5:
                AppUpdateController.invokeOnCompleteCallback((Function1) function1, obj);
                break;
            default:
                AppUpdateController.invokeUpdateFlowCallback((Function1) function1, obj);
                break;
        }
    }
}
