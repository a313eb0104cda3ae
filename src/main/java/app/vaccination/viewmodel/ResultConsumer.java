/*
 * Forwards each RxJava emission, together with the owning view model, to one of three
 * VaccinationViewModel handlers chosen by kind.
 */
package app.vaccination.viewmodel;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {

    public final int kind;

    public final VaccinationViewModel owner;

    public ResultConsumer(VaccinationViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object t) {
        int k = this.kind;
        VaccinationViewModel vm = this.owner;
        // Kind 0 selects the actual-date handler and 1 the expected-date handler. Any other value
        // selects the pregnancy handler.
        switch (k) {
            case 0:
                VaccinationViewModel.accessOnActualDateSubmitted(vm, t);
                return;
            case 1:
                VaccinationViewModel.accessOnExpectedDateSubmitted(vm, t);
                return;
            default:
                VaccinationViewModel.accessOnPregnancySubmitted(vm, t);
                return;
        }
    }
}
