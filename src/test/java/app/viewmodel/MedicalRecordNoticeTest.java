/*
 * Follows an unread medical record from the first unread check to being marked read, without the
 * dialog. One unread entry is seeded in the stub backend, and every EventCheckMedicalRecordUnRead
 * posted on EventBus2 is collected into a list. The view model is then driven in order:
 * unreadRecordCheck must post one event naming the record, and markMedicalRecordsRead must mark it
 * read and lead to a second event with a count of zero.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.EventBus2;
import core.EventCheckMedicalRecordUnRead;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.MakeReadMedicalRecordRequest;

/**
 * The unread-record notice (NotifyDialog, which only MainActivity shows, so it can't run behind the check) through
 * the view model below it: the unread check names the new record for the notice, and opening it from the notice
 * (MainActivity.makeReadMedicalRecord) marks it read, after which the check finds none.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicalRecordNoticeTest {
    @Test
    public void aNewRecordIsAnnouncedUntilItIsOpened() {
        Launcher.signIn("token-1");
        // Kept in a variable so the test can read isRead on the same stored object after the
        // record is marked read.
        JsonObject unread = JsonParser.parseString("{\"customerId\": 1, \"medicalRecordId\": 1, \"isRead\": false,"
            + " \"title\": \"Đã có kết quả khám\", \"subTitle\": \"Phòng khám VelsaRen Quận 1\", \"buttonText\": \"Xem ngay\"}").getAsJsonObject();
        StubServer.collection("medicalRecordsUnread").add(unread);
        List<EventCheckMedicalRecordUnRead> checks = new ArrayList<>();
        // Subscribed before any call so no event is missed. The list index gives the order the
        // events arrived in.
        EventBus2.observe(EventCheckMedicalRecordUnRead.class).subscribe(checks::add);
        HealthRecordViewModel vm = new HealthRecordViewModel(RuntimeEnvironment.getApplication());

        vm.unreadRecordCheck();
        // Polls on the number of events, since the check answers only through the bus.
        until(() -> checks.size() == 1);
        assertEquals(1, checks.size());
        assertEquals(Integer.valueOf(1), checks.get(0).getResponse().getTotalUnRead());
        assertEquals("Đã có kết quả khám", checks.get(0).getResponse().getItems().get(0).getTitle());
        assertEquals("Xem ngay", checks.get(0).getResponse().getItems().get(0).getButtonText());

        vm.markMedicalRecordsRead(new MakeReadMedicalRecordRequest(1));
        // Marking the record read must be followed by a second unread check, which arrives as the
        // second event.
        until(() -> checks.size() == 2);
        assertTrue(unread.get("isRead").getAsBoolean());
        assertEquals(2, checks.size());
        // Zero in the second event shows the check now finds no unread record.
        assertEquals(Integer.valueOf(0), checks.get(1).getResponse().getTotalUnRead());
    }
}
