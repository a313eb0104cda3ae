// Stands in for the PayMe wallet SDK's identity-card capture screen (not served by any registry): the
// camera, the confirm view with its side label, and the photos taken so far.
package bootstrap;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.CameraView;

public class BookingSummary extends Fragment {
    public CameraView cameraView;
    public View detailsView;
    public TextView backLabel;
    public byte[] pendingPhoto;
    public byte[] cachedPhoto;
}
