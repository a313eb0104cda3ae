/*
 * Receives the projection stop callback and only defers to the base implementation.
 */
package unnamed;

import android.media.projection.MediaProjection;

public final class MediaProjectionCallback extends MediaProjection.Callback {
    @Override
    public final void onStop() {
        super.onStop();
     }
     }
