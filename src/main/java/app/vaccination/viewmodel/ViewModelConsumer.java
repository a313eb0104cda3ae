/*
 * Routes the value of a successful submission to one of three VaccinationViewModel handlers,
 * chosen by the kind fixed at construction.
 */
package app.vaccination.viewmodel;

import io.reactivex.functions.Consumer;

/**
 * Success consumer of VaccinationViewModel's submissions (R8-merged): 0 actual date, 1 expected
 * date, 2 pregnancy data.
 */
public final class ViewModelConsumer implements Consumer {
    public final VaccinationViewModel viewModel;
    public final int kind;

    public ViewModelConsumer(VaccinationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                VaccinationViewModel.accessOnActualDateSubmitted(viewModel, value);
                break;
            case 1:
                VaccinationViewModel.accessOnExpectedDateSubmitted(viewModel, value);
                break;
            // Every kind other than 0 and 1 lands here, so an unexpected kind is treated as
            // pregnancy data rather than rejected.
            default:
                VaccinationViewModel.accessOnPregnancySubmitted(viewModel, value);
        }
    }
}
