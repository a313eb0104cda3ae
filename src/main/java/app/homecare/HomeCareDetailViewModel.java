/*
 * Loads home-care data from the API and exposes it to a screen as LiveData. loadProduct and
 * loadHistory each get a request from ApiProvider.provideApi. Each wraps a success callback and an
 * error callback in DispatchConsumer objects, pairs them in an i_2, passes that to the request's b
 * method and adds it to the shared CompositeDisposable. Success callbacks post into the product or
 * history MutableLiveData. Both error paths post into the single error MutableLiveData, so an
 * observer of error cannot tell which load failed. onCleared disposes every subscription still
 * held.
 */
package app.homecare;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;

import df.y;

import app.booking.DispatchConsumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.model.homecare.HomecareDetailHistory;
import vn.fenmelio.velsaren.model.response.ListResponse;

public final class HomeCareDetailViewModel extends AndroidViewModel
{
    public HomeCareDetailViewModel( final Application application )
    {
        super( application );
        Intrinsics.checkNotNullParameter( application, "application" );
    }

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Each MutableLiveData is written only through the static get...Data accessors used by the
     * callbacks, and its paired LiveData field is the same object, typed read-only for observers.
     */
    private final MutableLiveData historyData = new MutableLiveData();
    private final LiveData history = historyData;
    private final MutableLiveData productData = new MutableLiveData();
    private final LiveData product = productData;
    private final MutableLiveData errorData = new MutableLiveData();
    private final LiveData error = errorData;

    @Override
    public void onCleared()
    {
        // Disposes every subscription added by loadProduct and loadHistory so no callback posts
        // after the ViewModel is gone; clear, unlike dispose, leaves the container usable for
        // further adds.
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * Each call starts a new request and adds another subscription without cancelling earlier
     * ones, so after two quick calls both can post and observers keep whichever result arrives
     * last.
     */
    public final void loadProduct( final int productId )
    {
        ApiService apiService = ApiProvider.apiEndpoint;
        y flow = ApiProvider.provideApi( getApplication() ).getHomeCareProduct( productId ).d( Schedulers.io() );
		
        final class ProductLoadedCallback extends Lambda implements Function1
        {
            @Override
            public Object invoke(Object productObject) {
                // The untyped Function1 entry casts to HomeCareProduct and returns Unit, because
                // Kotlin's Function1 must return a value.
                invoke( ( HomeCareProduct ) productObject );
                return Unit.INSTANCE;
            }

            public final void invoke(HomeCareProduct product) {
                // postValue hands the value to the main thread, so it may be called from whatever
                // thread the request completes on; if several values are posted before the main
                // thread runs, only the latest is delivered.
                HomeCareDetailViewModel.getProductData( HomeCareDetailViewModel.this ).postValue( product );
            }

            ProductLoadedCallback() {
                super( 1 );
            }
        }
        Function1 productCallback = new ProductLoadedCallback();
        DispatchConsumer productConsumer = new DispatchConsumer( 8, productCallback );

        final class ProductErrorCallback extends Lambda implements Function1
        {
            @Override
            public Object invoke(Object errorObject) {
                invoke( ( Throwable ) errorObject );
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                HomeCareDetailViewModel.getErrorData( HomeCareDetailViewModel.this ).postValue( error );
            }

            ProductErrorCallback() {
                super( 1 );
            }
        }
        Function1 errorCallback = new ProductErrorCallback( );
        DispatchConsumer errorConsumer = new DispatchConsumer( 9, errorCallback );
        // The same i_2 is both subscribed through b and kept in disposables, which is how
        // onCleared reaches this request.
        i_2 consumerPair = new i_2( 0, productConsumer, errorConsumer );
        flow.b( consumerPair );
        this.disposables.add( consumerPair );
    }

    /**
     * Throws if function is null, otherwise invokes it with value; the four apply and dispatch
     * pairs are identical apart from their names, each public dispatch method forwarding to its
     * private apply counterpart.
     */
    private static final void applyFirst(kotlin.jvm.functions.Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke( value );
    }

    public static void dispatchFirst( kotlin.jvm.functions.Function1 function, Object value )
    {
        applyFirst( function, value );
    }

    private static final void applySecond(kotlin.jvm.functions.Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public static void dispatchSecond( kotlin.jvm.functions.Function1 function, Object value )
    {
        applySecond( function, value );
    }

    private static final void applyThird(kotlin.jvm.functions.Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public static void dispatchThird( kotlin.jvm.functions.Function1 function, Object value )
    {
        applyThird( function, value );
    }

    private static final void applyFourth(kotlin.jvm.functions.Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public static void dispatchFourth( kotlin.jvm.functions.Function1 function, Object value )
    {
        applyFourth( function, value );
    }

    public final void loadHistory()
    {
        ApiService apiService = ApiProvider.apiEndpoint;
        y flow = ApiProvider.provideApi( getApplication() ).getHomeCareNeedPayment().d( Schedulers.io() );

        final class HistoryLoadedCallback extends Lambda implements Function1
        {
            @Override
            public Object invoke( Object response )
            {
                // The generic cast is unchecked because of erasure; a list holding another element
                // type only fails at the HomecareDetailHistory cast in handle.
                this.handle( ( ListResponse<HomecareDetailHistory> ) response );
                return Unit.INSTANCE;
            }

            public void handle( ListResponse<HomecareDetailHistory> response )
            {
                // Only the first item is kept; what is posted for an empty list depends on firstOrNull.
                HomecareDetailHistory history = ( HomecareDetailHistory ) CollectionsKt.firstOrNull( response.getItems() );
                // An empty items list gives null from firstOrNull, so history observers receive
                // null and must handle it.
                HomeCareDetailViewModel.getHistoryData( HomeCareDetailViewModel.this ).postValue( history );
            }

            public HistoryLoadedCallback()
            {
                super( 1 );
            }
        }

        Function1 historyCallback = new HistoryLoadedCallback();
        DispatchConsumer historyConsumer = new DispatchConsumer( 6, historyCallback );

        final class HistoryErrorCallback extends Lambda implements Function1
        {
            @Override
            public Object invoke( Object error )
            {
                this.invoke( ( Throwable ) error );
                return Unit.INSTANCE;
            }

            public void invoke( Throwable error )
            {
                // Shares errorData with loadProduct, so this error replaces any earlier one from
                // either load.
                HomeCareDetailViewModel.getErrorData( HomeCareDetailViewModel.this ).postValue( error );
            }

            public HistoryErrorCallback()
            {
                super( 1 );
            }
        }

        Function1 errorCallback = new HistoryErrorCallback();
        DispatchConsumer errorConsumer = new DispatchConsumer( 7, errorCallback );
        i_2 consumer = new i_2( 0, historyConsumer, errorConsumer );
        flow.b( consumer );
        this.disposables.add( consumer );
    }

    
    /**
     * Static accessors let the local callback classes reach the private fields; unlike getError,
     * getProduct and getHistory, they return the writable MutableLiveData.
     */
    public static final MutableLiveData getErrorData( HomeCareDetailViewModel viewModel ) {
        return viewModel.errorData;
    }

    
    public static final MutableLiveData getHistoryData( HomeCareDetailViewModel viewModel) 
    {
        return viewModel.historyData;
    }

    
    public static final MutableLiveData getProductData( HomeCareDetailViewModel viewModel) {
        return viewModel.productData;
    }

    
    public final LiveData getError() 
    {
        return this.error;
    }

    
    public final LiveData getProduct() {
        return this.product;
    }

    
    public final LiveData getHistory() {
        return this.history;
    }
}
