/*
 * Installs a LocaleManager backed by a LocaleStore defaulting to Vietnamese before each test, and
 * removes it afterwards. One test opens the sheet from the profile tab's card, checks its five row
 * titles in order, and checks that the policy row starts MenuPolicyActivity. The other shows the
 * sheet on a bare activity and picks English in the language dialog. It expects the stored locale
 * and a MainActivity restart that clears the task, then expects the delete card to start
 * DeleteAccountActivity.
 */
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

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ui.dialog.LanguageDialogFragment;
import localization.LocaleManager;
import localization.LocaleUpdater;
import support.LocaleStore;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.activity.MenuPolicyActivity;
import vn.fenmelio.velsaren.view.endgame.DeleteAccountActivity;
import vn.fenmelio.velsaren.view.home.UserProfileFragment;

/**
 * The profile tab's "more settings" sheet (MoreSettingBottomSheet): each row shows its title and the policy
 * row opens the policies; a language picked in LanguageDialogFragment is kept and the main screen restarts in
 * it; "delete account" opens its screen.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MoreSettingsTest {
    /**
     * Captured when the test instance is created, before any language is picked, so restore can
     * apply it again afterwards.
     */
    private final Locale before = Locale.getDefault();

    /** The locale manager, as the application makes it at start (behind the signature check, so not here). */
    @Before
    public void localeManager() {
        Application app = RuntimeEnvironment.getApplication();
        LocaleManager.instance = new LocaleManager(new LocaleStore(app, new Locale("vi")), new LocaleUpdater());
    }

    @After
    public void restore() {
        // LocaleManager.instance is static, so it is cleared here to keep later tests from seeing
        // this test's manager.
        LocaleManager.instance = null;
        // Reapplying the locale held in before undoes the switch that picking English triggers.
        new LocaleUpdater().applyLocale(RuntimeEnvironment.getApplication(), before);
    }

    /** The sheet as the profile tab's "more settings" card opens it. */
    @Test
    public void eachRowShowsItsTitleAndThePolicyRowOpensThePolicies() {
        Launcher.signIn("token-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProfileFragment tab = new UserProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling lets the tab finish its pending work before its card is clicked, and lets the
        // sheet appear before it is read.
        Launcher.idle();
        tab.requireView().findViewById(R.id.cardMoreSetting).performClick();
        Launcher.idle();
        // The sheet is the tab's first child fragment, so the tab, not the activity, is what shows
        // it.
        View sheet = ((MoreSettingBottomSheet) tab.getChildFragmentManager().getFragments().get(0)).requireView();
        String policies = host.getString(R.string.policy_title);
        // Rows are compared in display order, and two of the expected titles are literal strings
        // rather than resources.
        assertEquals(List.of("Xóa tài khoản", host.getString(R.string.language), policies, host.getString(R.string.user_guide), "Khác"),
                Launcher.visibleTexts(sheet));

        Launcher.row(sheet, policies).performClick();
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(MenuPolicyActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void pickALanguageAndOpenAccountDeletion() {
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreSettingBottomSheet sheet = new MoreSettingBottomSheet();
        sheet.show(profile.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        sheet.requireView().findViewById(R.id.cardLanguage).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up by its tag in the sheet's child fragment manager, so the sheet,
        // not the activity, is what opens it.
        LanguageDialogFragment languages = (LanguageDialogFragment) sheet.getChildFragmentManager().findFragmentByTag("LanguageDialogFragment");
        String english = profile.getString(R.string.english);
        until(() -> Launcher.row(languages.requireView(), english) != null);
        Launcher.row(languages.requireView(), english).performClick();
        ShadowLooper.idleMainLooper();
        // A new LocaleStore on the same context reads the choice back, which shows the choice was
        // saved and not only held in the old store.
        assertEquals(new Locale("en"), new LocaleStore(profile, new Locale("vi")).getLocale());
        Intent restart = Shadows.shadowOf(profile).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The clear-task flag is tested with a mask because other flags may be set as well.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        sheet.requireView().findViewById(R.id.cardDelete).performClick();
        Intent delete = Shadows.shadowOf(profile).getNextStartedActivity();
        assertNotNull(delete);
        assertEquals(DeleteAccountActivity.class.getName(), delete.getComponent().getClassName());
    }
}
