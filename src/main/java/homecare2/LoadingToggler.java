package homecare2;

import androidx.core.widget.ContentLoadingProgressBar;

import kotlin.Unit;

import functions.UnaryFunction;

import lambdas.LambdaBase;

/**
 * Shows the progress bar while the loading value is true and hides it while false.
 */
final class LoadingToggler extends LambdaBase
        implements UnaryFunction {
    final ContentLoadingProgressBar progressBar;

    public LoadingToggler(ContentLoadingProgressBar progressBar) {
        super(1);
        this.progressBar = progressBar;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Boolean) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean it) {
        // A null value would throw when unboxed.
        if (it) {
            this.progressBar.show();
        } else {
            this.progressBar.hide();
        }

    }
}
