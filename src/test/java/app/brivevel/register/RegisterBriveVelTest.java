package app.brivevel.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import app.result.SuccessResult;
import app.specialty.SpecialtyItem;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity;
import vn.fenmelio.velsaren.view.camera.CameraActivity;

/**
 * The first step of an instant consultation (RegisterBriveVelActivity): the specialties and the call
 * product load, and the ones the user picks in SpecialtyListActivity come first, marked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterBriveVelTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @SuppressWarnings("unchecked")
    static List<String> shown(RegisterBriveVelViewModel vm) {
        List<String> names = new ArrayList<>();
        for (SpecialtyItem item : (List<SpecialtyItem>) ((SuccessResult) vm.getStatus().getValue()).value) {
            names.add(item.getDescription() + (item.getCheck() ? "*" : ""));
        }
        return names;
    }

    @Test
    public void pickSpecialtiesForAnInstantCall() {
        RegisterBriveVelViewModel vm = new RegisterBriveVelViewModel(RuntimeEnvironment.getApplication());
        vm.getStatus().observeForever(s -> { });
        vm.fetchDoctorSpecialties();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        until(() -> vm.getStatus().getValue() instanceof SuccessResult);
        assertTrue(String.valueOf(vm.getStatus().getValue()), vm.getStatus().getValue() instanceof SuccessResult);
        assertEquals(List.of("Nội khoa", "Nhi khoa", "Da liễu", "Tai mũi họng", "Sản phụ khoa", "Mắt", "Tim mạch", "Tiêu hóa"), shown(vm));
        assertEquals(150000, vm.getMkProductInstantly().getValue().getBasePrice());

        vm.selectedChange(new int[] {9, 4});
        until(() -> vm.getStatus().getValue() instanceof SuccessResult);
        assertEquals(List.of("Tai mũi họng*", "Thần kinh*", "Nội khoa", "Nhi khoa", "Da liễu", "Sản phụ khoa", "Mắt", "Tim mạch"), shown(vm));
    }

    /**
     * The camera screen itself needs a device: CameraView (com.otaliastudios 2.7.2, engine Camera1) binds the camera
     * only once its GL preview surface exists, which Robolectric can't make; so no photo is taken here.
     */
    @Test
    public void theAddPhotoButtonOpensTheCameraForSixPhotosAndDoneComesBackWithNone() {
        Application app = RuntimeEnvironment.getApplication();
        Activity register = Launcher.start(new Intent(app, RegisterBriveVelActivity.class));
        register.findViewById(R.id.btnAddPhoto).performClick();
        Activity camera = Launcher.start(Launcher.nextStarted(app, register));
        assertEquals(CameraActivity.class, camera.getClass());
        assertEquals("0/6", ((TextView) camera.findViewById(R.id.tvCount)).getText().toString());

        camera.findViewById(R.id.btnDone).performClick();
        assertTrue(camera.isFinishing());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, register.findViewById(R.id.btnAddPhoto).getVisibility());
        assertEquals(View.GONE, register.findViewById(R.id.rclPhoto).getVisibility());
    }
}
