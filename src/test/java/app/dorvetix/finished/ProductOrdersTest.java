/*
 * Exercises the two order lists against StubServer inside a blank FragmentActivity, with each test
 * signed in as "token-1" and given a new host. Each test adds a fragment with show() and waits
 * with Settle.until for a text or a page index. It then checks what the list shows, which page it
 * is on, the retry views, or the screen a tap starts. Several tests stop StubServer so the next
 * request fails; one restarts it on the port read from the API base URL. The paging tests reach
 * into OrderFinishedViewModel and the list's scroll listener to drive loads directly.
 */
package app.dorvetix.finished;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import scroll.EndlessScrollListener;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.DetailMedicalProductOrderActivity;

/**
 * The health-product orders (made by their factories; no screen hosts them yet): WaitingPaymentFragment lists the
 * orders waiting for payment and keeps them listed; CompletePaymentFragment lists the paid ones and a tap opens the
 * order's detail (DetailMedicalProductOrderActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProductOrdersTest {
    /**
     * Built anew for each test in signedIn, so no fragment or back stack carries over between
     * tests.
     */
    private FragmentActivity host;

    @Before
    public void signedIn() {
        // Signing in comes before the host exists and before any fragment starts loading.
        Launcher.signIn("token-1");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theOrdersWaitingForPaymentStayListed() {
        // Every test in this class creates its list with the same arguments, 0 and 10.
        show(WaitingPaymentFragment.Companion.newInstance(0, 10));
        until(() -> Launcher.visibleTexts(host).contains("Máy đo huyết áp"));
        // A condition that never holds makes until run for the full time given; it is used this
        // way here and in later tests.
        until(() -> false, 1500); // past the work the page posts for 500 ms and 1 s after it arrives
        List<String> texts = Launcher.visibleTexts(host);
        assertTrue(texts.toString(), texts.contains("Máy đo huyết áp"));
        assertTrue(texts.toString(), texts.contains("250.000đ"));
        // That name belongs to the paid order of the next test, so finding it here would mean paid
        // orders had entered the waiting list.
        assertFalse(texts.toString(), texts.contains("Nhiệt kế điện tử"));
    }

    @Test
    public void aPaidOrderOpensItsDetail() {
        show(CompletePaymentFragment.factory.newInstance(0, 10));
        // The row is looked up by its text in the whole window, and the check below confirms the
        // waiting order is absent from the paid list.
        until(() -> Launcher.row(host.getWindow().getDecorView(), "Nhiệt kế điện tử") != null);
        assertFalse(Launcher.visibleTexts(host).contains("Máy đo huyết áp"));
        Launcher.row(host.getWindow().getDecorView(), "Nhiệt kế điện tử").performClick();

        // nextStarted gives the intent of the activity the tap started; only its target class is
        // checked.
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), host);
        assertEquals(DetailMedicalProductOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgainAndKeepsTheOrders() {
        CompletePaymentFragment orders = CompletePaymentFragment.factory.newInstance(0, 10);
        show(orders);
        // A page index of 1 means the first page has arrived.
        until(() -> orders.getPageIndex() == 1);
        until(() -> false, 1500); // the page's loading row has come and gone
        // The model is taken from the fragment's own store, the scope whose errors the wait below
        // watches.
        OrderFinishedViewModel vm = new ViewModelProvider(orders).get(OrderFinishedViewModel.class);
        // With the server down, the next request fails.
        StubServer.stop();
        vm.loadItems(1, 10); // as the list's load-more asks for the next page
        until(() -> vm.getErrors().getValue() != null);
        until(() -> false, 100);
        // After page 0 the index is 1; the failed request for page 1 leaves it at 1, so the next
        // load-more asks for page 1 again while the orders already shown stay listed.
        assertEquals(1, orders.getPageIndex());
        assertTrue(Launcher.visibleTexts(host).contains("Nhiệt kế điện tử"));
    }

    @Test
    public void aFailedLoadMoreOfTheWaitingOrdersAsksForTheSamePageAgain() {
        WaitingPaymentFragment orders = WaitingPaymentFragment.Companion.newInstance(0, 10);
        show(orders);
        until(() -> orders.getPageIndex() == 1);
        OrderFinishedViewModel vm = new ViewModelProvider(orders).get(OrderFinishedViewModel.class);
        StubServer.stop();
        // The waiting list asks for more through loadMoreItems rather than loadItems.
        vm.loadMoreItems(1, 10); // as the list's load-more asks for the next page
        until(() -> vm.getErrors().getValue() != null);
        assertEquals(1, orders.getPageIndex());
    }

    @Test
    public void aPageAskedForIsNotAskedForAgainBeforeItArrives() throws Exception {
        CompletePaymentFragment orders = CompletePaymentFragment.factory.newInstance(0, 10);
        show(orders);
        until(() -> orders.getPageIndex() == 1);
        until(() -> false, 1500);
        orders.setTotalItem(2); // as a server with a second page reports
        RecyclerView list = orders.requireView().findViewById(R.id.rcv_medical_product_order_finished);
        // RecyclerView keeps its scroll listeners in the private field mScrollListeners; the first
        // one is taken to be the EndlessScrollListener, so another listener added before it would
        // break the cast.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        EndlessScrollListener end = (EndlessScrollListener) ((List<?>) listeners.get(list)).get(0);
        end.onLoadMore(1, 1, list); // the list's end is reached: the next page is asked for 1 s later
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        end.onLoadMore(2, 1, list); // reached again before that page has arrived
        until(() -> false, 2500);
        // With one order on the first page and one on the second the list holds 2; asking for the
        // second page twice would make it 3.
        assertEquals(2, orders.getData().size());
    }

    @Test
    public void aFailedFirstLoadOffersRetry() {
        // Stopped before the fragment is shown, so its very first request fails.
        StubServer.stop();
        CompletePaymentFragment orders = CompletePaymentFragment.factory.newInstance(0, 10);
        show(orders);
        OrderFinishedViewModel vm = new ViewModelProvider(orders).get(OrderFinishedViewModel.class);
        until(() -> vm.getErrors().getValue() != null);
        assertFalse(orders.requireView().findViewById(R.id.loadingBar).isShown());
        // After the failure the loading bar is hidden and the retry container shown.
        assertTrue(orders.requireView().findViewById(R.id.retry_container).isShown());
    }

    @Test
    public void aFailedFirstLoadOfTheWaitingOrdersCanBeRetried() throws Exception {
        // The port is read before stopping, so the server can come back on the same port the app's
        // base URL names.
        int port = URI.create(System.getProperty("velsaren.api.baseUrl")).getPort();
        StubServer.stop();
        WaitingPaymentFragment orders = WaitingPaymentFragment.Companion.newInstance(0, 10);
        show(orders);
        OrderFinishedViewModel vm = new ViewModelProvider(orders).get(OrderFinishedViewModel.class);
        until(() -> vm.getErrors().getValue() != null);
        View retry = orders.requireView().findViewById(R.id.btnRetry);
        assertTrue(retry.isShown());
        StubServer.start(port);
        // Retry is tapped only after the server is back, so the second attempt succeeds and the
        // waiting order appears.
        retry.performClick();
        until(() -> Launcher.visibleTexts(host).contains("Máy đo huyết áp"));
        assertTrue(Launcher.visibleTexts(host).contains("Máy đo huyết áp"));
    }

    @Test
    public void thePaidOrdersAreListedOnceOnReturn() {
        CompletePaymentFragment orders = CompletePaymentFragment.factory.newInstance(0, 10);
        show(orders);
        until(() -> orders.getPageIndex() == 1);
        leaveAndComeBack();
        // Rebuilding the view must not load the first page again or append it twice: the name
        // appears once and the page index is still 1.
        assertEquals(1, Collections.frequency(Launcher.visibleTexts(host), "Nhiệt kế điện tử"));
        assertEquals(1, orders.getPageIndex());
    }

    @Test
    public void theWaitingOrdersAreListedOnceOnReturn() {
        WaitingPaymentFragment orders = WaitingPaymentFragment.Companion.newInstance(0, 10);
        show(orders);
        until(() -> orders.getPageIndex() == 1);
        leaveAndComeBack();
        assertEquals(1, Collections.frequency(Launcher.visibleTexts(host), "Máy đo huyết áp"));
        assertEquals(1, orders.getPageIndex());
    }

    /** Opens another screen over the list and goes back to it, which rebuilds the list's view; waits past its loads. */
    private void leaveAndComeBack() {
        // Replacing the content with an empty fragment on the back stack destroys the list's view;
        // popping at once recreates that view on the same fragment instance.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        // Waits 2500 ms so any load started by the rebuilt view has finished before the counts are
        // read.
        until(() -> false, 2500);
    }

    private void show(Fragment fragment) {
        // commitNow adds the fragment synchronously, so its view exists when show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
