/*
 * A callback stub that keeps the ReviewService it belongs to, the result source to complete, and
 * its own PlayLogger tagged OnRequestInstallCallback. All three are set once in the constructor.
 */
package app.review;

import binding.CallbackStub;

import playlog.PlayLogger;

import tasks.ResultSource;

public final class RequestInstallCallback extends CallbackStub {
    public final ResultSource callback;
    public final PlayLogger logger;
    public final ReviewService service;

    public RequestInstallCallback(ReviewService service, ResultSource callback) {
        this.logger = new PlayLogger("OnRequestInstallCallback");
        this.service = service;
        this.callback = callback;
    }
}
