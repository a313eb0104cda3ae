/*
 * Loads and filters clinics for the search dialog with RxJava. Each request runs on the io
 * scheduler, posts its list to one live data on the main thread, and routes failures through
 * setErrorResult. isCovid is read each time a request starts, so it must be set before load,
 * refresh or searchClinics is called.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import api2.ApiProvider;
import api2.ApiService;
import app.call.tasks.ResultMapper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import vn.fenmelio.velsaren.model.ClinicProvinceLocation;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.HospitalAppointment;

/**
 * State of the clinic search dialog (HospitalSearchFragment): the provinces, the user's favorite
 * clinics, the clinics found for a keyword in a province near a position, and the results of
 * adding or removing a favorite. In covid mode only covid hospitals ("BVCovid") are listed.
 */
public final class DiagnosisViewModel extends BaseViewModel {
    /**
     * Sent as the favourites filter, and compared with each found clinic's type in covid mode.
     */
    private static final String COVID = "BVCovid";

    public boolean isCovid;
    public final MutableLiveData<ClinicProvinceLocation[]> provinces = new MutableLiveData<>();
    public final MutableLiveData<List<DetailClinic>> favoriteClinics = new MutableLiveData<>();
    public final MutableLiveData<List<DetailClinic>> allClinics = new MutableLiveData<>();
    public final MutableLiveData<Object> favoriteAdded = new MutableLiveData<>();
    public final MutableLiveData<Object> favoriteRemoved = new MutableLiveData<>();

    public DiagnosisViewModel(Application application) {
        super(application);
    }

    private ApiService api() {
        return ApiProvider.provideApi(getApplication());
    }

    /** Provinces for the picker, then the favorites. */
    public final void load() {
        // Provinces and favourites are requested side by side, because refresh subscribes at once
        // instead of waiting for this call; either may arrive first.
        getCompositeDisposable().add(Single.wrap(api().getClinicProvinces())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(provinces::setValue, this::setErrorResult));
        refresh();
    }

    /** Reloads the favorite clinics. */
    public final void refresh() {
        // Outside covid mode, null is sent as the filter.
        getCompositeDisposable().add(Single.wrap(api().getFavoriteClinics(isCovid ? COVID : null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favoriteClinics::setValue, this::setErrorResult));
    }

    /**
     * Clinics matching keyword in the province (clinics of the last appointments first, each clinic
     * once), nearest to the position first as the server orders them.
     */
    @SuppressWarnings("unchecked")
    public final void searchClinics(double lat, double lng, String provinceCode, String keyword) {
        // Only the search turns loading on. The province and favourite loads leave it alone,
        // except that a failure clears it.
        getLoading().setValue(Boolean.TRUE);
        getCompositeDisposable().add(Single.wrap(api().getClinicsFromAppointment(provinceCode, keyword, lat, lng, 3, 1, 100))
                .map(response -> (List<DetailClinic>) ResultMapper.mapper26.invoke((HospitalAppointment) response))
                .map(list -> {
                    if (!isCovid) {
                        return list;
                    }
                    List<DetailClinic> covid = new ArrayList<>();
                    for (DetailClinic clinic : list) {
                        // Comparing from the constant tolerates null, so a clinic with no type is
                        // dropped instead of causing an exception. For example, types [BVCovid,
                        // other, null] keep only the first, in the server's order.
                        if (COVID.equals(clinic.getClinicType())) {
                            covid.add(clinic);
                        }
                    }
                    return covid;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Loading goes off before the list is published, so an observer of allClinics
                    // sees the search already finished.
                    getLoading().setValue(Boolean.FALSE);
                    allClinics.setValue(list);
                }, this::setErrorResult));
    }
}
