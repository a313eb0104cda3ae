/*
 * Static helpers that put the app in a test's state and then drive its activities through
 * Robolectric controllers. startBackend, signIn and signOut point the app at a local backend
 * server; they must run before launch or startMain so requests go there. startChat and stopChat
 * come as a pair, as do startMain and stopMain; glideApplication, beforeMain and main carry state
 * between these calls. launch, start and nextStarted follow the chain of activities the app
 * starts. row, first and visibleTexts search the view tree that results.
 */
package vn.fenmelio.velsaren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.okhttp.internal.tls.OkHostnameVerifier;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.call.tasks.ParamsHandler;
import app.media.MultiTypeHolder;
import conversation.AppDatabaseProvider;
import dao.FullExamDaoImpl;
import dao.ParamsQuery;
import livedata.ObserverAdapter;
import room.RoomStore;
import room.SqlQuery;
import shared.StringeePrefs;
import stubserver.ChatServer;
import stubserver.StubServer;
import unnamed.ChatDatabase;
import unnamed.ConnectionThread;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.view.activity.MainActivity;

/**
 * Runs the app in Robolectric as its host would: the Application from the manifest (created by
 * Robolectric), the launcher activity from PackageManager, then each activity that the app starts
 * next. Used by the start (AppStart) and by the tests.
 */
public final class Launcher {
    private Launcher() {
    }

    /**
     * The application Glide's singleton was last cleared for. It is compared by identity, so the
     * singleton is cleared once per new test application, not on every startBackend call.
     */
    private static Application glideApplication;

