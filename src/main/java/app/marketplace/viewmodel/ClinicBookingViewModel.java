/*
 * Keeps an ApiService through EndpointHolder and adds no members of its own.
 */
package app.marketplace.viewmodel;

import api2.ApiService;

import app.network.EndpointHolder;

public final class ClinicBookingViewModel extends EndpointHolder {

    public ClinicBookingViewModel(ApiService api) {
        super(api);
    }
}
