/*
 * Runs the promotion's doctor list (DoctorForPrivateClientActivity) under Robolectric with a
 * signed-in session. One case checks that promotion 3's doctors and offer text load, and that
 * tapping a doctor starts DoctorProfileActivity carrying the doctor code, voucher and promotion
 * id. The other case checks that a keyword matching nobody shows the empty notice and lays out no
 * rows. Loading is asynchronous, so every check waits with until first.
 */
package vn.fenmelio.velsaren.view.private_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.doctor.profile.DoctorProfileActivity;

/** The doctors of a promotion (DoctorForPrivateClientActivity), as the promotion banner's screen opens it. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DoctorForPrivateClientTest {
    private Application app;

    @Before
    public void signedIn() {
        // Runs before every test, so each screen starts with a signed-in session.
        Launcher.signIn("token-1");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void thePromotionsDoctorsShowAndOneOpensTheirProfileWithTheVoucher() {
        // As ScreenNameNavigator opens ServiceScreen.ListDoctorByPromo.
        Activity screen = Launcher.start(DoctorForPrivateClientActivity.newIntent(app, 3, ""));
        // The intent asks for promotion 3 with an empty keyword. The offer text is checked only
        // once the doctor row shows, which means the data has arrived.
        until(() -> Launcher.visibleTexts(screen).contains("BS. Lê Thu Hà"));
        assertTrue(Launcher.visibleTexts(screen).toString(), Launcher.visibleTexts(screen).contains("Giảm 10% khám tổng quát"));

        // Launcher.row finds the row in rvDoctor by its visible text, so the click does not depend
        // on the row's position.
        Launcher.row(screen.findViewById(R.id.rvDoctor), "BS. Lê Thu Hà").performClick();
        Intent next = Launcher.nextStarted(app, screen);
        assertEquals(DoctorProfileActivity.class.getName(), next.getComponent().getClassName());
        // "BS001" is the code of the tapped doctor. The voucher and promotion id checked next come
        // from the promotion, not from the row.
        assertEquals("BS001", next.getStringExtra("doctor"));
        assertEquals("KSK10", next.getStringExtra("voucher"));
        assertEquals(3, next.getIntExtra("promoId", 0));
    }

    @Test
    public void aKeywordNoDoctorMatchesSaysSo() {
        // Same promotion 3, but with a keyword no doctor's name matches.
        Activity screen = Launcher.start(DoctorForPrivateClientActivity.newIntent(app, 3, "Không có ai"));
        View empty = screen.findViewById(R.id.tvEmpty);
        // The empty view is looked up before the wait, so the condition polls the same view each
        // time.
        until(() -> empty.getVisibility() == View.VISIBLE);
        // No children in rvDoctor confirms that no row was laid out next to the empty notice.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rvDoctor)).getChildCount());
    }
}
