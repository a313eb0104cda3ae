/*
 * Serves as both an RxJava Consumer and an Action for one favorite-clinic call. accept sets the
 * emitted value on favoriteRemoved when kind is 0 and on favoriteAdded for any other kind. run,
 * used for bare completions, sets Boolean.TRUE the same way.
 */
package viewmodel;

import app.viewmodel.DiagnosisViewModel;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Result of a favorite-clinic change in the clinic search dialog, as a value or as a bare
 * completion. kind 0: the favorite was removed (favoriteRemoved); 1: it was added (favoriteAdded).
 */
public final class DiagnosisAction implements Consumer<Object>, Action {
    public final DiagnosisViewModel viewModel;
    public final int kind;

    public DiagnosisAction(DiagnosisViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        (kind == 0 ? viewModel.favoriteRemoved : viewModel.favoriteAdded).setValue(value);
    }

    @Override
    public void run() {
        accept(Boolean.TRUE);
    }
}
