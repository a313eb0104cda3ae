/*
 * Receives a location fix for ClinicViewModel2. It stops further updates, posts the first position
 * to latLng and stores it in preferences. It then starts an off-main-thread chain seeded with the
 * view model and the position. The outcome goes to LoadResultCallback kind 6 or ErrorDispatcher 8,
 * and the subscription joins the view model's composite disposable.
 */
package app.viewmodel;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.event.LocationHelper;
import app.event.UserPreferences;
import app.payment4.AppUtils;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class NearbyLocationCallback extends LocationCallback {

    public final ClinicViewModel2 viewModel;

    public NearbyLocationCallback(ClinicViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onLocationResult(LocationResult loc)
    {
        loc.toString();
        ClinicViewModel2 model = viewModel;
        LocationHelper locationHelper = model.locationService;
        // Removing updates first means tracking stops after this fix until it is requested again.
        locationHelper.removeLocationUpdates();
        // get(0) takes the first location; an empty location list would throw
        // IndexOutOfBoundsException here.
        model.latLng.setValue(new LatLng(((Location) loc.getLocations().get(0)).getLatitude(), ((Location) loc.getLocations().get(0)).getLongitude()));
        LatLng lng = new LatLng(((Location) loc.getLocations().get(0)).getLatitude(), ((Location) loc.getLocations().get(0)).getLongitude());
        ArrayList recentItems = UserPreferences.recentItems;
        AppUtils.getAppSettings(model.getApplication());
        // The same position is stored through UserPreferences.setLocation before the chain starts.
        UserPreferences.setLocation(lng);
        CompositeDisposable compositeDisposable = model.getCompositeDisposable();

        androidx.fragment.app.f_2 onLocation = new androidx.fragment.app.f_2(18, model, lng);

        rf.b_2 observable = new rf.b_2(0, onLocation);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Built like ClinicViewModel2's other location chains: the main-thread scheduler is passed
        // in and Schedulers.io() is given through d.
        df.y flow = new rf.h_2(observable, scheduler, 0)
                .d(Schedulers.io());
        LoadResultCallback onSuccess = new LoadResultCallback(model, 6);
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(13, onSuccess);
        ErrorDispatcher onError = new ErrorDispatcher(8, model);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(14, onError);
        lf.i_2 pair = new lf.i_2(0, onSuccessConsumer, onErrorConsumer);
        flow.b(pair);
        // The subscription belongs to the view model's composite disposable, not to this callback.
        compositeDisposable.add(pair);
    }

}
