/*
 * Subscribes to EventBus2 for two event types, then makes a real API call through ApiProvider for
 * a phone number the stub server does not know. The call must fail. The HttpErrorException posted
 * for it must reach the HttpErrorException observer once, on the main thread, carrying the request
 * path and the error body. The EventLoginSuccess observer must receive nothing.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api2.ApiProvider;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.exception.HttpErrorException;

/** EventBus2, the app's one event stream: what is posted, and to whom and on which thread it comes. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class EventBusRulesTest {
    /**
     * AuthInterceptor posts a refused answer (isSuccess false) from the network thread: it comes to the
     * observers of its type on the main thread, once, and to the observers of other types not at all.
     */
    @Test
    public void aRefusedAnswerComesToObserversOfItsTypeOnTheMainThreadOnly() {
        Launcher.signIn("token-1");
        Application app = RuntimeEnvironment.getApplication();
        List<HttpErrorException> refused = new ArrayList<>();
        List<Boolean> onMainThread = new ArrayList<>();
        List<EventLoginSuccess> others = new ArrayList<>();
        // Each delivery records whether it ran on the main looper, so the thread can be checked
        // once the wait is over.
        Disposable errors = EventBus2.observe(HttpErrorException.class).subscribe(e -> {
            refused.add(e);
            onMainThread.add(Looper.getMainLooper().isCurrentThread());
        });
        Disposable logins = EventBus2.observe(EventLoginSuccess.class).subscribe(others::add);
        try {
            // blockingGet blocks the test thread until the request fails, then rethrows the
            // failure as a RuntimeException.
            Single.wrap(ApiProvider.provideApi(app).checkUserByPhone("+84", "0987000111")).blockingGet();
            fail("an unknown number is refused");
        } catch (RuntimeException expected) {
            // NetException CustomerNotFound
        }
        // The event reaches the observer after the call has already failed, so the test waits for
        // it instead of asserting straight away.
        until(() -> !refused.isEmpty());
        // EventBus2.observe is static, so both subscriptions are disposed to keep them from
        // outliving this test.
        errors.dispose();
        logins.dispose();

        assertEquals(1, refused.size());
        assertTrue(refused.get(0).getRequest().url().encodedPath().endsWith("/0987000111"));
        assertTrue(refused.get(0).getResponse().contains("CustomerNotFound"));
        assertEquals(List.of(true), onMainThread);
        assertTrue(others.isEmpty());
    }
}
