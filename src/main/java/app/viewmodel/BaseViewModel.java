/*
 * Shared state for screen view models. Subclasses start work, add its subscription to the
 * composite, and publish loading, result or error through the live data here.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens' view models: a loading flag, the last error, a result and the Rx
 * subscriptions, which are disposed of when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();
    private final MutableLiveData<Object> result = new MutableLiveData<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }

    /** Raw, so a caller may hold it as the LiveData of the type it posts. */
    @SuppressWarnings("rawtypes")
    public final MutableLiveData getResult() {
        return result;
    }

    public final CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /** Ends the loading state and publishes the failure. */
    public final void setErrorResult(Throwable throwable) {
        // Loading is cleared before the error is set, so an observer of the error already sees
        // loading off. setValue needs the main thread, so callers must deliver failures there.
        loading.setValue(Boolean.FALSE);
        error.setValue(throwable);
    }

    @Override
    protected void onCleared() {
        // Disposing cancels every running request, and the composite disposes anything added
        // afterwards at once.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
