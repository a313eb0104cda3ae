/*
 * Runs the customer-address network calls and reports each outcome through a MutableLiveData the
 * caller supplies. There are four calls: create, delete, list and update-as-default. Each public
 * operation builds a request from the API for the stored context and wraps success in one of the
 * observer classes and failure in a local error handler. It then subscribes and registers the
 * subscription with the shared CompositeDisposable. Save, delete and set-default post AddressOp
 * values, while load posts the raw address list.
 */
package app.address;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import api2.ApiProvider;
import api2.ApiService;

import app.event.IndexedConsumer;

import df.y;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.CustomerAddress;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressRepository {

    /**
     * Used both to obtain the API and to resolve the fallback error text.
     */
    private final Context context;
    /**
     * Supplied by the caller. Disposing it cancels every subscription this repository has
     * registered.
     */
    private final CompositeDisposable disposables;

    public AddressRepository(Context context, CompositeDisposable cd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cd, "cd");
        this.context = context;
        this.disposables = cd;
    }

    /**
     * Each invoke helper rejects a null callback, then passes its one argument straight through.
     * The public emit methods below forward to these.
     */
    private static final void invokeSaved(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void invokeDeleted(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void invokeListed(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void invokeDefaultSet(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void invokeUpdated(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void invokeCancelled(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    /**
     * Picks the text shown for a failed call. A NetException with message "Timeout" yields
     * "Timeout". A NetException with a null message, or any other throwable such as an
     * IOException, yields err_service_error.
     */
    private final String errorMessage(Throwable throwable) {
        String string;
        if (throwable instanceof NetException) {
            string = throwable.getMessage();
            if (string == null) {
                string = this.context.getString(R.string.err_service_error);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.err_service_error)");
            }
        } else {
            string = this.context.getString(R.string.err_service_error);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.err_service_error)");
        }
        return string;
    }

    private static final void invokeLoaded(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private static final void invokeFailed(kotlin.jvm.functions.Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    private final void onHideLoading() {
        return;
    }

    /**
     * Sends the address to the create endpoint. On success the returned address is ignored and
     * OpSaved is posted. On failure OpFailed is posted carrying the text from errorMessage.
     */
    public final void saveAddress(CustomerAddress address, MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(liveData, "liveData");

        CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = ApiProvider.apiEndpoint;
        final y<CustomerAddress> request = ApiProvider.provideApi(this.context).createCustomerAddress(address);
        // The request is scheduled with the main-thread scheduler from AndroidSchedulers.mainThread(), so the handlers
        // that post to LiveData run there.
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        SaveAddressObserver onSaved = new SaveAddressObserver(liveData);
        IndexedConsumer onNext = new IndexedConsumer(14, onSaved);
        // Declared inside the method so it can capture liveData and the enclosing repository; each
        // call gets handlers bound to its own LiveData.
        final class SaveErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                AddressRepository.hideLoading(AddressRepository.this);
                MutableLiveData target = liveData;
                AddressRepository addressRepository = AddressRepository.this;
                // A null throwable stops here, before errorMessage is reached.
                Intrinsics.checkNotNullExpressionValue(p1, "it");
                // For example, a NetException with message "Timeout" posts OpFailed whose
                // getMessage is "Timeout".
                target.setValue(new OpFailed(AddressRepository.errorMessageOf(addressRepository, p1)));
            }

            public SaveErrorHandler() {
                super(1);
            }
        }
        SaveErrorHandler onFailed = new SaveErrorHandler();
        IndexedConsumer onError = new IndexedConsumer(15, onFailed);
        lf.i_2 observer = new lf.i_2(0, onNext, onError);
        // Subscribe before registering. If the composite is already disposed, add disposes this
        // observer right away, so the result is never delivered.
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Only the address id is sent. The server's string reply is discarded, and success always
     * posts OpDeleted.
     */
    public final void deleteAddress(CustomerAddress address, MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(liveData, "liveData");

        CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = ApiProvider.apiEndpoint;
        final y<String> request = ApiProvider.provideApi(this.context).deleteAddress(address.getId());
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        DeleteAddressObserver onDeleted = new DeleteAddressObserver(liveData);
        IndexedConsumer onNext = new IndexedConsumer(10, onDeleted);
        final class DeleteErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                AddressRepository.hideLoading(AddressRepository.this);
                MutableLiveData target = liveData;
                AddressRepository addressRepository = AddressRepository.this;
                Intrinsics.checkNotNullExpressionValue(p1, "it");
                target.setValue(new OpFailed(AddressRepository.errorMessageOf(addressRepository, p1)));
            }

            public DeleteErrorHandler() {
                super(1);
            }
        }
        DeleteErrorHandler onFailed = new DeleteErrorHandler();
        IndexedConsumer onError = new IndexedConsumer(11, onFailed);
        lf.i_2 observer = new lf.i_2(0, onNext, onError);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Unlike the other operations, this posts the list itself and not an AddressOp, so its
     * LiveData must be one that expects a List.
     */
    public final void loadAddresses(MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");

        CompositeDisposable disposable = this.disposables;
        ApiService apiService = ApiProvider.apiEndpoint;
        final y<List<CustomerAddress>> request = ApiProvider.provideApi(this.context).getCustomerAddressList();
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        AddressListObserver onListed = new AddressListObserver(liveData);
        IndexedConsumer onNext = new IndexedConsumer(8, onListed);

        final class ListErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            /**
             * No value is posted on failure, so observers keep the last list they had and get no
             * error text from this call.
             */
            public final void invoke(Throwable p1) {
                AddressRepository.hideLoading(AddressRepository.this);
            }

            public ListErrorHandler() {
                super(1);
            }
        }
        ListErrorHandler onFailed = new ListErrorHandler();
        IndexedConsumer onError = new IndexedConsumer(9, onFailed);
        lf.i_2 observer = new lf.i_2(0, onNext, onError);
        scheduled.b(observer);
        disposable.add(observer);
    }

    /**
     * Sends the whole address through the update call, so the server gets whatever default flag
     * the object carries. Success posts OpUpdated, and failure posts OpFailed as in saveAddress.
     */
    public final void setDefaultAddress(CustomerAddress address, MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(liveData, "liveData");

        CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = ApiProvider.apiEndpoint;
        final y<CustomerAddress> request = ApiProvider.provideApi(this.context).updateCustomerAddress(address);
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        SetDefaultAddressObserver onDefaultSet = new SetDefaultAddressObserver(liveData);
        IndexedConsumer onNext = new IndexedConsumer(12, onDefaultSet);
        final class UpdateErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                AddressRepository.hideLoading(AddressRepository.this);
                MutableLiveData target = liveData;
                AddressRepository addressRepository = AddressRepository.this;
                Intrinsics.checkNotNullExpressionValue(p1, "it");
                target.setValue(new OpFailed(AddressRepository.errorMessageOf(addressRepository, p1)));
            }

            public UpdateErrorHandler() {
                super(1);
            }
        }
        UpdateErrorHandler onFailed = new UpdateErrorHandler();
        IndexedConsumer onError = new IndexedConsumer(13, onFailed);
        lf.i_2 observer = new lf.i_2(0, onNext, onError);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    // Static entry points that forward to the private callback wrappers.
    public static void emitUpdated(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeUpdated(callback, p0);
    }

    public static void emitListed(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeListed(callback, p0);
    }

    public static void emitDeleted(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeDeleted(callback, p0);
    }

    public static void emitLoaded(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeLoaded(callback, p0);
    }

    public static void emitCancelled(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeCancelled(callback, p0);
    }

    public static void emitDefaultSet(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeDefaultSet(callback, p0);
    }

    public static void emitSaved(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeSaved(callback, p0);
    }

    public static void emitFailed(kotlin.jvm.functions.Function1 callback, Object p0) {
        invokeFailed(callback, p0);
    }

    /**
     * Static bridge that lets the local error handler classes reach the private errorMessage.
     */
    public static final String errorMessageOf(AddressRepository addressRepository, Throwable throwable) {
        return addressRepository.errorMessage(throwable);
    }

    public static final void hideLoading(AddressRepository addressRepository) {
        addressRepository.onHideLoading();
    }
}
