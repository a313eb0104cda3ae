package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import org.robolectric.shadows.ShadowToast;

import api2.ApiProvider;
import api2.ApiService;
import app.call.tasks.ParamsHandler;
import app.brivevel.register.RegisterBriveVelTest;
import app.enums.EntryPoint;
import app.enums.FeatureEntry;
import app.event.EventBus2;
import app.event.EventLoginSuccess;
import app.event.EventOrderSuccess;
import app.event.UserPreferences;
import app.ui.dialog.BookingSuccessDialog;
import app.ui.dialog.ErrorInfoDialog;
import app.ui.dialog.NewVersionDialog;
import appupdate.UpdateInfo;
import appupdate.UpdateManagerImpl;
import conversation.AppDatabaseProvider;
import payment.cleanup.TransactionStore;
import dao.FullExamDaoImpl;
import dao.ParamsQuery;
import io.reactivex.Single;
import livedata.ObserverAdapter;
import room.RoomStore;
import room.SqlQuery;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.fcm.PushTest;
import vn.fenmelio.velsaren.view.home.MyAppointmentsTest;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryActivity;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryTest;
import vn.fenmelio.velsaren.model.ServiceOrder;
import vn.fenmelio.velsaren.model.request.CreateHomeCareOrderPayload;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.view.appointment_group_health_check.AppointmentGroupHealthCheckPaymentActivity;
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;
import vn.fenmelio.velsaren.view.wallet.deposit.DepositTest;
import vn.fenmelio.velsaren.view.wallet.payment.pay.PaymentActivity;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity;
import vn.fenmelio.velsaren.view.medicalrecord.DependentMedicalRecordActivity;
import vn.fenmelio.velsaren.view.pin.PinSuccessActivity;