    /**
     * Starts the backend stand-in on a free 127.0.0.1 port and points the app at it. Glide is made anew when its
     * singleton holds an earlier test's application, whose thread Robolectric has dropped.
     */
    public static int startBackend() {
        Application current = RuntimeEnvironment.getApplication();
        if (glideApplication != current) {
            try {
                // Forgotten, not torn down: Settle.finish() has let the earlier test's loads end; its engine stays idle.
                Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
                glide.setAccessible(true);
                // With the static field null, Glide builds a new singleton on its next use, bound
                // to the current application.
                glide.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            glideApplication = current;
        }
        int port;
        try {
            port = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.setProperty("velsaren.api.baseUrl", "http://127.0.0.1:" + port + "/");
        return port;
    }

    /**
     * Starts the chat server stand-in on a free 127.0.0.1 port, points the chat client at it (the
     * velsaren.chat.server / .cert / .api properties MyMilatro reads) and makes the chat module anew
     * for this test's application, as VelsaRenApplication.onCreate does.
     */
    public static int startChat() {
        int port;
        try {
            port = ChatServer.start(0);
            Field db = ChatDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            // Clearing the static database instance lets the chat module made below open a
            // database for this test's application.
            db.set(null, null);
            // Screens of earlier tests are never destroyed: the chat's broadcasts go to this test's receivers only.
            org.robolectric.util.ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("velsaren.chat.server", "127.0.0.1:" + port);
        System.setProperty("velsaren.chat.cert", ChatServer.certificate().getPath());
        System.setProperty("velsaren.chat.api", ChatServer.apiUrl());
        // Android checks the server's name with OkHostnameVerifier; the JVM's default verifier accepts none.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        // The static chat state is cleared right before doInit, so doInit rebuilds it from the
        // properties set above instead of keeping an earlier test's client.
        ConnectionThread.sslSocketFactory = null;
        Application app = RuntimeEnvironment.getApplication();
        MyMilatro.client = null;
        MyMilatro.doInit(app);
        // Rebinds StringeePrefs to this application's preferences; the old static value would
        // still refer to an earlier test's application.
        StringeePrefs.prefs = app.getSharedPreferences("com.milatro.sample.prefs", Context.MODE_PRIVATE);
        return port;
    }

    /** Disconnects the chat and stops its stand-in; later tests' sign-ins find no chat client. */
    public static void stopChat() throws Exception {
        // Disconnects while the server still runs, then drops the client and stops the server.
        // Clearing the properties last means a later sign-in finds no chat settings.
        MyMilatro.disconnect();
        MyMilatro.client = null;
        ChatServer.stop();
        System.clearProperty("velsaren.chat.server");
        System.clearProperty("velsaren.chat.cert");
        System.clearProperty("velsaren.chat.api");
    }

    /** Starts the backend stand-in and signs in with the given token, as a signed-in user's app is. */
    public static void signIn(String token) {
        startBackend();
        // prefs is nulled before init so that init binds to the current application.
        app.event.UserPreferences.prefs = null;
        app.event.UserPreferences.init(RuntimeEnvironment.getApplication());
        app.event.UserPreferences.setToken(token);
    }

    /** Starts the backend stand-in with no one signed in. */
    public static void signOut() {
        startBackend();
        app.event.UserPreferences.prefs = null;
        app.event.UserPreferences.init(RuntimeEnvironment.getApplication());
        app.event.UserPreferences.clearSession();
    }

    /** The clickable view (the view or its nearest clickable parent) that shows the text, or null. */
    public static View row(View view, String text) {
        // The whole text must match exactly. From the matching view it walks up to the first
        // parent with click listeners. If none has one, this branch gives null and the search goes
        // on in the siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // The walk ends at a parent that is not a View, such as the window root.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * VelsaRenApplication.instance as it was before the first startMain. It is taken only while
     * main is null, so a second startMain keeps the original value, and stopMain puts it back.
     */
    private static VelsaRenApplication beforeMain;
    private static ActivityController<MainActivity> main;

    /**
     * Starts MainActivity behind the signature check. MainActivity casts its Application to VelsaRenApplication, whose
     * onCreate stops at the check: the app's own VelsaRenApplication (its onCreate never runs) is made on the test's
     * framework Application and handed to the activity as its Application, with what onCreate would set after the
     * check and MainActivity reads (the params reloader, and the mediator that follows the MobileConfig rows of the
     * params table). With freshDatabase false, the database the app has filled so far is kept. stopMain() ends it.
     */
    public static ActivityController<MainActivity> startMain(Intent intent, boolean freshDatabase) {
        try {
            if (main == null) beforeMain = VelsaRenApplication.instance;
            // Made with new, so its onCreate never runs. attachBaseContext is protected and is
            // called by reflection to give it the test application as its base context.
            VelsaRenApplication app = new VelsaRenApplication();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, RuntimeEnvironment.getApplication());
            app.mParamsReloader = new MultiTypeHolder(app);
            // True drops the cached database so getDatabase opens a new one; false keeps the rows
            // written so far.
            if (freshDatabase) AppDatabase.instance = null;
            FullExamDaoImpl dao = (FullExamDaoImpl) AppDatabaseProvider.getDatabase(app).fullExamDao();
            // LiveData on the params table: the tracker reruns the MobileConfig query whenever
            // that table changes, and ParamsHandler observes the result through app.mediator.
            LiveData<Object> rows = ((RoomStore) dao.database).getTracker().createLiveData(new String[] {"params"},
                    new ParamsQuery(dao, SqlQuery.acquire(0, "select * from params where objectCode = 'MobileConfig'"), 1));
            app.mediator.l(rows, new ObserverAdapter(1, new ParamsHandler(app, 0)));
            main = Robolectric.buildActivity(MainActivity.class, intent);
            // The Application is swapped in before setup, so MainActivity's cast of
            // getApplication() in onCreate gets this instance.
            Field application = Activity.class.getDeclaredField("mApplication");
            application.setAccessible(true);
            application.set(main.get(), app);
            main.setup();
            idle();
            return main;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends what startMain started (MainActivity's RxBus and HTTP-error listeners go with it) and forgets its database. */
    public static void stopMain() {
        if (main == null) return;
        // The activity is taken down first, and only then are its listeners and the database
        // forgotten.
        main.pause().stop().destroy();
        VelsaRenApplication app = (VelsaRenApplication) main.get().getApplication();
        if (app.httpErrorSubscription != null) app.httpErrorSubscription.dispose();
        AppDatabase.instance = null;
        // Restores the value saved by the first startMain, so later tests see the application they
        // started with.
        VelsaRenApplication.instance = beforeMain;
        main = null;
    }

    /** Starts the launcher activity and follows what the app starts next, up to maxSteps. */
    public static Activity launch(int maxSteps) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent);
        // maxSteps counts follow-on starts. With 3, at most four activities are built, and the
        // loop stops at the first step where nothing new was started.
        for (int i = 0; i < maxSteps; i++) {
            Intent next = nextStarted(app, current);
            if (next == null) break;
            current = start(next);
        }
        return current;
    }

    /** Builds and resumes the activity the intent names, and lets its main-thread work run. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible; idle() then
            // runs the main-thread work this posted.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, after letting the main looper and the network settle. */
    public static Intent nextStarted(Application app, Activity from) {
        // Polls up to 50 times, idling the looper and sleeping 40 ms between polls, so it waits at
        // least 2 s before returning null. The activity's own start record is read first, then the
        // application's, because starts made from the application context are recorded there. Each
        // read consumes the intent it returns.
        for (int i = 0; i < 50; i++) {
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    public static void idle() {
        // Runs only the tasks already due on the main looper; work posted with a delay needs
        // Settle.until, which moves the clock forward.
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the given kind in the view and its children, in layout order; null if none. */
    public static <T extends View> T first(View view, Class<T> kind) {
        // Depth-first search that checks the view itself before its children, so an outer match
        // wins over an inner one.
        if (kind.isInstance(view)) return kind.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that show on the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts that show in the view and its children, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there. Empty texts
        // are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
