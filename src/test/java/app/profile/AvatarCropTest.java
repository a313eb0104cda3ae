/*
 * Follows an avatar change from the profile record screen through the gallery pick to the crop
 * screen. A small PNG is written to the cache, a gallery activity is registered for the pick
 * intent, and storage permission is granted. Then the avatar is tapped, the second menu item is
 * chosen, and the gallery result is sent back with the file's uri. The test waits for the crop
 * intent and checks its square ratio, size limit and file uri. It starts the crop screen only to
 * see that it opens.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.profile_v2.NewUserProfileTest;

/**
 * A new avatar from the gallery: the avatar's menu picks the gallery (ImagePicker) and the photo chosen opens the
 * crop screen (android-crop's CropImageActivity, square, at most 800 pixels).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AvatarCropTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aGalleryPhotoOpensTheCropScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60 by 40 PNG gives the gallery result a real file to point at.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A gallery app on the device, and the storage permission granted.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        // Registers an activity for ACTION_PICK on images, so the pick intent resolves to a
        // gallery.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI).setType("image/*"), gallery);
        // The permission is granted ahead, so no permission request comes before the pick.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The user's record as the profile tab opens it.
        Activity screen = NewUserProfileTest.openMyRecord();
        // The second argument is the wait limit; the avatar view may not exist yet when the screen
        // first starts.
        until(() -> screen.findViewById(R.id.img_avatar) != null, 5000);
        ImageView avatar = screen.findViewById(R.id.img_avatar);
        avatar.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the menu's second item, the gallery choice.
        menu.getListView().performItemClick(null, 1, 1);
        Launcher.idle();
        // The intent started for a result after the menu choice, which must be the pick.
        ShadowActivity.IntentForResult picked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picked.intent.getAction());
        // Answers the pick with RESULT_OK and the file uri, as a gallery would.
        shadowOf(screen).receiveResult(picked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started-for-result intent and stops at the one for
        // CropImageActivity; any other intents started before it are passed over.
        until(() -> (crop[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && crop[0].intent.getComponent() != null && crop[0].intent.getComponent().getClassName().endsWith("CropImageActivity"), 5000);
        assertEquals(CropImageActivity.class.getName(), crop[0].intent.getComponent().getClassName());
        // aspect_x of 1 is the square crop.
        assertEquals(1, crop[0].intent.getIntExtra("aspect_x", 0));
        // max_x of 800 is the size limit.
        assertEquals(800, crop[0].intent.getIntExtra("max_x", 0));
        // Only the scheme is compared: the crop must get a file uri, not necessarily the same
        // path.
        assertEquals(Uri.fromFile(photo).getScheme(), crop[0].intent.getData().getScheme());
        // The crop screen (the served android-crop) opens; its crop frame, set up in the background, does not
        // come up under Robolectric, so the crop itself and the avatar it makes are not run here.
        Activity cropper = Launcher.start(crop[0].intent);
        // Checks only that the crop activity did not finish as soon as it started.
        assertFalse(cropper.isFinishing());
    }
}
