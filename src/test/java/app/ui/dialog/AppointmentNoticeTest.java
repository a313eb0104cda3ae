/*
 * Covers a background appointment push from its delivery to the dialog's confirm button. With the
 * background flag set in shared preferences, delivery must set just_update, and the test reads the
 * stored notification back from my_notifi. It then hands that notification to
 * showAppointmentDialog on a started BaseActivity and checks the doctor, user and message texts.
 * Confirm must send exactly one local refresh_data broadcast, carrying the refresh_data extra as
 * true, and must remove the dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.fcm.PushTest;
import vn.fenmelio.velsaren.model.NotificationData;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;

/**
 * An appointment push that came while the app was in the background (VelsaRenFMS keeps it) is shown on the
 * next screen as MainActivity.onResume does (BaseActivity.showAppointmentDialog: NotificationDialog); its
 * confirm asks the open screens to refresh.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentNoticeTest {
    @Test
    public void anApprovedAppointmentIsShownAndConfirmRefreshes() {
        Launcher.signIn("token-1");
        Application app = RuntimeEnvironment.getApplication();
        // This is the preferences file the push handling reads and writes. commit writes
        // synchronously, so the background flag is in place before deliver runs.
        SharedPreferences prefs = app.getSharedPreferences("vn.fenmelio.aihealt", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_background", true).commit();
        // listData carries, in order, the doctor, the time and the user's two name parts;
        // statusCode Approved selects the message checked below.
        PushTest.deliver(Map.of("click_action", "Appointment", "title", "Lịch hẹn", "body", "Đã xác nhận",
            "data", "{\"code\": \"LH01\", \"statusCode\": \"Approved\", \"listData\": [\"BS. Trần Minh\", \"09:00 15/12/2026\", \"Nguyễn Văn\", \"An\"]}"));
        // just_update set to true shows that the background branch kept the push for later.
        assertEquals(true, prefs.getBoolean("just_update", false));

        // The search screen only serves as the BaseActivity host for the dialog.
        BaseActivity host = (BaseActivity) Launcher.start(AppSearchActivity.createSearchIntent(app, "Hồ sơ", "79"));
        List<Intent> refreshes = new ArrayList<>();
        // The receiver is registered on the same LocalBroadcastManager before the dialog opens, so
        // the confirm's broadcast cannot be missed.
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("refresh_data"));
        // Rebuilds the NotificationData from the JSON that the push handling saved, as the next
        // screen's resume would.
        host.showAppointmentDialog(host, new Gson().fromJson(prefs.getString("my_notifi", null), NotificationData.class));
        // The dialog attaches through a posted transaction, so the test waits until it has a view.
        until(() -> notice(host) != null);
        NotificationDialog notice = notice(host);
        assertNotNull(notice);
        assertEquals("BS. Trần Minh", ((TextView) notice.requireView().findViewById(R.id.tvNameDoctor)).getText().toString());
        // The user name joins the last two listData entries with a space; the last part comes out
        // in capitals, while the first part keeps its given case.
        assertEquals("Nguyễn Văn AN", ((TextView) notice.requireView().findViewById(R.id.tvNameUser)).getText().toString());
        // An Approved status selects the confirmed-appointment message resource.
        assertEquals(host.getString(R.string.message_lich_hen_da_xac_nhan),
            ((TextView) notice.requireView().findViewById(R.id.tvMessage)).getText().toString());

        notice.requireView().findViewById(R.id.btnConfirm).performClick();
        until(() -> !refreshes.isEmpty());
        // Exactly one broadcast; a second one would mean the confirm sent its refresh twice.
        assertEquals(1, refreshes.size());
        assertEquals(true, refreshes.get(0).getBooleanExtra("refresh_data", false));
        // Confirm also dismisses the dialog.
        assertFalse(notice.isAdded());
    }

    /**
     * Returns the first NotificationDialog that has a view, or null; fragments still being added
     * have no view yet and are skipped.
     */
    private static NotificationDialog notice(BaseActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationDialog && f.getView() != null) return (NotificationDialog) f;
        }
        return null;
    }
}
