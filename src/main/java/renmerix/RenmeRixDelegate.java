package renmerix;

import androidx.activity.result.ActivityResultCallback;

import vn.fenmelio.velsaren.view.covid_hospital.RenmeRixActivity;
import com.google.android.gms.tasks.OnFailureListener;

// Forwards marker clicks, permission results and location failures to the wrapped object
public final class RenmeRixDelegate
        implements ActivityResultCallback, l6.a_2, OnFailureListener {
    /**
     * The callback decides the expected type. a and onActivityResult cast to
     * RenmeRixActivity, and f casts to RenmeRixViewModel.
     */
    public final Object target;

    public RenmeRixDelegate(final Object target) {
        this.target = target;
    }

    @Override
    public final boolean a(final n6.b_2 marker) {
        return RenmeRixActivity.onMarkerClickBridge((RenmeRixActivity) this.target, marker);
    }

    @Override
    public final void onActivityResult(Object value) {
        // The value must be a Boolean, or the cast throws.
        RenmeRixActivity.onLocationPermissionResultBridge((RenmeRixActivity) this.target, (Boolean) value);
    }

    @Override
    public final void onFailure(final Exception ex) {
        RenmeRixViewModel.onLocationError((RenmeRixViewModel) this.target, ex);
    }
}