/**
 * MainActivity and its tabs as a signed-in user reaches them. MainActivity casts its Application to
 * VelsaRenApplication, whose onCreate stops at the signature check: the test makes the app's own
 * VelsaRenApplication (its onCreate never runs, so nothing passes the check) on the test's framework
 * Application and hands it to the activity as its Application. The jobs: the bottom bar's tabs, the wallet
 * tab that the served "WalletPaymentDeposit" setting shows (its Pay and Deposit cards, which the "Payment" and "Deposit"
 * settings enable, open their screens, offline only an error; the deposits made show as its latest transactions,
 * which open their detail), the home tab's tiles and banners (a group health check banner of the carousel opens its
 * clinic's page; a malformed banner colour leaves the home showing; a guest's taps open the login page, and once
 * signed in their screen once), the history tab (the coming visits and shots, the new orders, the calendar and its
 * immunization tab, a shot recorded from its card), the user tab's rows, the pushes, links and intents MainActivity
 * routes on start or while running.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MainShellTest {
    private VelsaRenApplication app;
    private ActivityController<MainActivity> controller;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The user has allowed calls (MainActivity otherwise asks for the camera and microphone first).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void restore() {
        UpdateManagerImpl.nextUpdate = null;
        Launcher.stopMain();
    }

    /** Starts MainActivity behind the check (Launcher.startMain). */
    private MainActivity startMain(Intent intent) {
        return startMain(intent, true);
    }

    /** As startMain(intent); with freshDatabase false, the database the app has filled so far is kept. */
    private MainActivity startMain(Intent intent, boolean freshDatabase) {
        controller = Launcher.startMain(intent, freshDatabase);
        app = (VelsaRenApplication) controller.get().getApplication();
        return controller.get();
    }

    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static Fragment shown(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theBottomBarOpensEachTab() {
        MainActivity main = startMain(main());
        BottomNavigationView bar = main.binding.navBottom;
        assertEquals("HomeFragment", shown(main).getClass().getSimpleName());
        int[] tabs = {R.id.dorviNorFragment, R.id.activitiesHistory, R.id.userProfileFragment, R.id.homeFragment};
        String[] screens = {"MarketplaceDoctorFragment", "ActivitiesHistoryV2Fragment", "UserProfileFragment", "HomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            bar.findViewById(tabs[i]).performClick();
            Launcher.idle();
            assertEquals(screens[i], shown(main).getClass().getSimpleName());
            assertTrue(shown(main).isResumed());
        }
    }

    /** Back home from the sample page (its tile), a PIN made for the health record (PinSuccessActivity's Home button) opens the record. */
    @Test
    public void backHomeThePinForTheHealthRecordOpensIt() {
        MainActivity main = startMain(main());
        Fragment home = shown(main);
        home.requireView().findViewById(R.id.rlGuildeLine).performClick();
        androidx.recyclerview.widget.RecyclerView tiles = home.requireView().findViewById(R.id.rclMainMenu);
        until(() -> Launcher.row(tiles, "Đặt lịch khám") != null);
        tile(tiles, 5, "Lấy mẫu tại nhà").performClick();
        Launcher.idle();
        main.onBackPressed();
        Launcher.idle();
        assertSame(home, shown(main));
        Application app = RuntimeEnvironment.getApplication();
        PinSuccessActivity.Companion.open(main, "", "", FeatureEntry.HEALTH_RECORD);
        Launcher.start(Launcher.nextStarted(app, main)).findViewById(R.id.btnHome).performClick();
        Launcher.idle();
        controller.pause().resume();
        assertEquals(DependentMedicalRecordActivity.class.getName(), Launcher.nextStarted(app, main).getComponent().getClassName());
    }

    @Test
    public void theWalletTabFollowsTheServedSettingsAndShowsTheDepositsItsCardMakes() {
        UserPreferences.prefs.edit().putString("phone.key", "0912345678").apply();
        MainActivity main = startMain(main());
        MenuItem wallet = main.binding.navBottom.getMenu().findItem(R.id.walletFragment);
        assertFalse(wallet.isVisible());

        // The app comes to the foreground (ProcessLifecycleOwner's ON_START): the MobileConfig params are fetched and stored.
        app.onEnterForeGround();
        until(wallet::isVisible);
        main.binding.navBottom.findViewById(R.id.walletFragment).performClick();
        Launcher.idle();
        assertEquals("WalletFragment", shown(main).getClass().getSimpleName());
        View tab = shown(main).requireView(), pay = tab.findViewById(R.id.cardPayment), deposit = tab.findViewById(R.id.cardDeposit);
        // The served "Payment" and "Deposit" settings enable the two cards.
        until(() -> pay.isEnabled() && deposit.isEnabled());
        assertTrue(pay.isEnabled() && deposit.isEnabled());
        Application context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        deposit.performClick();
        Launcher.idle();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main).getChildFragmentManager().getFragments().get(0) instanceof ErrorInfoDialog);
        network.setActiveNetworkInfo(online);
        pay.performClick();
        assertEquals(PaymentActivity.class.getName(), Launcher.nextStarted(context, main).getComponent().getClassName());

        // Two top-ups by transfer from the Deposit card (the second cancels the first); the gateway has the second paid.
        deposit.performClick();
        Intent open = Launcher.nextStarted(context, main);
        DepositTest.deposit(open, "200000", "Chuyển khoản / VietQR").finish();
        DepositTest.deposit(open, "350000", "Chuyển khoản / VietQR").finish();
        TransactionStore.pendingTransactions.clear();
        until(() -> DepositTest.cancelled(0));
        assertTrue(StubServer.markPaid("TX2"));
        // Back on the wallet tab, which loads again: the latest first.
        controller.pause().resume();
        until(() -> tab.findViewById(R.id.rlSecond).isShown());
        assertEquals(List.of(main.getString(R.string.tv_Recharge), "+350.000", "Thành công", main.getString(R.string.tv_Recharge), "+200.000", "Thất bại"),
                List.of(text(tab, R.id.tvNameTypeFirst), text(tab, R.id.tvTotalMoneyFirst), text(tab, R.id.tvStatus1),
                        text(tab, R.id.tvNameTypeSecond), text(tab, R.id.tvTotalMoneySecond), text(tab, R.id.tvStatus2)));
        tab.findViewById(R.id.rlFirst).performClick();
        Launcher.idle();
        assertEquals("TransactionDetailFragment", shown(main).getClass().getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeTabsTilesBannerSearchBarChatButtonAndBellOpenTheirScreens() {
        MainActivity main = startMain(main());
        Fragment home = shown(main);
        Application app = RuntimeEnvironment.getApplication();
        // A first start covers the home with its guide; the user taps it away.
        home.requireView().findViewById(R.id.rlGuildeLine).performClick();
        androidx.recyclerview.widget.RecyclerView tiles = home.requireView().findViewById(R.id.rclMainMenu);
        until(() -> Launcher.row(tiles, "Đặt lịch khám") != null);
        Launcher.row(tiles, "Đặt lịch khám").performClick();
        Intent booking = Launcher.nextStarted(app, main);
        assertEquals(SearchHospitalActivity.class.getName(), booking.getComponent().getClassName());
        assertFalse(booking.getBooleanExtra("openClinicList", false));

        // The top banner's button goes through ScreenNameNavigator (the stand-in's banner names SEARCH_CLINIC).
        home.requireView().findViewById(R.id.btnFindOut).performClick();
        Intent clinics = Launcher.nextStarted(app, main);
        assertEquals(SearchHospitalActivity.class.getName(), clinics.getComponent().getClassName());
        assertTrue(clinics.getBooleanExtra("openClinicList", false));

        home.requireView().findViewById(R.id.searchBox).performClick();
        assertEquals("vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity",
                Launcher.nextStarted(app, main).getComponent().getClassName());
        home.requireView().findViewById(R.id.rlMessage).performClick();
        assertEquals("vn.fenmelio.velsaren.chat.view.ConversationActivity", Launcher.nextStarted(app, main).getComponent().getClassName());

        // Signed in, the instant call begins with its check (NavigatorContract); home care opens its list.
        tile(tiles, 4, "Gọi bác sĩ ngay").performClick();
        assertEquals("vn.fenmelio.velsaren.view.brivevel.check.CheckBriveVelActivity", Launcher.nextStarted(app, main).getComponent().getClassName());
        tile(tiles, 6, "Chăm sóc tại nhà").performClick();
        assertEquals("vn.fenmelio.velsaren.view.homecare.home.HomeCareActivity", Launcher.nextStarted(app, main).getComponent().getClassName());
        // The bell and the sample at home open pages of the home's own graph.
        home.requireView().findViewById(R.id.notiPanel).performClick();
        Launcher.idle();
        assertEquals("NotificationActivity", shown(main).getClass().getSimpleName());
        main.onBackPressed();
        Launcher.idle();
        Fragment back = shown(main);
        androidx.recyclerview.widget.RecyclerView backTiles = back.requireView().findViewById(R.id.rclMainMenu);
        until(() -> Launcher.row(backTiles, "Đặt lịch khám") != null);
        tile(backTiles, 5, "Lấy mẫu tại nhà").performClick();
        Launcher.idle();
        assertEquals("ServiceFragment", shown(main).getClass().getSimpleName());
    }

    /** A guest's home tab, its guide tapped away, once its tiles show. */
    private Fragment guestHome() {
        Launcher.signOut();
        Fragment home = shown(startMain(main()));
        home.requireView().findViewById(R.id.rlGuildeLine).performClick();
        until(() -> Launcher.row(home.requireView().findViewById(R.id.rclMainMenu), "Đặt lịch khám") != null);
        return home;
    }

    /** Taps twice (each tap opens the login page), then the user logs in (OTPActivity's event); the screens started then. */
    private List<String> startedOnLoginAfterTwoTaps(View tap) {
        Application context = RuntimeEnvironment.getApplication();
        tap.performClick();
        tap.performClick();
        // The two login pages.
        while (Shadows.shadowOf(controller.get()).getNextStartedActivity() != null || Shadows.shadowOf(context).getNextStartedActivity() != null);
        Launcher.signIn("token-1");
        EventBus2.onNext(new EventLoginSuccess(0));
        List<String> started = new java.util.ArrayList<>();
        for (Intent next; (next = Launcher.nextStarted(context, controller.get())) != null; ) started.add(next.getComponent().getClassName());
        return started;
    }

    @Test
    public void aGuestWhoTapsThePharmacyTileTwiceGetsOneOrderScreenOnLogin() {
        View pharmacy = tile(guestHome().requireView().findViewById(R.id.rclMainMenu), 2, "Nhà thuốc");
        assertEquals(List.of("vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity"), startedOnLoginAfterTwoTaps(pharmacy));
    }

    @Test
    public void aGuestWhoTapsTheChatButtonTwiceGetsOneChatOnLogin() {
        assertEquals(List.of("vn.fenmelio.velsaren.chat.view.ConversationActivity"),
                startedOnLoginAfterTwoTaps(guestHome().requireView().findViewById(R.id.rlMessage)));
    }

    @Test
    public void aGuestWhoTapsTheHealthRecordTileTwiceGetsOnePinDialogOnLogin() {
        Fragment home = guestHome();
        startedOnLoginAfterTwoTaps(tile(home.requireView().findViewById(R.id.rclMainMenu), 3, "Hồ sơ sức khỏe"));
        java.util.function.LongSupplier dialogs = () -> home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof vn.fenmelio.velsaren.view.pin.RemindCreatePINDialog).count();
        until(() -> dialogs.getAsLong() > 1);
        assertEquals(1, dialogs.getAsLong());
    }

    @Test
    public void aTopBannerWithAMalformedGradientColourStillShowsTheHome() {
        StubServer.collection("homeMenu").get(0).getAsJsonObject().getAsJsonObject("topBanner").addProperty("bgV2Color", "#0A7CFF,#4DA3FF,#FFFFF");
        MainActivity main = startMain(main());
        shown(main).requireView().findViewById(R.id.rlGuildeLine).performClick();
        until(() -> Launcher.visibleTexts(shown(main).requireView()).contains("Khám phá"));
        assertTrue(Launcher.visibleTexts(shown(main).requireView()).contains("Khám phá"));
    }

    /**
     * The bell's badge and the notification page's badges count the unread notifications, in all and per category
     * (reminders, promotions, news): reading one from its row's menu lowers them, read-all clears them once confirmed
     * (back from its question reads nothing), and a row's menu deletes it; back home, the bell's badge is gone.
     */
    @Test
    public void theNotificationBadgesCountTheUnread() {
        // Two of the user's own besides the two served (a reminder and a promotion): a news item and a reminder.
        for (String own : new String[] {"3, 'categoryId': 3, 'title': 'Tin mới'", "4, 'categoryId': 1, 'title': 'Nhắc lịch khám'"}) {
            StubServer.collection("notifications").add(com.google.gson.JsonParser.parseString("{'notificationCenterPersonId': " + own
                    + ", 'displayType': 2, 'actionType': 'Login', 'isRead': false, 'summary': '', 'content': '', 'button': [], 'buttons': []}"));
        }
        MainActivity main = startMain(main());
        View home = shown(main).requireView();
        until(() -> home.findViewById(R.id.tvNotiUnRead).isShown());
        assertEquals("4", text(home, R.id.tvNotiUnRead));
        home.findViewById(R.id.notiPanel).performClick();
        Launcher.idle();
        Fragment page = shown(main);
        View tab = page.requireView();
        androidx.recyclerview.widget.RecyclerView list = tab.findViewById(R.id.rvPromotion);
        until(() -> list.getChildCount() == 4);
        assertEquals(List.of("4", "2", "1", "1"), badges(tab));

        list.getChildAt(2).findViewById(R.id.imvMore).performClick();
        Launcher.idle();
        last(page).requireView().findViewById(R.id.tvRead).performClick();
        until(() -> "3".equals(text(tab, R.id.tvNotiUnRead)));
        assertEquals(List.of("3", "2", "1", ""), badges(tab));
        assertTrue(StubServer.collection("notifications").get(2).getAsJsonObject().get("isRead").getAsBoolean());

        // Read-all asks first: back leaves everything as it was; confirmed, it reads all.
        tab.findViewById(R.id.btnReadAll).performClick();
        Launcher.idle();
        last(page).requireView().findViewById(R.id.btnBack).performClick();
        Launcher.idle();
        assertEquals(List.of("3", "2", "1", ""), badges(tab));
        tab.findViewById(R.id.btnReadAll).performClick();
        Launcher.idle();
        last(page).requireView().findViewById(R.id.btnConfirm).performClick();
        until(() -> !tab.findViewById(R.id.btnReadAll).isShown());
        assertEquals(List.of("", "", "", ""), badges(tab));
        list.getChildAt(0).findViewById(R.id.imvMore).performClick();
        Launcher.idle();
        last(page).requireView().findViewById(R.id.tvDelete).performClick();
        until(() -> StubServer.collection("notifications").size() == 3 && list.getChildCount() == 3);
        assertEquals(2, StubServer.collection("notifications").get(0).getAsJsonObject().get("notificationCenterPersonId").getAsInt());

        main.onBackPressed();
        Launcher.idle();
        View back = shown(main).requireView();
        until(() -> !back.findViewById(R.id.tvNotiUnRead).isShown());
        assertFalse(back.findViewById(R.id.tvNotiUnRead).isShown());
    }

    private static Fragment last(Fragment page) {
        List<Fragment> children = page.getChildFragmentManager().getFragments();
        return children.get(children.size() - 1);
    }

    /** The notification page's badges that show (all, reminders, promotions, news); "" for one hidden. */
    private static List<String> badges(View tab) {
        List<String> shown = new java.util.ArrayList<>();
        for (int id : new int[] {R.id.tvNotiUnRead, R.id.tvNotiUnReadReminder, R.id.tvNotiUnReadPromotion, R.id.tvNotiUnReadNews}) {
            shown.add(tab.findViewById(id).isShown() ? text(tab, id) : "");
        }
        return shown;
    }

    @Test
    public void theHomeBannerOpensTheGroupHealthCheckPageOfItsClinic() {
        // The stand-in's banner names clinic 1; the user's company adds one for clinic 2 (with a package of its own
        // there) and one that names no clinic.
        JsonArray banners = StubServer.collection("campaignBanners").get(0).getAsJsonObject().getAsJsonArray("banners");
        banners.add(JsonParser.parseString("{\"screenName\": \"APPOINTMENT_FOR_COMPANY\", \"serviceScreenId\": 2, \"urlBannerHomePage\": \"\"}"));
        banners.add(JsonParser.parseString("{\"screenName\": \"APPOINTMENT_FOR_COMPANY\", \"serviceScreenId\": 0, \"urlBannerHomePage\": \"\"}"));
        StubServer.collection("providerServices").add(JsonParser.parseString("{\"serviceId\": 7, \"serviceName\": \"Khám sức khỏe nhân viên ABC\", \"hasExaminationService\": true, "
                + "\"clinics\": [{\"clinicId\": 2, \"clinicCode\": \"CL002\", \"clinicName\": \"Phòng khám VelsaRen Ba Đình\", \"fullAddress\": \"5 Phan Đình Phùng\"}]}"));
        MainActivity main = startMain(main());
        Fragment home = shown(main);
        home.requireView().findViewById(R.id.rlGuildeLine).performClick();

        Activity first = bannerPage(main, home, 0, 1);
        until(() -> Launcher.visibleTexts(first).contains("Phòng khám VelsaRen Quận 1"));
        assertEquals(1, ((AppointmentGroupHealthCheckPaymentActivity) first).getExaminationService().getServiceId());
        Activity second = bannerPage(main, home, 1, 2);
        until(() -> Launcher.visibleTexts(second).contains("Phòng khám VelsaRen Ba Đình"));
        assertEquals(7, ((AppointmentGroupHealthCheckPaymentActivity) second).getExaminationService().getServiceId());
        // A banner with no clinic: the page opens and says so, with no clinic.
        Activity third = bannerPage(main, home, 2, 0);
        until(() -> "clinic Id is null".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("clinic Id is null", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) third.findViewById(R.id.txtClinicName)).getText().toString());
    }

    /** Taps the home carousel's banner at position and starts the page it opens, which is given that clinic id. */
    private static Activity bannerPage(MainActivity main, Fragment home, int position, int clinicId) {
        RecyclerView slides = Launcher.first(home.requireView().findViewById(R.id.imageBanner), RecyclerView.class);
        until(() -> slides.getAdapter().getItemCount() == 3);
        slides.scrollToPosition(position);
        until(() -> slides.findViewHolderForAdapterPosition(position) != null);
        slides.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imvIntro).performClick();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = Launcher.nextStarted(RuntimeEnvironment.getApplication(), main)) != null, 6000);
        assertEquals(AppointmentGroupHealthCheckPaymentActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(clinicId, next[0].getIntExtra("clinicId", -1));
        return Launcher.start(next[0]);
    }

    @Test
    public void theHistoryTabShowsTheComingVisitsAndTheNewOrdersAndLeadsToTheCalendar() {
        // The user's own orders, as the home-care and sample screens send them; the second visit is then cancelled.
        ApiService api = ApiProvider.provideApi(RuntimeEnvironment.getApplication());
        Single.wrap(api.createHomeCareOrder(new CreateHomeCareOrderPayload(2, 1, 0, "COD", null))).blockingGet();
        Single.wrap(api.createServiceOrder(new ServiceOrder(2, 0, List.of(1), 1, "2026-12-20T08:00", "2026-12-20T09:00", null, "Momo", null))).blockingGet();
        String second = Single.wrap(api.createServiceOrder(new ServiceOrder(1, 0, List.of(1), 1, "2026-12-22T10:00", "2026-12-22T11:00", null, "Momo", null)))
                .blockingGet().getServiceOrderId();
        Single.wrap(api.cancelServiceOrder(Integer.parseInt(second))).blockingGet();
        // A clinic booked, and a doctor's service of the user's own booked from its sheet (Book with no day first: asked for one).
        MyAppointmentsTest.bookTomorrow();
        StubServer.collection("mkOrders").add(JsonParser.parseString("{'mkServiceInvId': 33, 'customerId': 1, 'mkProductName': 'Gói tư vấn dinh dưỡng',"
                + " 'mkPropertyName': 'Khám tại nhà', 'propertyServiceType': 'AtHome', 'isOnline': false, 'isActive': true, 'isUsed': false, 'isPaid': true}"));
        StubServer.collection("timeSlots").add(JsonParser.parseString("{'startTimeName': '10:00', 'endTimeName': '10:30', 'isFull': false}"));
        Activity orders = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class).putExtra("pageIndex", 0).putExtra("pageSize", 10));
        Launcher.row(OrderHistoryTest.open(orders, "Gói tư vấn dinh dưỡng"), orders.getString(R.string.book_appointment)).performClick();
        Activity booking = Launcher.start(Launcher.nextStarted(RuntimeEnvironment.getApplication(), orders));
        booking.findViewById(R.id.btnBookingSubmit).performClick();
        assertEquals(booking.getString(R.string.tv_vui_long_chon_ngay_kham_de_tiep_tuc), ShadowToast.getTextOfLatestToast());
        MyAppointmentsTest.bookOn(booking, LocalDate.now().plusDays(1), "Tư vấn ăn dặm");
        JsonArray booked = StubServer.collection("appointments");
        assertEquals(2, booked.size());
        assertEquals(33, booked.get(1).getAsJsonObject().get("mkServiceInvId").getAsInt());
        MainActivity main = startMain(main());
        Fragment tab = historyTab(main);
        RecyclerView rows = tab.requireView().findViewById(R.id.rcvActivityHistory), strip = tab.requireView().findViewById(R.id.rcvCalendar);
        until(() -> rows.getAdapter().getItemCount() == 4);
        List<String> shown = Launcher.visibleTexts(rows);
        assertTrue(shown.toString(), shown.containsAll(List.of("Mua sắm", "Chăm sóc tại nhà", "Lấy mẫu tại nhà", "Chờ xác nhận", "Đã hủy")));
        // The strip: the child's shot due, each booking with its service and place, and the coming visit at the user's
        // address; not the cancelled one.
        assertEquals(4, strip.getAdapter().getItemCount());
        shown = Launcher.visibleTexts(strip);
        assertTrue(shown.toString(), shown.containsAll(List.of("Viêm gan B", "Lịch khám", "Phòng khám VelsaRen Quận 1", "Gói tư vấn dinh dưỡng",
                "Khám tại nhà", "Xét nghiệm máu tại nhà", "20/12/2026", "Chủ Nhật", "08:00")));
        assertFalse(shown.contains("22/12/2026"));

        View calendar = tab.requireView().findViewById(R.id.txtCalendar);
        assertTrue(calendar.isShown());
        calendar.performClick();
        Launcher.idle();
        assertEquals("AppointmentV2Fragment", shown(main).getClass().getSimpleName());
    }

    @Test
    public void theCalendarsImmunizationTabListsTheFamilysShotsDue() {
        // Shots of the user's own for the wife and the child; one more of the child's was given already.
        JsonArray books = StubServer.collection("vaccinationBooks");
        books.add(JsonParser.parseString("{\"id\": 31, \"customerId\": 11, \"vaccineCode\": \"VAT\", \"expectedDate\": \"2027-01-10\"}"));
        books.add(JsonParser.parseString("{\"id\": 32, \"customerId\": 12, \"vaccineCode\": \"BCG\", \"expectedDate\": \"2027-02-05\"}"));
        books.add(JsonParser.parseString("{\"id\": 33, \"customerId\": 12, \"vaccineCode\": \"BCG\", \"expectedDate\": \"2018-06-25\", \"actualDate\": \"2018-06-25\"}"));
        MainActivity main = startMain(main());
        View calendar = historyTab(main).requireView().findViewById(R.id.txtCalendar);
        until(calendar::isShown);
        calendar.performClick();
        Launcher.idle();
        Fragment page = shown(main);
        ((com.google.android.material.tabs.TabLayout) page.requireView().findViewById(R.id.tabLayout2)).getTabAt(1).select();
        Launcher.idle();
        // The pages belong to the activity (the pager's adapter is the activity's).
        Fragment schedule = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof app.appointment3.VaccinationScheduleFragment) schedule = f;
        RecyclerView months = schedule.requireView().findViewById(R.id.rcvAppointment);
        until(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 3);
        assertEquals(3, months.getAdapter().getItemCount());
        List<String> shown = Launcher.visibleTexts(months);
        assertTrue(shown.toString(), shown.containsAll(List.of("Tháng 07/2018", "Viêm gan B", "Nguyễn Minh Châu", "20/07/2018", "Thứ Sáu", "1 tháng",
                "Tháng 01/2027", "Uốn ván (thai kỳ)", "Trần Thị Bình", "10/01/2027", "Chủ Nhật", "36 tuổi")));
        assertFalse(shown.contains("25/06/2018"));
    }

    @Test
    public void aShotGivenIsRecordedFromItsCardInTheHistoryTab() {
        // The child's two shots of the user's own, due the same day.
        StubServer.collection("vaccines").add(JsonParser.parseString("{\"id\": 4, \"code\": \"MR\", \"name\": \"Sởi - Rubella\", \"medicines\": [{\"id\": 8, \"name\": \"MR-VAX\"}]}"));
        JsonArray books = StubServer.collection("vaccinationBooks");
        books.add(JsonParser.parseString("{\"id\": 41, \"customerId\": 12, \"vaccineCode\": \"MR\", \"expectedDate\": \"2019-06-20\"}"));
        books.add(JsonParser.parseString("{\"id\": 42, \"customerId\": 12, \"vaccineCode\": \"BCG\", \"expectedDate\": \"2019-06-20\"}"));
        MainActivity main = startMain(main());
        Fragment tab = historyTab(main);
        RecyclerView strip = tab.requireView().findViewById(R.id.rcvCalendar);
        until(() -> Launcher.row(strip, "Sởi - Rubella") != null);
        Launcher.row(strip, "Sởi - Rubella").performClick();
        until(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        View sheet = tab.getChildFragmentManager().getFragments().get(0).requireView();
        RecyclerView shots = sheet.findViewById(R.id.rvVaccine);
        until(() -> shots.getChildCount() == 2);
        assertEquals(List.of("20/06", "2019", "Sởi - Rubella (Mũi 1)", "Lao (BCG) (Mũi 1)"), List.of(text(sheet, R.id.tvMonth), text(sheet, R.id.tvYear),
                text(shots.getChildAt(0), R.id.tvName), text(shots.getChildAt(1), R.id.tvName)));
        View ok = sheet.findViewById(R.id.btnOK);
        // A clinic of blanks counts for nothing: nothing to save yet.
        ((TextView) sheet.findViewById(R.id.edtClinicName)).setText("   ");
        assertFalse(ok.isEnabled());
        shots.getChildAt(0).findViewById(R.id.imvCheck).performClick();
        ((TextView) sheet.findViewById(R.id.edtClinicName)).setText("Trạm y tế Phường 7");
        assertTrue(ok.isEnabled());
        ok.performClick();
        until(() -> tab.getChildFragmentManager().getFragments().isEmpty());
        JsonObject given = books.get(books.size() - 2).getAsJsonObject(), other = books.get(books.size() - 1).getAsJsonObject();
        assertEquals("2019-06-20", given.get("actualDate").getAsString());
        assertEquals("Trạm y tế Phường 7", given.get("clinicNameNote").getAsString());
        assertFalse(other.has("actualDate"));
    }

    /** The bottom bar's history tab, once it is shown. */
    private static Fragment historyTab(MainActivity main) {
        main.binding.navBottom.findViewById(R.id.activitiesHistory).performClick();
        Launcher.idle();
        return shown(main);
    }

    /** The home's tile list shows one tile across: scrolls to the tile at position and gives it once laid out. */
    private static android.view.View tile(androidx.recyclerview.widget.RecyclerView tiles, int position, String title) {
        tiles.scrollToPosition(position);
        until(() -> Launcher.row(tiles, title) != null);
        return Launcher.row(tiles, title);
    }

    /**
     * A service banner (DETAIL_MKSERVICE) on the home tab opens its product's buy dialog (BuyProductDialog); the form
     * picked is paid at its price on MarketPlacePaymentActivity, whose method row says to choose a method and whose pay
     * button asks for one until then. The method last used comes chosen the next time; with transfers still due,
     * picking a transfer again leads to paying them (ServiceTransferActivity), whose guide gets those two bills.
     */
    @Test
    public void aServiceBannerSellsTheFormPickedAtItsPrice() {
        StubServer.collection("mkProducts").add(com.google.gson.JsonParser.parseString("{'mkProductId': 9, 'mkProductName': 'Gói khám tổng quát',"
            + " 'supplierName': 'Phòng khám An Bình', 'supplierUserMappingId': 1, 'properties': [{'mkPropertyCode': 'KTN', 'propertyName':"
            + " 'Khám tại nhà', 'price': 700000, 'priceDisplay': '700.000đ'}, {'mkPropertyCode': 'TVO', 'propertyName': 'Tư vấn online',"
            + " 'price': 450000, 'priceDisplay': '450.000đ'}]}"));
        JsonObject banner = StubServer.collection("homeMenu").get(0).getAsJsonObject().getAsJsonObject("topBanner");
        banner.addProperty("screenName", "DETAIL_MKSERVICE");
        banner.addProperty("serviceScreenId", 9);
        MainActivity main = startMain(main());
        shown(main).requireView().findViewById(R.id.rlGuildeLine).performClick();
        until(() -> Launcher.visibleTexts(shown(main).requireView()).contains("Khám phá"));

        FragmentActivity page = buyFromBanner(main, 1);
        TextView row = page.findViewById(R.id.viewPaymentMethod);
        assertTrue(Launcher.visibleTexts(page).toString(), Launcher.visibleTexts(page).contains("700,000 đ"));
        assertEquals(page.getString(R.string.select_payment_method), row.getHint().toString());
        assertTrue("the method row has no height", row.getHeight() > 0);
        page.findViewById(R.id.btnConfirm).performClick();
        assertEquals(page.getString(R.string.select_payment_method), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RegisterBriveVelTest.pick(page, "Chuyển khoản / VietQR");
        JsonObject first = pay(main, page);
        assertEquals(700000, first.get("paymentAmount").getAsInt());
        assertEquals("KTN", first.get("propertyCode").getAsString());
        assertEquals("Transfer", first.get("paymentMethodCode").getAsString());

        page = buyFromBanner(main, 2);
        assertEquals("Chuyển khoản / VietQR", ((TextView) page.findViewById(R.id.viewPaymentMethod)).getText().toString());
        assertEquals("Transfer", pay(main, page).get("paymentMethodCode").getAsString());

        page = buyFromBanner(main, 2);
        Activity picker = RegisterBriveVelTest.pick(page, "Chuyển khoản / VietQR");
        for (Fragment due : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (due instanceof app.payment2.RequirePaymentDialog) due.requireView().findViewById(R.id.btnPayment).performClick();
        }
        FragmentActivity guide = (FragmentActivity) Launcher.start(Shadows.shadowOf(picker).getNextStartedActivity());
        assertEquals(vn.fenmelio.velsaren.view.doctor.mydoctor.ServiceTransferActivity.class, guide.getClass());
        LiveData<vn.fenmelio.velsaren.view.doctor.model.SyntaxTransfer> bills = new androidx.lifecycle.ViewModelProvider(
                guide.getSupportFragmentManager().findFragmentById(R.id.main)).get(payment.BankTransferViewModel.class).getSyntaxTransfer();
        until(() -> bills.getValue() != null);
        // The screen shows the first bill due (only that one, as the first commit's BankTransferInfoFragment does).
        assertTrue(Launcher.visibleTexts(guide).toString(), Launcher.visibleTexts(guide).containsAll(List.of("Gói khám tổng quát", "700.000đ")));
        assertEquals("[Gói khám tổng quát 700.000đ, Gói khám tổng quát 450.000đ]", bills.getValue().getNeedPayments().stream()
                .map(b -> b.getProductName() + " " + b.getPaymentAmountDisplay()).collect(java.util.stream.Collectors.toList()).toString());
        RegisterBriveVelTest.pick(page, "Ví MoMo");
        JsonObject third = pay(main, page);
        assertEquals(450000, third.get("paymentAmount").getAsInt());
        assertEquals("MOMO", third.get("paymentMethodCode").getAsString());
    }

    private Intent payment;

    /** Taps the home's banner and the buy dialog's form at position; the payment page it opens, its options loaded. */
    private FragmentActivity buyFromBanner(MainActivity main, int form) {
        shown(main).requireView().findViewById(R.id.btnFindOut).performClick();
        until(() -> forms(main) != null && forms(main).getCount() == 2);
        forms(main).performItemClick(forms(main).getChildAt(form - 1), form - 1, form - 1);
        payment = Launcher.nextStarted(RuntimeEnvironment.getApplication(), main);
        FragmentActivity page = (FragmentActivity) Launcher.start(payment);
        until(() -> ((app.payment5.PaymentMethodFragment) page.getSupportFragmentManager().findFragmentById(R.id.paymentContainer))
                .getViewModel().preTransInfo != null);
        return page;
    }

    private static android.widget.ListView forms(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof marketplace.buyproduct.BuyProductDialog && ((marketplace.buyproduct.BuyProductDialog) f).getDialog() != null) {
                return Launcher.first(((marketplace.buyproduct.BuyProductDialog) f).requireDialog().getWindow().getDecorView(), android.widget.ListView.class);
            }
        }
        return null;
    }

    /** Pays on the page and hands its answer back to the buy dialog; the order the stand-in stored. */
    private JsonObject pay(MainActivity main, FragmentActivity page) {
        page.findViewById(R.id.btnConfirm).performClick();
        until(page::isFinishing);
        Shadows.shadowOf(main).receiveResult(payment, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        Launcher.idle();
        com.google.gson.JsonArray orders = StubServer.collection("mkOrders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void theUserTabsRowsOpenTheirScreens() {
        MainActivity main = startMain(main());
        main.binding.navBottom.findViewById(R.id.userProfileFragment).performClick();
        Launcher.idle();
        Fragment tab = shown(main);
        String addresses = main.getString(R.string.address_list);
        String donation = main.getString(R.string.blood_donation_book);
        until(() -> Launcher.row(tab.requireView(), donation) != null);

        Launcher.row(tab.requireView(), addresses).performClick();
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), main);
        assertEquals("vn.fenmelio.velsaren.view.address.AddressActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("OpenAddressBook", false));

        // The blood donation book is a destination of MainActivity's graph.
        Launcher.row(tab.requireView(), donation).performClick();
        Launcher.idle();
        assertEquals("BloodDonationFragment", shown(main).getClass().getSimpleName());
    }

    @Test
    public void anOrderPushOpensTheOrder() {
        JsonObject order = new JsonObject();
        order.addProperty("id", 41);
        order.addProperty("orderCode", "OR41");
        order.addProperty("status", "Approved");
        StubServer.collection("orders").add(order);
        // The app is in the background, so the push shows a notification; the user taps it.
        RuntimeEnvironment.getApplication().getSharedPreferences("vn.fenmelio.aihealt", Context.MODE_PRIVATE)
                .edit().putBoolean("is_background", true).commit();
        List<Notification> shown = PushTest.deliver(Map.of("click_action", "ApprovedOrderRequest", "title", "Đơn thuốc",
                "body", "Đơn thuốc đã được duyệt", "data", "{\"orderRequestId\": 41}"));
        MainActivity main = startMain(Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent());
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), main);
        assertEquals(DetailPrescriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPushForAnOrderTheServerDoesNotKnowLeavesTheHomeTab() {
        RuntimeEnvironment.getApplication().getSharedPreferences("vn.fenmelio.aihealt", Context.MODE_PRIVATE)
                .edit().putBoolean("is_background", true).commit();
        List<Notification> shown = PushTest.deliver(Map.of("click_action", "ApprovedOrderRequest", "title", "Đơn thuốc",
                "body", "Đơn thuốc đã được duyệt", "data", "{\"orderRequestId\": 99}"));
        MainActivity main = startMain(Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertNull(Launcher.nextStarted(RuntimeEnvironment.getApplication(), main));
        assertEquals("HomeFragment", shown(main).getClass().getSimpleName());
    }

    @Test
    public void aPromotionPushOpensThePromotion() {
        StubServer.collection("notifications").get(1).getAsJsonObject().addProperty("notificationTypeId", 1);
        RuntimeEnvironment.getApplication().getSharedPreferences("vn.fenmelio.aihealt", Context.MODE_PRIVATE)
                .edit().putBoolean("is_background", true).commit();
        List<Notification> shown = PushTest.deliver(Map.of("click_action", "PromotionNews", "title", "Ưu đãi tháng 12",
                "body", "Giảm 10% khám tổng quát", "data", "{\"notificationCenterPersonId\": 2}"));
        MainActivity main = startMain(Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent());
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), main);
        assertEquals(DetailPromotionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("item.promotion", -1));
        assertEquals(2, next.getIntExtra("displayType", -1));
    }

    @Test
    public void aLinkOpensItsScreenAndIsLogged() {
        // A link whose path holds "dpl" (DynamicLinkHandler's direct form) names its screen.
        Intent link = main().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://velsaren.vn/dpl?screenName=SEARCH_CLINIC&aihLink=7&utm_source=zalo"));
        MainActivity main = startMain(link);
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), main);
        assertEquals(SearchHospitalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("openClinicList", false));
        until(() -> StubServer.collection("dynamicLinkLogs").size() > 0);
        JsonObject logged = StubServer.collection("dynamicLinkLogs").get(0).getAsJsonObject();
        assertEquals(7, logged.get("aihLinkId").getAsInt());
        assertEquals("zalo", logged.get("utmSource").getAsString());
    }

    @Test
    public void aDoctorsLinkOpensTheDoctor() {
        MainActivity main = startMain(main().setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://velsaren.vn/doctor/BS001")));
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), main);
        assertEquals(ResultDoctorSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id_suppliers", -1));
    }

    @Test
    public void intentsToTheRunningScreenSwitchItsTabs() {
        MainActivity main = startMain(main());
        Context context = RuntimeEnvironment.getApplication();
        // A paid private-doctor service comes back (MainActivity.start, as MarketplaceServiceBottomSheet calls it).
        MainActivity.Companion.start(main, 7, EntryPoint.ReOrderBriveVel);
        controller.newIntent(Shadows.shadowOf(main).getNextStartedActivity());
        Launcher.idle();
        assertEquals("MarketplaceDoctorFragment", shown(main).getClass().getSimpleName());
        assertEquals(7, shown(main).requireArguments().getInt("invId"));
        assertEquals(R.id.dorviNorFragment, main.binding.navBottom.getSelectedItemId());

        controller.newIntent(MainActivity.Companion.newFocusHomeIntent(context, true));
        Launcher.idle();
        assertEquals("HomeFragment", shown(main).getClass().getSimpleName());
        assertEquals(R.id.homeFragment, main.binding.navBottom.getSelectedItemId());
    }

    @Test
    public void aSampleBookingsSuccessOpensItsDetailInTheHistoryTab() {
        MainActivity main = startMain(main());
        // BookingServiceFragmentSteps' last step hands the booked order to the running MainActivity.
        EventOrderSuccess booked = new EventOrderSuccess("SampleTaking", null, "Xét nghiệm máu", "Thứ Ba • 08:00", "Nguyễn Văn An", "31", "15/12/2026");
        controller.newIntent(MainActivity.Companion.newEventIntent(main, true, booked));
        Launcher.idle();
        BookingSuccessDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof BookingSuccessDialog) dialog = (BookingSuccessDialog) f;
        assertTrue("no booking success dialog", dialog != null && dialog.isVisible());
        String booking = ((TextView) dialog.requireView().findViewById(R.id.tvTimeUse)).getText().toString();
        assertTrue(booking, booking.startsWith("Nguyễn Văn An") && booking.endsWith("08:00 ngày 15/12/2026"));

        dialog.requireView().findViewById(R.id.btnDetail).performClick();
        Launcher.idle();
        Fragment history = shown(main);
        assertEquals("ActivitiesHistoryV2Fragment", history.getClass().getSimpleName());
        assertEquals(R.id.activitiesHistory, main.binding.navBottom.getSelectedItemId());
        until(() -> !history.getChildFragmentManager().getFragments().isEmpty());
        assertEquals("ItemHistoryDetailSheet", history.getChildFragmentManager().getFragments().get(0).getClass().getSimpleName());
    }

    @Test
    public void aStoreUpdateShowsTheNewVersionDialogWhichCancelCloses() {
        // The served params (IsUpdate raised, IsForce "0") as the splash stores them, and the flag it then sets.
        Application framework = RuntimeEnvironment.getApplication();
        List<vn.fenmelio.velsaren.repository.local.model.ParamsInfo> rows = new java.util.ArrayList<>();
        for (JsonElement e : StubServer.collection("params")) {
            JsonObject p = e.getAsJsonObject();
            String value = p.get("objectValue").getAsString();
            rows.add(new vn.fenmelio.velsaren.repository.local.model.ParamsInfo(p.get("id").getAsInt(),
                    value.equals("IsUpdate") ? "1" : p.get("displayName").getAsString(), true,
                    p.get("objectCode").getAsString(), value, null, p.get("priority").getAsInt()));
        }
        AppDatabase.instance = null;
        ((dao.FullExamDao) AppDatabaseProvider.getDatabase(framework).fullExamDao()).insertAll(rows);
        UserPreferences.prefs.edit().putBoolean("is_show_app_update", true).putBoolean("is_force_update", false).commit();
        // The Play Store has an update with an immediate flow.
        UpdateManagerImpl.nextUpdate = new UpdateInfo(2, 0,
                PendingIntent.getActivity(framework, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE));

        MainActivity main = startMain(main(), false);
        NewVersionDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewVersionDialog) dialog = (NewVersionDialog) f;
        assertTrue("no new version dialog", dialog != null && dialog.isVisible());
        assertTrue(dialog.requireView().findViewById(R.id.btnCancel).isShown());

        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        Launcher.idle();
        assertFalse(dialog.isAdded());
    }
}
