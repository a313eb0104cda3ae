/*
 * Exercises the prescription-photo screen without a camera by calling its savePhoto directly with
 * a generated bitmap. The counter must move from 0/5 to 1/5. Done must then finish the screen with
 * RESULT_OK and a one-entry list of file paths under the "filepath" extra. A non-zero file length
 * shows that the bitmap was really written to disk.
 */
package vn.fenmelio.velsaren.view.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Photographing a prescription (TakePrescriptionPhotoActivity, as the order-medicine screen's camera mode opens it,
 * OrderMedicineSheetsTest): the camera needs a device, so the test hands the screen the picture its camera listener
 * would; the picture is saved and counted, and Done gives back its file.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class TakePrescriptionPhotoTest {

    @Test
    public void aTakenPictureIsSavedAndDoneGivesItsFileBack() {
        Application app = RuntimeEnvironment.getApplication();
        TakePrescriptionPhotoActivity screen = (TakePrescriptionPhotoActivity) Launcher.start(new Intent(app, TakePrescriptionPhotoActivity.class));
        TextView count = screen.findViewById(R.id.tvCount);
        assertEquals("0/5", count.getText().toString());

        // A 40 by 60 ARGB bitmap gives the save real pixels to write; the counter updates after
        // the save completes, hence the wait on its text.
        screen.savePhoto(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        until(() -> "1/5".equals(count.getText().toString()));
        screen.findViewById(R.id.btnDone).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        // The extra comes back as a Serializable and is cast to the list type, which needs the
        // unchecked-cast warning suppressed.
        @SuppressWarnings("unchecked")
        ArrayList<String> files = (ArrayList<String>) Shadows.shadowOf(screen).getResultIntent().getSerializableExtra("filepath");
        assertEquals(1, files.size());
        assertTrue(new File(files.get(0)).length() > 0);
        // Done both sets the result and finishes, so isFinishing must already hold without a wait.
        assertTrue(screen.isFinishing());
    }
}
