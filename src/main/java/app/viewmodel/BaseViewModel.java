package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.l0_2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens' view models: a loading flag, the last error, a result and the Rx
 * subscriptions, which are disposed of when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    private final l0_2<Boolean> loading = new l0_2<>();
    private final l0_2<Throwable> error = new l0_2<>();
    private final l0_2<Object> result = new l0_2<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    public final l0_2<Boolean> getLoading() {
        return loading;
    }

    public l0_2<Throwable> getError() {
        return error;
    }

    /** Raw, so a caller may hold it as the LiveData of the type it posts. */
    @SuppressWarnings("rawtypes")
    public final l0_2 getResult() {
        return result;
    }

    public final CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /** Ends the loading state and publishes the failure. */
    public final void setErrorResult(Throwable throwable) {
        loading.setValue(Boolean.FALSE);
        error.setValue(throwable);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }
}
