/*
 * Turns a Boolean loading flag into progress bar visibility; the fragment wraps it in
 * FunctionObserver to observe its loading LiveData.
 */
package homecare2;

import androidx.core.widget.ContentLoadingProgressBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadingToggler extends Lambda
        implements Function1 {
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

    /**
     * ContentLoadingProgressBar's show and hide apply a short delay and a minimum display time, so
     * a quick load may never flash the bar.
     */
    public final void invoke(Boolean it) {
        if (it) {
            this.progressBar.show();
        } else {
            this.progressBar.hide();
        }

    }
}
