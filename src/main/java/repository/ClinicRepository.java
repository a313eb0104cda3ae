/*
 * Wraps the activation call in a Single that subscribes on the io scheduler, so the caller only
 * chooses where results are observed.
 */
package repository;

import android.app.Application;

import api2.ApiService;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import vn.fenmelio.velsaren.model.marketplace.ActiveService;

/**
 * The chat's marketplace-service step (ConversationViewModel.fetchData): a service still
 * NotActivated, or one just extended, is activated for its owner.
 */
public final class ClinicRepository {
    private final ApiService api;

    public ClinicRepository(ApiService api) {
        this.api = api;
    }

    /** Activates service invoice key for customer ownerId; the request runs on the io scheduler. */
    public of.j_2<Object> fetchClinics(Application application, int key, int ownerId) {
        // key is passed as the call's first argument and ownerId inside a new ActiveService; the
        // resulting Single is then wrapped in of.j_2.
        return new of.j_2<>(Single.wrap(api.activateMarketplaceService(key, new ActiveService(ownerId))).subscribeOn(Schedulers.io()));
    }
}
