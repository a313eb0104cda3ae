/*
 * Adds nothing to BaseViewModel but a constructor that passes the Application up, giving the
 * rating screen a view model type of its own.
 */
package viewmodel;

import android.app.Application;

import app.viewmodel.BaseViewModel;

/**
 * Rating state of the appointment detail screen: its result holds the rating content with the
 * rated item's id, its error a failed rating load (both from BaseViewModel).
 */
public final class RatingViewModel extends BaseViewModel {
    public RatingViewModel(Application application) {
        super(application);
    }
}
