/*
 * Lets one raw LiveData Observer class feed four kinds of updates to static handlers of
 * DateTimeStepFragment. The mode chooses both the handler and the cast of the value: 0 casts to
 * Throwable, 1 and 2 to Boolean, and any other mode to ActualDateResponse.
 */
package app.vaccine.ui;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;

public final class VaccinationLiveDataObserver implements Observer {
    public final int mode;
    public final DateTimeStepFragment viewModel;

    public VaccinationLiveDataObserver(DateTimeStepFragment viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value of the wrong type for the mode throws ClassCastException, while null passes
        // every cast unchanged.
        switch (mode) {
            case 0:
                DateTimeStepFragment.showError(viewModel, (Throwable) obj);
                return;
            case 1:
                DateTimeStepFragment.onCloseRequested(viewModel, (Boolean) obj);
                return;
            case 2:
                DateTimeStepFragment.onSubmitFinished(viewModel, (Boolean) obj);
                return;
            default:
                DateTimeStepFragment.bindResponse(viewModel, (ActualDateResponse) obj);
                return;
        }
    }
}
