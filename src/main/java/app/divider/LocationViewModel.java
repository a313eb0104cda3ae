/*
 * Loads provinces and services over the API service and publishes them, along with the chosen
 * province and service, through LiveData for a screen. On creation it starts from a stored
 * position, or asks locationClient for location settings when permission is granted, or else loads
 * the full list under a default code. With a position, the province whose name appears in that
 * position's address text sets provinceCode. Province arrays flow through provincesSource into a
 * MediatorLiveData that builds SelectionItems and the selected province. Search or province
 * changes refetch services, and every request joins one CompositeDisposable cleared in onCleared.
 */
package app.divider;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import app.event.LocationHelper;
import app.event.UserPreferences;
import app.ui.listeners.ActivityLiveDataObserver;
import api2.ApiProvider;
import api2.ApiService;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import df.y;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.fenmelio.velsaren.model.Province;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.model.response.ListResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.android.gms.location.LocationCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class LocationViewModel extends AndroidViewModel implements LifecycleOwner {

    private final CompositeDisposable disposables;
    /**
     * Null means no province is settled yet, and it is the only state in which loadProvinces
     * starts a request; loadProvinces, matchProvince and setProvinceCode write it, and
     * UpdateProvinceItems flags the item whose code equals it.
     */
    private String provinceCode;
    /**
     * Fallback province code: fetchServices sends it when provinceCode is null, matchProvince
     * stores it when no name matches, and loadProvinces stores it as the marker AllowReload checks
     * before clearing.
     */
    private final String DEFAULT_PROVINCE_CODE = "79";
    private Service selectedService;

    /**
     * Each MutableLiveData below is written only inside this class and handed out through its
     * paired LiveData field, which points at the same object, so callers get a read-only view.
     */
    private final MutableLiveData serviceSource;
    private final LiveData serviceLiveData;
    private final MutableLiveData clearedServiceSource;
    private final LiveData clearedService;
    private final MutableLiveData<SelectionItem> provinceSelectionSource;
    private final LiveData<SelectionItem> selectedProvince;

    private final MutableLiveData loadingSource;
    private final LiveData loading;

    private final MutableLiveData provincesSource;
    /**
     * Holds the List of SelectionItem built by UpdateProvinceItems from each array put in
     * provincesSource; it stays null until the first array arrives.
     */
    private final MediatorLiveData provinceItemsSource;

    private final MutableLiveData servicesSource;
    private final LiveData servicesLiveData;
    private String searchText;

    /**
     * The view model is its own LifecycleOwner so it can observe provinceItemsSource without any
     * screen; the constructor moves this registry to STARTED and onCleared ends it.
     */
    private final LifecycleRegistry lifecycleRegistry;

    /**
     * Reached through dispatchRetryProvinces; the exception is ignored, and loadProvinces still
     * only runs while provinceCode is null.
     */
    void retryProvinces(Exception exc) {
        loadProvinces();
    }

    /**
     * Location source built with the callback below; loadProvincesNear also asks it for the
     * address text of a position.
     */
    private final LocationHelper locationClient;

    public LocationViewModel(Application application) {
        super(application);
        disposables = new CompositeDisposable();

        serviceSource = new MutableLiveData();
        serviceLiveData = serviceSource;

        clearedServiceSource = new MutableLiveData();
        clearedService = clearedServiceSource;

        provinceSelectionSource = new MutableLiveData();
        selectedProvince = provinceSelectionSource;

        loadingSource = new MutableLiveData();
        this.loading = loadingSource;

        this.provincesSource = new MutableLiveData();
        this.provinceItemsSource = new MediatorLiveData();

        servicesSource = new MutableLiveData();
        servicesLiveData = servicesSource;

        searchText = "";

        // Reaching STARTED before the observe call below makes that observer active at once, and a
        // MediatorLiveData only forwards values from its sources while it has an active observer.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        final class UpdateProvinceItems extends Lambda implements Function1 {

            UpdateProvinceItems() {
                super(1);
            }

            /**
             * Maps each province to a SelectionItem flagged when its code equals provinceCode,
             * publishes the list, then publishes the first flagged item, or null, as the selected
             * province. Example: codes 01 and 48 with provinceCode 48 give [01 unflagged, 48
             * flagged] and select the second; with provinceCode 12 nothing is flagged and the
             * selection becomes null.
             */
            public final void updateProvinces(Province[] provinces) {
                Intrinsics.checkNotNullExpressionValue(provinces, "it");
                Iterable iterable = (Iterable) ArraysKt.asList(provinces);
                final LocationViewModel viewModel = LocationViewModel.this;
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Province province = (Province) it.next();
                    list.add(new SelectionItem(province.getCode(), province.getName(), Intrinsics.areEqual(province.getCode(), viewModel.provinceCode)));
                }

                // The list is published before the selection, so an observer of selectedProvince
                // can already read it through getProvinceItems.
                viewModel.provinceItemsSource.setValue(list);
                MutableLiveData mutableLiveData = viewModel.provinceSelectionSource;
                Iterator iterator = list.iterator();
                Object obj = null;
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((SelectionItem) next).getSelected()) {
                            obj = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                mutableLiveData.setValue(obj);
            }

            @Override
            public Object invoke(Object value) {
                updateProvinces((Province[]) value);
                return Unit.INSTANCE;
            }
        }

        // Wired before any load starts, so every array put in provincesSource, whether the default
        // list or one matched near a position, becomes SelectionItems.
        provinceItemsSource.addSource(this.provincesSource, new FunctionObserver(new UpdateProvinceItems()));

        provinceItemsSource.observe(this, new ActivityLiveDataObserver(2));

        locationClient = new LocationHelper(application, new LocationCallback() {
            // A report that location is unavailable falls back to the full list under the default
            // code; loadProvinces does nothing if a code is already set.
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                Intrinsics.checkNotNullParameter(locationAvailability, "status");
                super.onLocationAvailability(locationAvailability);
                if (!locationAvailability.isLocationAvailable()) {
                    LocationViewModel.this.loadProvinces();
                }
            }

            // Uses only the first location of the result, so the result must hold at least one,
            // and stores it in UserPreferences so a later view model starts from that stored
            // position.
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "loc");
                List list = locationResult.getLocations();
                LatLng latLng = new LatLng(((Location) list.get(0)).getLatitude(), ((Location) list.get(0)).getLongitude());
                ArrayList arrayList3 = UserPreferences.recentItems;
                UserPreferences.init(LocationViewModel.this.getApplication());
                UserPreferences.setLocation(latLng);

                LocationViewModel.this.loadProvincesNear(latLng);
            }
        });

        ArrayList arrayList = UserPreferences.recentItems;
        UserPreferences.init(getApplication());
        LatLng location = UserPreferences.getLocation();
        // Order of preference: a stored position, then the location-settings request when
        // permission is granted, otherwise the default list with no position at all.
        if (location == null) {
            if (hasLocationPermission()) {
                this.locationClient.requestLocationSettings(new ProvinceResultHandler(this));
            } else {
                loadProvinces();
            }
        } else {
            loadProvincesNear(location);
        }
    }

    /**
     * Either fine or coarse location is enough; 0 is PackageManager.PERMISSION_GRANTED.
     */
    private final boolean hasLocationPermission() {
        Context applicationContext = getApplication();
        return ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    /**
     * Builds a fresh province request on each call, so loadProvinces and loadProvincesNear each
     * get their own.
     */
    public final y<Province[]> fetchProvinces() {
        ApiService unusedService = ApiProvider.apiService;
        return ApiProvider.getApiService(getApplication()).getProvinces().d(Schedulers.io());
    }

    /**
     * Runs once per view model unless the request fails. Setting provinceCode before the request
     * also stops repeated availability callbacks or failed nearby lookups from starting more loads
     * while it runs; a failure clears it, so the next of them loads the list again.
     */
    private final void loadProvinces() {
        if (provinceCode == null) {
            provinceCode = DEFAULT_PROVINCE_CODE;
            CompositeDisposable compositeDisposable = disposables;
            y<Province[]> loaded = fetchProvinces();
            Scheduler mainThread = AndroidSchedulers.mainThread();
            y observed = com.google.android.material.datepicker.f_2.s(loaded, loaded, mainThread, 0).d(Schedulers.io());

            final class PublishProvinces extends Lambda implements Function1 {

                PublishProvinces() {
                    super(1);
                }

                public final void updateProvinces(Province[] provinces) {
                    // Putting the array in provincesSource is what triggers UpdateProvinceItems
                    // through the mediator, and with provinceCode still at the default, the item
                    // with that code gets flagged. LiveData allows setValue only on the main
                    // thread.
                    provincesSource.setValue(provinces);
                }

                @Override
                public Object invoke(Object value) {
                    updateProvinces((Province[]) value);
                    return Unit.INSTANCE;
                }
            }

            final class AllowReload extends Lambda implements Function1 {

                AllowReload() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    // Only the code this load set is cleared; a province matched or picked since stays.
                    if (DEFAULT_PROVINCE_CODE.equals(provinceCode)) {
                        provinceCode = null;
                    }
                    return Unit.INSTANCE;
                }
            }

            final PublishProvinces function1 = new PublishProvinces();
            // Both callbacks go through ActionConsumer; the result is added to disposables so
            // onCleared disposes a request that has not finished.
            lf.i_2 pair = new lf.i_2(
                    0,
                    new ActionConsumer(8, function1),
                    new ActionConsumer(9, new AllowReload())
            );
            observed.b(pair);
            compositeDisposable.add(pair);
        }
    }

    private final void loadProvincesNear(LatLng latLng) {
        locationClient.removeLocationUpdates();
        CompositeDisposable compositeDisposable = disposables;
        // zip waits for both the first address value and the province array, and its combiner ends
        // in matchProvince, which sets provinceCode before the array is published. If either
        // source fails, or the address source completes without a value, firstOrError and zip send
        // an error instead.
        rf.h_2 subscribed = new rf.h_2(io.reactivex.Single.zip(locationClient.fetchAddressAsync(latLng).firstOrError(), fetchProvinces(), new ProvinceResultHandler(this)), Schedulers.io(), 1);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        y operatorObserveOn = new rf.h_2(subscribed, mainThread, 0);

        final class PublishNearbyProvinces extends Lambda implements Function1 {

            PublishNearbyProvinces() {
                super(1);
            }

            public final void updateProvinces(Province[] provinces) {
                // Runs after matchProvince has set provinceCode, so UpdateProvinceItems selects
                // the matched province, or the default one when no name matched.
                provincesSource.setValue(provinces);
            }

            @Override
            public Object invoke(Object value) {
                updateProvinces((Province[]) value);
                return Unit.INSTANCE;
            }
        }

        final class ReloadDefaultProvinces extends Lambda implements Function1 {

            ReloadDefaultProvinces() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            /**
             * Any failure of the nearby lookup falls back to the default list; if provinceCode is
             * already set, this does nothing because loadProvinces skips.
             */
            public final void invoke(Throwable th2) {
                th2.getMessage();
                loadProvinces();
            }
        }

        final PublishNearbyProvinces function1 = new PublishNearbyProvinces();
        final ReloadDefaultProvinces function12 = new ReloadDefaultProvinces();

        lf.i_2 pair = new lf.i_2(
                0,
                new ActionConsumer(10, function1),
                new ActionConsumer(11, function12)
        );
        operatorObserveOn.b(pair);
        compositeDisposable.add(pair);
    }

    /**
     * Scans in array order for the first province whose name occurs in the address text, ignoring
     * case. It stores that province's code, or the default code when nothing matches or the code
     * is null, and returns the array unchanged. Example: text "4 Hill Road, Northfield" with names
     * [Eastvale, NORTHFIELD] matches the second; with [Eastvale, Westmoor] the default is stored.
     */
    Province[] matchProvince(String str, Province[] provinceArr) {
        Province province;
        int length = provinceArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                province = null;
                break;
            }
            province = provinceArr[i];
            // The whole name must appear inside the text, so an earlier, shorter name that is part
            // of a longer one wins.
            if (StringsKt.contains(str, province.getName(), true)) {
                break;
            }
            i++;
        }
        provinceCode = province != null && province.getCode() != null ? province.getCode() : DEFAULT_PROVINCE_CODE;
        return provinceArr;
    }

    private final void fetchServices() {
        Intrinsics.checkNotNullParameter("fetchServices " + provinceCode + ", " + searchText, "message");
        ApiService unusedService = ApiProvider.apiService;
        ApiService api = ApiProvider.getApiService(getApplication());
        String str = provinceCode;
        // provinceCode is null before any load or match has run, or after setProvinceCode(null);
        // the field itself stays null here.
        if (str == null) {
            str = DEFAULT_PROVINCE_CODE;
        }
        y<ListResponse<Service>> services = api.getServicesByProvince(str, searchText, 0,
                    90);

        CompositeDisposable compositeDisposable = disposables;
        rf.h_2 subscribed = services.d(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        y observed = new rf.h_2(subscribed, mainThread, 0);

        final class PublishServices extends Lambda implements Function1 {

            PublishServices() {
                super(1);
            }

            public final void updateServices(ListResponse<Service> listResponse) {
                // Replaces the whole services list with this response's items.
                servicesSource.setValue(listResponse.getItems());
            }

            @Override
            public Object invoke(Object value) {
                updateServices((ListResponse<Service>) value);
                return Unit.INSTANCE;
            }
        }

        final PublishServices function1 = new PublishServices();
        lf.i_2 pair = new lf.i_2(
                0,
                new ActionConsumer(6, function1),
                new ActionConsumer(7, DiscardFailure.INSTANCE)
        );
        observed.b(pair);
        compositeDisposable.add(pair);

    }

    /**
     * Fetches one service by id; on success it both stores it as selectedService and publishes it
     * on clearedService, while serviceLiveData is left untouched.
     */
    public final void loadServiceDetail(int id) {
        CompositeDisposable compositeDisposable = disposables;

        ApiService unusedService = ApiProvider.apiService;
        y<Service> loaded = ApiProvider.getApiService(getApplication()).getServiceDetail(id);

        Scheduler mainThread = AndroidSchedulers.mainThread();
        y observed = com.google.android.material.datepicker.f_2.s(loaded, loaded, mainThread, 0);

        final class ApplyServiceDetail extends Lambda implements Function1 {

            ApplyServiceDetail() {
                super(1);
            }

            public final void applyService(Service service) {
                setSelectedService(service);
                clearedServiceSource.setValue(service);
            }

            @Override
            public Object invoke(Object value) {
                applyService((Service) value);
                return Unit.INSTANCE;
            }
        }

        final ApplyServiceDetail function1 = new ApplyServiceDetail();
        lf.i_2 pair = new lf.i_2(
                0,
                new ActionConsumer(12, function1),
                new ActionConsumer(13, DiscardThrowable.INSTANCE)
        );
        observed.b(pair);
        compositeDisposable.add(pair);
    }

    public final LiveData getServices() {
        return servicesLiveData;
    }

    public final LiveData getServiceLiveData() {
        return serviceLiveData;
    }

    public final Service getSelectedService() {
        return selectedService;
    }

    public final LiveData getLoading() {
        return loading;
    }

    public final LiveData getClearedService() {
        return clearedService;
    }
    
    public final LiveData getSelectedProvince() {
        return selectedProvince;
    }

    /**
     * Clears the flag on the previously selected item, which is the same object held in the
     * province list when it came from UpdateProvinceItems, then flags and publishes the new one.
     * It neither changes provinceCode nor refetches services; setProvinceCode does that.
     */
    public final void selectProvince(final SelectionItem selectionItem) {
        Intrinsics.checkNotNullParameter(selectionItem, "province");

        SelectionItem item = selectedProvince.getValue();
        if (item != null) {
            item.setSelected(false);
        }

        selectionItem.setSelected(true);
        MutableLiveData<SelectionItem> mutableLiveData = provinceSelectionSource;
        mutableLiveData.setValue(selectionItem);
    }

    /**
     * Publishes on serviceLiveData only; selectedService and clearedService are not changed.
     */
    public final void selectService(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        serviceSource.setValue(service);
    }

    /**
     * Resets both service LiveData to null; the selectedService field keeps its value.
     */
    public final void clearSelection() {
        serviceSource.setValue(null);
        clearedServiceSource.setValue(null);
    }

    public final void setLoading(boolean z) {
        loadingSource.setValue(z);
    }

    public final List<SelectionItem> getProvinceItems() {
        return (List) provinceItemsSource.getValue();
    }

    /**
     * Each change refetches services at once with the current provinceCode.
     */
    public final void setSearchText(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        searchText = str;
        fetchServices();
    }

    /**
     * Refetches services right away. Passing null makes fetchServices send the default code and
     * also lets a later loadProvinces run again.
     */
    public final void setProvinceCode(String value) {
        provinceCode = value;
        fetchServices();
    }

    public final void setSelectedService(Service service) {
        this.selectedService = service;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCleared() {
        // Disposes every pending request first, then ends the lifecycle so the observer added in
        // the constructor is removed; LiveData drops observers whose owner reaches DESTROYED.
        disposables.clear();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onCleared();
    }

    // Bridges of the shared dispatcher classes: ProvinceResultHandler matches the address text
    // against the provinces and retries on failure; ActionConsumer cases 6-13 hand each value to
    // the callback it was built with.
    public static Province[] dispatchMatchProvince(LocationViewModel viewModel, String text, Province[] provinces) {
        return viewModel.matchProvince(text, provinces);
    }

    /** ActivityLiveDataObserver (2): only keeps provinceItemsSource observed; the items are not used here. */
    public static void setServices(java.util.List items) {
    }

    public static void dispatchRetryProvinces(LocationViewModel viewModel, Exception e) {
        viewModel.retryProvinces(e);
    }

    /**
     * dispatchFirst through dispatchEighth are identical: each passes the value straight to the
     * given function.
     */
    public static void dispatchFirst(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void dispatchSecond(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void dispatchThird(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void dispatchFourth(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void dispatchFifth(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void dispatchSixth(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void dispatchSeventh(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }

    public static void dispatchEighth(kotlin.jvm.functions.Function1 handler, Object value) {
        handler.invoke(value);
    }
}
