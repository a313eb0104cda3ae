/*
 * Drives OrderMedicineActivity through its controller, signed in as "token-1", and checks the
 * sheets that open from it. Guide steps are seeded into StubServer's "medicineGuideSteps"
 * collection before the guide opens. Photos come back as a "filepath" list in an activity result,
 * either from the camera screen or from MultiCustomGalleryUI reading the DeviceMedia provider.
 * shown() takes the last child fragment of the page in android.R.id.content as the sheet on top,
 * so every sheet check depends on the page hosting its sheets as child fragments. The controller
 * is kept so one test can recreate the activity.
 */
package app.pharmacy.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ReadOnlyProvider;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.camera.customgallery.MultiCustomGalleryUI;
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity;
import vn.fenmelio.velsaren.view.pharmacy.TakePrescriptionPhotoActivity;

/**
 * The sheets of the order-medicine screen (OrderMedicineActivity with OrderMedicineFragment): the guide
 * (TutorialBookMedicineSheet) lists the ordering steps, and the add-photo cell's sheet (TakePictureModeSheet)
 * takes a prescription photo with the camera screen into the photo strip.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderMedicineSheetsTest {
    private ActivityController<OrderMedicineActivity> controller;
    private FragmentActivity screen;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // setup() takes the activity through create, start and resume, so the page's views exist
        // before any test runs.
        controller = Robolectric.buildActivity(OrderMedicineActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderMedicineActivity.class)).setup();
        Launcher.idle();
        screen = controller.get();
    }

    @Test
    public void theGuideListsTheOrderingSteps() {
        // Gson's parseString reads this single-quoted JSON leniently; both steps are added before
        // the guide is opened.
        StubServer.collection("medicineGuideSteps").add(JsonParser.parseString("{'stepName': 'Chụp ảnh đơn thuốc'}"));
        StubServer.collection("medicineGuideSteps").add(JsonParser.parseString("{'stepName': 'Chọn địa chỉ nhận thuốc'}"));
        screen.findViewById(R.id.guideContainer).performClick();
        ShadowLooper.idleMainLooper();
        // The cast fails if the guide is not the last child fragment.
        TutorialBookMedicineSheet guide = (TutorialBookMedicineSheet) shown();
        RecyclerView steps = guide.requireView().findViewById(R.id.rclUserGuide);
        // Rows follow the order in which the steps were added.
        until(() -> steps.getChildCount() == 2);
        assertEquals("Chụp ảnh đơn thuốc", ((TextView) steps.getChildAt(0).findViewById(R.id.tvStep)).getText().toString());
        assertEquals("Chọn địa chỉ nhận thuốc", ((TextView) steps.getChildAt(1).findViewById(R.id.tvStep)).getText().toString());
    }

    @Test
    public void aCameraPhotoGoesIntoTheStripAndOpensFullScreenAlsoWhenTheScreenTurns() {
        RecyclerView strip = screen.findViewById(R.id.rvPhoto);
        // Before any photo is added, the strip holds one cell, the add-photo cell at position 0.
        until(() -> strip.getChildCount() == 1);
        strip.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = shown();
        assertTrue(String.valueOf(sheet), sheet instanceof TakePictureModeSheet);
        sheet.requireView().findViewById(R.id.modeCamera).performClick();
        ShadowLooper.idleMainLooper();

        // The camera screen must have been started for a result; only its target class is checked.
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TakePrescriptionPhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The result carries the taken photos as an ArrayList of path strings under "filepath".
        Intent taken = new Intent().putExtra("filepath", new ArrayList<>(List.of("/sdcard/Pictures/don-thuoc.jpg")));
        Shadows.shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, taken);
        until(() -> strip.getChildCount() == 2);
        assertEquals(2, strip.getChildCount());
        // Once the photo arrives, the mode sheet is gone, so the next shown() finds the viewer.
        assertTrue(!sheet.isAdded());

        // The photo sits at position 1, after the add-photo cell; its viewer shows "1/1", the
        // first of one photo.
        strip.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1/1", ((TextView) shown().requireView().findViewById(R.id.tvCount)).getText().toString());
        // Recreating the activity must bring the viewer back with the same count.
        screen = controller.recreate().get();
        Launcher.idle();
        assertEquals("1/1", ((TextView) shown().requireView().findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void aGalleryPhotoGoesIntoTheStrip() {
        // "media" is MediaStore's authority, so the gallery's queries reach DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        RecyclerView strip = screen.findViewById(R.id.rvPhoto);
        until(() -> strip.getChildCount() == 1);
        strip.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        shown().requireView().findViewById(R.id.modeGallery).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult pick = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        Activity gallery = Launcher.start(pick.intent);
        assertEquals(MultiCustomGalleryUI.class, gallery.getClass());
        RecyclerView grid = gallery.findViewById(R.id.rvGallery);
        // Measuring and laying out the grid at 1080 by 2000 makes it bind its rows, so there are
        // two children to count and click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        assertEquals(2, grid.getChildCount());
        // Row 1 is the second cursor row, the older photo, whose path the result must carry.
        grid.getChildAt(1).performClick();
        gallery.findViewById(R.id.tvDone).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(gallery).getResultCode());
        assertEquals(List.of("/sdcard/DCIM/don-thuoc-cu.jpg"), Shadows.shadowOf(gallery).getResultIntent().getSerializableExtra("filepath"));

        // The gallery's own result intent is handed back to the order screen as its activity
        // result.
        Shadows.shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(gallery).getResultIntent());
        until(() -> strip.getChildCount() == 2);
        assertEquals(2, strip.getChildCount());
    }

    /** The device's media store: two photos, newest first. */
    public static final class DeviceMedia extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's columns and each row gives one value, so it fits only
            // a one-column projection; the query's selection, arguments and order are not used.
            MatrixCursor photos = new MatrixCursor(columns);
            photos.addRow(new Object[] {"/sdcard/DCIM/don-thuoc-moi.jpg"});
            photos.addRow(new Object[] {"/sdcard/DCIM/don-thuoc-cu.jpg"});
            return photos;
        }
    }

    private Fragment shown() {
        Fragment page = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        List<Fragment> children = page.getChildFragmentManager().getFragments();
        // The last child is the most recently added sheet; with none, null is returned.
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }
}
