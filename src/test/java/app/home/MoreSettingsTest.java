package app.home;

import vn.fenmelio.velsaren.Launcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ui.dialog.LanguageDialogFragment;
import localization.LocaleManager;
import localization.LocaleUpdater;
import support.LocaleStore;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.endgame.DeleteAccountActivity;

/**
 * The profile tab's "more settings" sheet (MoreSettingBottomSheet): a language picked in
 * LanguageDialogFragment is kept and the main screen restarts in it; "delete account" opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreSettingsTest {
    private final Locale before = Locale.getDefault();

    /** The locale manager, as the application makes it at start (behind the signature check, so not here). */
    @Before
    public void localeManager() {
        Application app = RuntimeEnvironment.getApplication();
        LocaleManager.instance = new LocaleManager(new LocaleStore(app, new Locale("vi")), new LocaleUpdater());
    }

    @After
    public void restore() {
        LocaleManager.instance = null;
        new LocaleUpdater().applyLocale(RuntimeEnvironment.getApplication(), before);
    }

    @Test
    public void pickALanguageAndOpenAccountDeletion() {
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreSettingBottomSheet sheet = new MoreSettingBottomSheet();
        sheet.show(profile.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        sheet.requireView().findViewById(R.id.cardLanguage).performClick();
        ShadowLooper.idleMainLooper();
        LanguageDialogFragment languages = (LanguageDialogFragment) sheet.getChildFragmentManager().findFragmentByTag("LanguageDialogFragment");
        String english = profile.getString(R.string.english);
        until(() -> Launcher.row(languages.requireView(), english) != null);
        Launcher.row(languages.requireView(), english).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(new Locale("en"), new LocaleStore(profile, new Locale("vi")).getLocale());
        Intent restart = Shadows.shadowOf(profile).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        sheet.requireView().findViewById(R.id.cardDelete).performClick();
        Intent delete = Shadows.shadowOf(profile).getNextStartedActivity();
        assertNotNull(delete);
        assertEquals(DeleteAccountActivity.class.getName(), delete.getComponent().getClassName());
    }
}
