package app.security.spec;

import api2.ApiService;

import app.network.EndpointHolder;

/**
 * Adds nothing to EndpointHolder beyond passing the service through.
 */
public final class ProviderSpec extends EndpointHolder {
    
    public ProviderSpec(ApiService apiService) {
        super(apiService);
    }
}
