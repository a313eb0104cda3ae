// Stands in for the PayMe wallet SDK's KYC review screen (not served by any registry): the guide
// video with its replay button, and the captured image it hands on to the upload step.
package bootstrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

public class AppConfig extends Fragment {
    public ImageView replayButton;
    public VideoView videoView;
    public View videoContainer;
    public byte[] imageBytes;
}
