/*
 * Checks GallaryActivity's pager, header toggle and saving to the device gallery. The setup writes
 * a small PNG into the cache directory and keeps its file URI. open wraps URIs as Media items and
 * starts the screen on the last one. The save test registers an output stream for the first
 * MediaStore image row, presses download, and checks the insert into Pictures and the saved toast.
 * The failure test uses a missing file and expects the failure toast and no insert.
 */
package vn.fenmelio.velsaren.view.gallaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Media;
import vn.fenmelio.velsaren.model.MediaType;

/** The photos of a record page by page (GallaryActivity): the counter, a tap on the page, saving the shown photo. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class GallaryTest {
    private Application app;
    private String photo;

    @Before
    public void aPhotoOnTheDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "don-thuoc.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 PNG is written, so the screen has a decodable image to read from a
            // file URI.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The save test passes this URI twice, which gives two pages of the same image.
        photo = "file://" + file.getAbsolutePath();
    }

    @Test
    public void theShownPhotoIsSavedToTheGallery() {
        GallaryActivity screen = open(photo, photo);
        // Starting on position 1 of two pages gives the one-based counter 2/2.
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.gallery_count)).getText().toString());
        View header = screen.findViewById(R.id.gallery_header);
        // The first child of ViewPager2 is its inner RecyclerView, which holds the page view
        // holders.
        RecyclerView pages = (RecyclerView) ((ViewPager2) screen.findViewById(R.id.gallery_pager)).getChildAt(0);
        RecyclerView.ViewHolder[] page = new RecyclerView.ViewHolder[1];
        // The one-element array lets the lambda keep the holder it finds. The holder for position
        // 1 exists only once the pager has laid that page out.
        Settle.until(() -> (page[0] = pages.findViewHolderForAdapterPosition(1)) != null);
        page[0].itemView.findViewById(R.id.imgPhoto).performClick();
        // Tapping the photo must hide the header.
        assertEquals(View.GONE, header.getVisibility());

        ShadowContentResolver resolver = Shadows.shadowOf(app.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The screen's first insert into EXTERNAL_CONTENT_URI is expected to come back as row 1,
        // so a stream registered for that URI captures the bytes it writes.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        screen.findViewById(R.id.gallery_download).performClick();
        // The wait has a limit of 5000, and it ends only once the saved stream has received bytes.
        Settle.until(() -> saved.size() > 0, 5000);

        assertTrue(saved.size() > 0);
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        // RELATIVE_PATH must be the Pictures directory, so the saved image is filed with the
        // device's pictures.
        assertEquals(Environment.DIRECTORY_PICTURES, inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(app.getString(R.string.gallery_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoThatCannotBeDownloadedIsNotSaved() {
        // A single missing file gives one page, so download has to read a file that does not
        // exist.
        GallaryActivity screen = open(photo + ".missing");
        screen.findViewById(R.id.gallery_download).performClick();
        Settle.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);

        assertEquals(app.getString(R.string.gallery_save_failed), ShadowToast.getTextOfLatestToast());
        // No insert statement shows that a failed read stops before any MediaStore row is made.
        assertTrue(Shadows.shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** Opens the gallery on its last photo. */
    private GallaryActivity open(String... urls) {
        ArrayList<Media> media = new ArrayList<>();
        for (String url : urls) {
            // Ids count from 1 in list order, and each item is a png image under the same title.
            media.add(new Media(media.size() + 1, "Đơn thuốc", "image", url, MediaType.png));
        }
        Intent intent = new Intent(app, GallaryActivity.class);
        intent.putParcelableArrayListExtra("key", media);
        // pos is the last index, so two URIs open page 2 and one URI opens page 1.
        intent.putExtra("pos", media.size() - 1);
        return (GallaryActivity) Launcher.start(intent);
    }
}
