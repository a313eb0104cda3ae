package app.vaccine.ui;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;

/**
 * Routes LiveData values by mode: 0 error, 1 close request, 2 submit finished, other bind
 * response; each value is cast, so a mismatched payload throws ClassCastException.
 */
public final class VaccinationLiveDataObserver implements Observer {
    public final int mode;
    public final VaccinationFinishDialog viewModel;

    public VaccinationLiveDataObserver(VaccinationFinishDialog viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                VaccinationFinishDialog.forwardError(viewModel, (Throwable) obj);
                return;
            case 1:
                VaccinationFinishDialog.forwardCloseRequested(viewModel, (Boolean) obj);
                return;
            case 2:
                VaccinationFinishDialog.forwardSubmitFinished(viewModel, (Boolean) obj);
                return;
            default:
                VaccinationFinishDialog.forwardBindResponse(viewModel, (ActualDateResponse) obj);
                return;
        }
    }
}
