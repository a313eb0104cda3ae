/*
 * Keeps an ApiService, plus a clinics list that ClinicListMapper assigns when kind is nonzero.
 */
package app.marketplace.viewmodel;

import java.util.List;

import api2.ApiService;

import app.network.EndpointHolder;

public final class ClinicViewModel extends EndpointHolder {
    public List clinics;

    public ClinicViewModel(ApiService api) {
        super(api);
    }

}
