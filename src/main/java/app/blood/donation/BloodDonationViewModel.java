/*
 * Fetches blood donation history, or the detail of one donation, through the ApiService from
 * ApiProvider, setting the inherited loading flag to true before each request. A successful
 * history response goes to the inherited result LiveData and a detail response to
 * donationLiveData, and both clear the loading flag. Errors go to setErrorResult. Each load builds
 * a local success Lambda and a local error Lambda, wraps each in a SuggestionResultConsumer,
 * passes both to one observer and registers that observer with the shared CompositeDisposable. The
 * two loads share the loading flag, so if both run at once, the first success clears it while the
 * other request is still pending.
 */
package app.blood.donation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.event.AppGlobals;
import app.search.suggestion.SuggestionResultConsumer;
import app.viewmodel.BaseViewModel;

import api2.ApiProvider;
import api2.ApiService;

import df.y;
import lf.i_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.BloodHistoryResponse;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.DetailBloodDonation;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class BloodDonationViewModel extends BaseViewModel {

    /**
     * Holds the DetailBloodDonation from the latest successful loadDonationDetail response;
     * nothing else in this class writes it.
     */
    private final MutableLiveData donationLiveData = new MutableLiveData();

    public BloodDonationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    // Each of these forwards the value to the given handler.
    private static final void onHistoryLoaded(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void onHistoryFailed(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void onDetailLoaded(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void onDetailFailed(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * Calls getBloodDonationHistory with 0 and 90 as its two arguments. Each call starts a
     * separate request and registers another observer, so calling it twice can deliver two
     * responses to the same result LiveData.
     */
    public final void loadBloodHistory() {
        getLoading().setValue(true);
        CompositeDisposable disposable = getCompositeDisposable();
        ApiService defaultApi = ApiProvider.INSTANCE;
        ApiService it = ApiProvider.provideApi(getApplication());
        CheckUserResponse checkUserResponse = AppGlobals.userInfo;
        int days = 90;
        y<BloodHistoryResponse> request = it.getBloodDonationHistory(0, days);
        // Results arrive through the scheduler from AndroidSchedulers.mainThread(), so the handlers below run there.
        y source1 = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        final class HistoryRequest extends Lambda implements Function1 {
            public HistoryRequest() {
                super(1);
            }

            /**
             * LiveData.setValue has to run on the main thread, which is why the observeOn main
             * thread step above comes before these handlers.
             */
            public final void handle(BloodHistoryResponse response) {
                BloodDonationViewModel.this.getLoading().setValue(false);
                BloodDonationViewModel.this.getResult().setValue(response);
            }

            @Override
            public Object invoke(Object value) {
                handle((BloodHistoryResponse) value);
                return Unit.INSTANCE;
            }
        }

        HistoryRequest handler = new HistoryRequest();
        // The success Lambda and the error Lambda are each wrapped in a SuggestionResultConsumer
        // before they reach the observer; the number given with each is passed on unchanged.
        SuggestionResultConsumer success = new SuggestionResultConsumer(22, handler);

        final class HistoryErrorConsumer extends Lambda implements Function1 {
            public HistoryErrorConsumer() {
                super(1);
            }

            /**
             * Hands the throwable to setErrorResult; unlike the success path, this handler does
             * not set loading back to false itself.
             */
            public final void invoke(Throwable error) {
                BaseViewModel viewModel = BloodDonationViewModel.this;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                viewModel.setErrorResult(error);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }
        }

        HistoryErrorConsumer errorHandler = new HistoryErrorConsumer();
        SuggestionResultConsumer consumer = new SuggestionResultConsumer(23, errorHandler);
        // A single observer carries both wrapped handlers. Adding it to the CompositeDisposable
        // lets it be disposed together with the other subscriptions held there.
        i_2 observer = new i_2(0, success, consumer);
        source1.b(observer);
        disposable.add(observer);
    }

    public final MutableLiveData getDonationLiveData() {
        return this.donationLiveData;
    }

    /**
     * Same flow as loadBloodHistory, but the result goes to donationLiveData instead of the
     * inherited result LiveData. donationId is not checked here, so a null id reaches
     * getBloodDonationDetail as it is.
     */
    public final void loadDonationDetail(Integer donationId) {
        getLoading().setValue(true);
        CompositeDisposable disposable = getCompositeDisposable();
        ApiService defaultApi = ApiProvider.INSTANCE;
        y<DetailBloodDonation> request = ApiProvider.provideApi(getApplication()).getBloodDonationDetail(donationId);
        y source1 = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        final class DonationDetailRequest extends Lambda implements Function1 {
            public DonationDetailRequest() {
                super(1);
            }

            public final void handle(DetailBloodDonation donation) {
                BloodDonationViewModel.this.getLoading().setValue(false);
                BloodDonationViewModel.this.getDonationLiveData().setValue(donation);
            }

            @Override
            public Object invoke(Object value) {
                handle((DetailBloodDonation) value);
                return Unit.INSTANCE;
            }
        }

        DonationDetailRequest handler = new DonationDetailRequest();
        SuggestionResultConsumer success = new SuggestionResultConsumer(20, handler);

        // Mirrors the history error handler: the throwable goes to setErrorResult and loading is
        // left as it is.
        final class DonationDetailErrorConsumer extends Lambda implements Function1 {
            public DonationDetailErrorConsumer() {
                super(1);
            }

            public final void invoke(Throwable error) {
                BaseViewModel viewModel = BloodDonationViewModel.this;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                viewModel.setErrorResult(error);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }
        }

        DonationDetailErrorConsumer errorHandler = new DonationDetailErrorConsumer();
        SuggestionResultConsumer consumer = new SuggestionResultConsumer(21, errorHandler);
        i_2 observer = new i_2(0, success, consumer);
        source1.b(observer);
        disposable.add(observer);
    }

    /**
     * Public static bridges to the private forwarders above. The two error bridges call the
     * failure forwarders and the other two call the success forwarders, each checking handler for
     * null before invoking it.
     */
    public static void acceptDetailError(Function1 handler, Object value) {
        onDetailFailed(handler, value);
    }

    public static void acceptDetail(Function1 handler, Object value) {
        onDetailLoaded(handler, value);
    }

    public static void acceptHistory(Function1 handler, Object value) {
        onHistoryLoaded(handler, value);
    }

    public static void acceptHistoryError(Function1 handler, Object value) {
        onHistoryFailed(handler, value);
    }
}
