/*
 * Adds nothing of its own; the ApiService is handed straight to EndpointHolder's constructor.
 */
package repository;

import api2.ApiService;

import app.network.EndpointHolder;

/** The endpoint AppointmentViewModel loads an appointment by code from. */
public final class AppointmentRepository extends EndpointHolder {
    public AppointmentRepository(ApiService endpoint) {
        super(endpoint);
    }
}
