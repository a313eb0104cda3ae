/*
 * Requests a collaborator profile by id and delivers the outcome through the result and error
 * LiveData inherited from BaseViewModel. loadProfile builds two handlers: a success handler that
 * stores the NurProfileResponse and a failure handler that stores the Throwable. Each handler is
 * wrapped in a ServiceResultConsumer and subscribed through one observer. The public static
 * methods forward a function and a value to private helpers that invoke it.
 */
package app.profile.click;

import android.app.Application;
import android.content.Context;

import api2.ApiProvider;
import api2.ApiService;

import app.listeners2.ServiceResultConsumer;
import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.NurProfileResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class NurProfileViewModel extends BaseViewModel {
    public NurProfileViewModel(Application application) {
        super(application);
    }

    /**
     * Calls the function with the response and ignores the Unit it returns.
     */
    private static final void invokeSuccess(Function1 function, Object result) {
        function.invoke(result);
    }

    /**
     * Same as invokeSuccess, but used for the failure value.
     */
    private static final void invokeFailure(Function1 function, Object throwable) {
        function.invoke(throwable);
    }

    /**
     * Results are delivered on the thread supplied by AndroidSchedulers.mainThread(); the subscription is added to the
     * composite so clearing the view model disposes it.
     */
    public final void loadProfile(String id) {
        CompositeDisposable composite = getCompositeDisposable();
        final ApiService api = ApiProvider.apiEndpoint;
        Context context = getApplication();

        df.y<NurProfileResponse> single = ApiProvider.provideApi(context).getCollaboratorProfile(id);
        df.y observed = com.google.android.material.datepicker.f_2.s(single, single, AndroidSchedulers.mainThread(), 0);

        // Stores each response in the result LiveData.
        final class ResponseHandler extends Lambda implements Function1 {
            public ResponseHandler() {
                super(1);
            }

            public final void accept(NurProfileResponse response) {
                NurProfileViewModel.this.getResult().setValue(response);
            }

            @Override
            public Object invoke(Object value) {
                accept((NurProfileResponse) value);
                return Unit.INSTANCE;
            }
        }

        // Stores the failure in the error LiveData, so callers observe errors separately from
        // results.
        final class FailureHandler extends Lambda implements Function1 {
            public FailureHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                NurProfileViewModel.this.getError().setValue(throwable);
            }
        }

        // The success consumer uses kind 8 and the failure consumer uses kind 9, each wrapping its
        // handler.
        lf.i_2 observer = new lf.i_2(0, new ServiceResultConsumer(8, new ResponseHandler()),
                new ServiceResultConsumer(9, new FailureHandler()));
        observed.b(observer);
        composite.add(observer);
    }

    /**
     * Public forwarders to the private helpers, with no added logic.
     */
    public static void dispatchFailure(Function1 function, Object value) {
        invokeFailure(function, value);
    }

    public static void dispatchSuccess(Function1 function, Object value) {
        invokeSuccess(function, value);
    }

    // The result bridges under the names app.listeners2.ServiceResultConsumer uses (cases 8 and 9).
    public static void invokeCallbackC(Function1 function, Object value) {
        // Case C takes the success path.
        dispatchSuccess(function, value);
    }

    /**
     * Case B takes the failure path.
     */
    public static void invokeCallbackB(Function1 function, Object value) {
        dispatchFailure(function, value);
    }
}
