/*
 * Forwards a ready map to the static dispatchMapReady of the fragment held in target.
 */
package mapready;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.ui.dialog.AppointmentDetailFragment;

/** R8-merged map callback. Case 1: the appointment detail's map is ready: its marker is drawn. */
public final class MapReadyDispatcher implements OnMapReadyCallback {
    public final int caseId;
    public final Object target;

    public MapReadyDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // caseId is not read: target must be an AppointmentDetailFragment, or this cast throws
        // ClassCastException.
        AppointmentDetailFragment.dispatchMapReady((AppointmentDetailFragment) target, map);
    }
}
