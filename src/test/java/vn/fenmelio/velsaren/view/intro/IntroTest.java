/*
 * Drives the intro screen through its three pages with one next button and checks each page's text
 * after the main looper runs. After the third tap it checks that the main activity starts with the
 * clear-task flag set, and that the read flag is stored in shared preferences.
 */
package vn.fenmelio.velsaren.view.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/**
 * The intro the splash shows once after install (IntroActivity): "next" turns the pages, each with its text; after the
 * last one the intro is marked read and the main screen opens in a new task.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class IntroTest {
    @Test
    public void readThePagesThenGoToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity intro = Launcher.start(new Intent(app, IntroActivity.class));
        // The same Button is clicked for every page, so the test depends on the intro keeping one
        // next button while the pages change.
        Button next = Launcher.first(intro.getWindow().getDecorView(), Button.class);
        assertTrue(Launcher.visibleTexts(intro).contains("Mua thuốc và sản phẩm chăm sóc sức khỏe, giao tận nhà."));
        next.performClick();
        // Running the main looper lets the posted page change finish before the visible texts are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(Launcher.visibleTexts(intro).contains("Trò chuyện và gọi video với bác sĩ riêng của bạn mọi lúc."));
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Launcher.visibleTexts(intro).contains("Đặt lịch khám tại phòng khám gần bạn, không phải xếp hàng chờ."));
        // Nothing may have started before the last tap; peek leaves the queue as it is, so the
        // later getNextStartedActivity still sees the first start.
        assertNull(Shadows.shadowOf(intro).peekNextStartedActivity());

        next.performClick();
        Intent main = Shadows.shadowOf(intro).getNextStartedActivity();
        assertNotNull(main);
        assertEquals("vn.fenmelio.velsaren.view.activity.MainActivity", main.getComponent().getClassName());
        // The mask test only requires FLAG_ACTIVITY_CLEAR_TASK to be among the flags; other flags
        // may be set too.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default of false makes this fail when the key was never written.
        assertTrue(app.getSharedPreferences("velsaren_prefs", Context.MODE_PRIVATE).getBoolean("read_intro", false));
    }
}
