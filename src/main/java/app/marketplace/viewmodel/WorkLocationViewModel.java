/*
 * Keeps an ApiService, plus a workLocations list that WorkLocationMapper assigns when kind is
 * nonzero.
 */
package app.marketplace.viewmodel;

import java.util.List;

import api2.ApiService;

import app.network.EndpointHolder;

public final class WorkLocationViewModel extends EndpointHolder {
    public List workLocations;

    public WorkLocationViewModel(ApiService api) {
        super(api);
    }
}
