/*
 * Abstract base that takes a non-null ApiService in its constructor and exposes it, unchangeable
 * afterwards, through getEndpoint.
 */
package app.network;

import api2.ApiService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class EndpointHolder {
    @NotNull
    private final ApiService endpoint;

    public EndpointHolder(@NotNull ApiService endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.endpoint = endpoint;
    }

    @NotNull
    public final ApiService getEndpoint() {
        return this.endpoint;
    }
}
