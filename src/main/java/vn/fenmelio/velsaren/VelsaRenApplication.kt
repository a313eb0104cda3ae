/*
 * Sets up process-wide services when the application is created and reacts as the whole process
 * moves between foreground and background. onCreate runs a fixed sequence: Crashlytics collection,
 * a notification channel, remote config defaults, a signing-certificate check, Milatro, image
 * loaders, locale, a params live-data feed, the Milatro connection and a debounced event stream.
 * It then registers the application as a process lifecycle observer, so onEnterForeGround and
 * onEnterBackground run on every ON_START and ON_STOP. These two handlers share state:
 * isInForeground, the HTTP error subscription, the activity callbacks and the "is_background"
 * flag, and each undoes the other. startTime, written at the end of onCreate, lets the first
 * foreground entry skip the reconnect and sync work that later entries perform.
 */
package vn.fenmelio.velsaren

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.appcompat.widget.f4_2
import androidx.core.content.edit
import androidx.emoji2.text.v_2
import androidx.fragment.app.k_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.a1_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.MutableLiveData
import api2.ApiProvider

import callables.ConfigCallable

import com.google.android.gms.internal.measurement.e1
import com.google.firebase.messaging.FirebaseMessaging

import app.ui.click.BaseActivity
import common.CompatSettings

import config.ActionCallback
import config.SettingsBuilder

import configdata.ConfigContainer

import conversation.AppDatabaseProvider
import conversation.ConversationLoader

import core.BotReporter
import core.CallLogSync
import core.CoreLog
import core.RxDefaults
import core.RxErrorHandler

import coroutine.CoroutineStarter

import crashlytics.CrashReporting

import dao.FullExamDaoImpl
import dao.ParamsQuery

import device.DeviceIdProvider

import app.ui.dialog.TokenExpiredDialog

import io.reactivex.disposables.Disposable
import app.event.EventBus2
import app.event.UserPreferences

import executors.DirectExecutor

import firebase.FirebaseCore

import functions.FunctionAdapter

import handlers.LocaleChangeHandler

import imageloader.ImageLoader
import imageloader.ImageLoaderConfigBuilder

import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import livedata.ObserverAdapter

import localization.LocaleComponentCallbacks
import localization.LocaleManager
import localization.LocaleUpdater

import mainthread.MainSchedulers

import app.media.MultiTypeHolder

import observers.ConsumerPair
import observers.ResultObserver

import operators.CallbackOperator
import operators.SubscriptionObserver

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import remote.RemoteConfigAccess

import room.RoomStore
import room.SqlQuery

import rx.Observable

import schedulers.RxSchedulers

import shared.ImageLoaderProvider
import shared.StringeePrefs

import single.MapOperator

import sources.EmitterSource

import app.call.tasks.ParamsHandler
import app.call.tasks.ParamsList
import app.call.tasks.CallStateChecker
import startup.EventFilter
import app.call.tasks.FunctionConsumer
import startup.StartupLambdas
import app.call.tasks.MilatroConnectListener
import app.call.tasks.MilatroEventHandler
import app.call.tasks.TokenExpiredHandler

import support.FileNameGenerator
import support.LocaleStore

import taskutil.TaskCalls

import tasks.CompletionSource

import app.payment4.AppUtils

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.exception.HttpErrorException
import vn.fenmelio.velsaren.model.Tracking
import vn.fenmelio.velsaren.repository.local.AppDatabase
import vn.fenmelio.velsaren.view.appointment_group_health_check.dialog.Kac
import vn.fenmelio.milatro.AdditionInfo
import vn.fenmelio.milatro.MyMilatro
import vn.fenmelio.milatro.call.CallAppStateTeller

import work.WorkScheduler

import workutil.CancelWorkRunnable

/**
 * The application also reports its own foreground state to the Milatro call layer through
 * isForeground.
 */
public class VelsaRenApplication() : Application(), LifecycleObserver, CallAppStateTeller {
    /**
     * Created on each ON_START and disposed on each ON_STOP, so HTTP error events are handled only
     * while the app is in the foreground.
     */
    @JvmField
    var httpErrorSubscription: Disposable? = null
    /**
     * Stays null until onCreate assigns it, and the background-flag writes use a safe call, so a
     * lifecycle event that arrives earlier skips the write.
     */
    @JvmField
    var prefs: SharedPreferences? = null
    /**
     * Assigned in onCreate; isForeground throws if it is called before then.
     */
    lateinit var processLifecycleOwner: ProcessLifecycleOwner
    /**
     * Wraps this application as its target; onCreate and onEnterForeGround cast that target back
     * to reach the database and the API service.
     */
    lateinit var mParamsReloader: MultiTypeHolder
    @JvmField
    var isReady = false
    /**
     * Epoch milliseconds recorded at the end of onCreate; onEnterForeGround subtracts it to tell
     * the first foreground entry from later ones.
     */
    @JvmField
    var startTime = 0L
    /**
     * True between an ON_START and the next ON_STOP.
     */
    @JvmField
    var isInForeground = false
    /**
     * Registered on ON_START and unregistered on ON_STOP; logout reads its b field as the current
     * Activity.
     */
    @JvmField
    val activityLifecycleCallbacks = e1(4)
    /**
     * Starts at null in onCreate and is then fed by the MobileConfig params query through a
     * ParamsHandler.
     */
    @JvmField
    val mediator = k0_2<ParamsList?>()
    @JvmField
    val liveData = MutableLiveData<Any?>()
    /**
     * Starts true and is cleared at the end of every onEnterForeGround, so only the first
     * foreground entry can skip reconnecting.
     */
    @JvmField
    var isFirstForeground = true

    /**
     * instance is set at construction, before onCreate, so code that runs during onCreate already
     * sees a non-null instance.
     */
    init {
        instance = this

        // Reads these static fields so their classes are initialised early.
        CompatSettings.defaults
        f4_2.a
    }

    companion object {
        @JvmField
        var instance: VelsaRenApplication? = null
        /**
         * When false, onEnterBackground skips the tracking upload and onEnterForeGround skips the
         * params refresh.
         */
        @JvmField
        var trackingEnabled = true
    }

    fun scheduleReconnect(delay: Long) {
        // With no Milatro connection nothing is launched. The delay is handed to CallStateChecker
        // together with this application.
        if (!MyMilatro.isConnected)
            return
        // GlobalScope is not bound to any lifecycle, so the check keeps running even if the app
        // goes to the background in the meantime.
        CoroutineStarter.launch(GlobalScope, Dispatchers.IO, CallStateChecker(delay, this, null), 2)
    }

    /**
     * Ends the session: clears stored user data, disconnects Milatro, schedules erasing the call
     * log, hands the dependants list to onDependantsLoaded and announces that the conversations
     * changed. If an activity is tracked, the token-expired dialog is shown over it. That activity
     * must be a BaseActivity, because the cast throws otherwise.
     */
    fun logout() {
        UserPreferences.recentItems
        AppUtils.getAppSettings(this)
        UserPreferences.clearSession()

        MyMilatro.disconnect()
        AppUtils.scheduleEraseCallLog(this)
        AppDatabase.provider
        val dependants = AppDatabaseProvider.getDatabase(this).dependantDao().loadAll()
        val onError = ActionCallback(3)
        val onLoaded = FunctionConsumer(4, StartupLambdas.onDependantsLoaded)
        dependants.subscribe(ResultObserver(onLoaded, onError))
        ConversationLoader.postConversationsChanged()
        val currentActivity = activityLifecycleCallbacks.b as Activity?
        if (currentActivity != null) {
            TokenExpiredDialog().show((currentActivity as BaseActivity).supportFragmentManager, null)
        }
    }

    /**
     * True for STARTED and RESUMED. INITIALIZED, CREATED and DESTROYED compare below STARTED, so
     * they give false.
     */
    override fun isForeground(): Boolean {
        return processLifecycleOwner.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0
    }

    override fun onCreate() {
        super.onCreate()

        // Turns Crashlytics data collection on and stores the choice.
        FirebaseCore.initialize(this)
        // A missing Crashlytics component stops startup here with an exception, and nothing after
        // it runs.
        val crashReporting = FirebaseCore.getInstance().getComponent(CrashReporting::class.java) as CrashReporting?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val core = crashReporting.core
        // Because this is a non-null true, the branch that reads the manifest flag is never taken,
        // and the stored preference is always written as true.
        val collectionEnabled: Boolean? = true
        val collectionSettings = core.collectionSettings
        synchronized(collectionSettings) {
            if (collectionEnabled != null) {
                collectionSettings.fromManifest = false
            }
            val enabled: Boolean? = if (collectionEnabled != null) {
                collectionEnabled
            } else {
                val app = collectionSettings.app
                app.ensureActive()
                collectionSettings.readManifestFlag(app.context)
            }
            collectionSettings.enabled = enabled
            val editor = collectionSettings.prefs.edit()
            if (collectionEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()
            // With collection enabled, the pending completion is completed once and marked
            // resolved. If collection is later disabled after it was resolved, a fresh completion
            // replaces it, so callers that wait on it block again.
            synchronized(collectionSettings.lock) {
                if (collectionSettings.isAutomaticCollectionEnabled()) {
                    if (!collectionSettings.resolved) {
                        collectionSettings.completion.complete(null)
                        collectionSettings.resolved = true
                    }
                } else if (collectionSettings.resolved) {
                    collectionSettings.completion = CompletionSource()
                    collectionSettings.resolved = false
                }
            }
        }

        // Notification channels exist only from API 26, so on older versions this block is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "velsaren_channel_id"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("velsaRen_channel_id", name, importance)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // The pattern alternates wait and vibrate durations in milliseconds: wait 1000,
            // vibrate 1000, wait 1000, and so on.
            mChannel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        // Remote config: apply the settings, then load the defaults from XML.
        val config = RemoteConfigAccess.getConfig()
        val settingsBuilder = SettingsBuilder()
        StartupLambdas.configureRemoteSettings.invoke(settingsBuilder)
        val settings = v_2(settingsBuilder)
        val settingsCall = ConfigCallable(3, config, settings)
        TaskCalls.call(config.executor, settingsCall)
        val context = config.context
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                // tagName holds the element whose text is being read and is cleared at every end
                // tag, so whitespace between tags is never taken as a key or value. For example,
                // <entry><key>a</key><value>b</value></entry> stores defaults["a"] = "b". A later
                // entry with the same key overwrites an earlier one.
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry that is missing its key or its value is logged and dropped,
                            // and both are reset so it cannot leak into the next entry.
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        val container = try {
            ConfigContainer.defaultTime
            JSONObject()
            val fetchTime = ConfigContainer.defaultTime
            val jsonArray = JSONArray()
            val jsonObject = JSONObject()
            val configs = JSONObject(defaults)
            // The defaults are wrapped with the default fetch time and empty JSON array and object
            // parts. If this fails, container is null and no defaults are stored.
            ConfigContainer(configs, fetchTime, jsonArray, jsonObject, 0L)
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskCalls.forResult(null)
            null
        }
        if (container != null) {
            config.defaultsCache.put(container).continueOnSuccess(DirectExecutor.INSTANCE, ActionCallback(0))
        }

        // Checks the app's signing certificates.
        val appContext = applicationContext
        try {
            val apkContentsSigners = if (Build.VERSION.SDK_INT >= 28) {
                val packageInfo = appContext.packageManager
                        .getPackageInfo(appContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                packageInfo.signingInfo.apkContentsSigners
            } else {
                val packageInfo = appContext.packageManager
                        .getPackageInfo(appContext.packageName, PackageManager.GET_SIGNATURES)
                packageInfo.signatures
            }
            val ss = ArrayList<String>()
            for (ba in apkContentsSigners) {
                ss.add(AppDatabaseProvider.encodeSignature(ba.toByteArray()))
            }
            val results = Kac.verifyHashes(ss, 63, 20, 30)
            // Kac.td runs both when verification returns nothing and when any exception is thrown
            // while reading the package info.
            if (results.none()) {
                Kac.td()
            }
        } catch (e: Exception) {
            Kac.td()
        }

        MyMilatro.doInit(this)
        // Milatro preferences are installed right after doInit. Code that reads
        // StringeePrefs.prefs relies on this having run.
        StringeePrefs.prefs = getSharedPreferences("com.milatro.sample.prefs", MODE_PRIVATE)

        // Two loaders are built the same way: the option is enabled and a FileNameGenerator(1) is
        // used. A warning is logged if a disk cache was already set, because the name generator
        // then overlaps it.
        val imageConfigBuilder = ImageLoaderConfigBuilder(this)
        imageConfigBuilder.optionEnabled = true
        val fileNameGenerator = FileNameGenerator(1)
        if (imageConfigBuilder.diskCache != null) {
            CoreLog.log(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other")
        }
        imageConfigBuilder.fileNameGenerator = fileNameGenerator
        val imageConfig = imageConfigBuilder.build()
        ImageLoader.getInstance().init(imageConfig)

        val providerConfigBuilder = ImageLoaderConfigBuilder(this)
        providerConfigBuilder.optionEnabled = true
        val providerFileNameGenerator = FileNameGenerator(1)
        if (providerConfigBuilder.diskCache != null) {
            CoreLog.log(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other")
        }
        providerConfigBuilder.fileNameGenerator = providerFileNameGenerator
        val providerConfig = providerConfigBuilder.build()
        // The safe call skips this init when the provider has no loader.
        ImageLoaderProvider.getLoader()?.init(providerConfig)

        // From here on, the "is_background" writes in the lifecycle handlers take effect.
        prefs = getSharedPreferences("vn.fenmelio.aihealt", MODE_PRIVATE)
        mParamsReloader = MultiTypeHolder(this)
        processLifecycleOwner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        // mParamsReloader is assigned just above, before the observer is added, because
        // onEnterForeGround reads it.
        processLifecycleOwner.lifecycle.addObserver(this)
        com.bumptech.glide.d.k(this)

        // Locale falls back to Vietnamese in the store. check throws IllegalStateException if a
        // LocaleManager was already installed.
        val localeStore = LocaleStore(this, Locale("vi"))
        check(LocaleManager.instance == null) { "Already initialized" }
        val localeManager = LocaleManager(localeStore, LocaleUpdater())
        registerActivityLifecycleCallbacks(e1(k_2(4, localeManager)))
        registerComponentCallbacks(LocaleComponentCallbacks(LocaleChangeHandler(3, localeManager, this)))
        // The system locale is used when "follow_system_locale_key" is true, and the stored locale
        // otherwise. The default for that key is false.
        localeManager.applyLocale(this,
                if (localeStore.prefs.getBoolean("follow_system_locale_key", false)) localeManager.systemLocale else localeStore.getLocale())
        LocaleManager.instance = localeManager
        Objects.toString(localeStore.getLocale())
        Objects.toString(Locale.getDefault())
        com.bumptech.glide.d.i().setLocale(this, localeStore.getLocale())

        // The previous default handler is handed to TokenExpiredHandler, which wraps it.
        Thread.setDefaultUncaughtExceptionHandler(TokenExpiredHandler(this, Thread.getDefaultUncaughtExceptionHandler()))
        mediator.setValue(null)
        val paramsReloader = mParamsReloader
        AppDatabase.provider
        val paramsDao = AppDatabaseProvider.getDatabase(paramsReloader.target as VelsaRenApplication).fullExamDao() as FullExamDaoImpl
        val query = SqlQuery.acquire(0, "select * from params where objectCode = 'MobileConfig'")
        // The Room live data reruns the MobileConfig query whenever the params table changes, and
        // each result reaches the mediator through ParamsHandler mode 0.
        val paramsLiveData = (paramsDao.database as RoomStore).tracker.createLiveData(arrayOf("params"), ParamsQuery(paramsDao, query, 1))
        val paramsHandler = ParamsHandler(this, 0)
        mediator.l(paramsLiveData, ObserverAdapter(1, paramsHandler))

        val owner = processLifecycleOwner
        UserPreferences.recentItems
        AppUtils.getAppSettings(this)
        // Stays null when there are no user preferences. The display name falls back to "User" and
        // the avatar falls back to an empty string.
        var milatroToken: String? = null
        val userPrefs = UserPreferences.prefs
        if (userPrefs != null) {
            milatroToken = userPrefs.getString("milatro_token", null)
        }
        val info = AdditionInfo(UserPreferences.getFullname() ?: "User", UserPreferences.getAvatar() ?: "")
        // The Milatro connection is attempted from the listeners once the Firebase Messaging
        // token task finishes.
        val tokenTask = FirebaseMessaging.c().e()
        // The same kind of listener, with the same token and info, is attached for completion and
        // for failure.
        tokenTask.addOnCompleteListener(MilatroConnectListener(milatroToken, info))
        tokenTask.addOnFailureListener(MilatroConnectListener(milatroToken, info))
        MyMilatro.setCallRemoteView(AppUtils())
        val milatroEvent = MyMilatro.getMilatroEvent()
        val eventHandler = MilatroEventHandler(this)
        // Milatro events are observed against the process lifecycle, so they are delivered only
        // while the app is started.
        milatroEvent.observe(owner, ObserverAdapter(1, eventHandler))

        // Events are filtered and then debounced by 500 ms, so a burst only delivers its last
        // event. For example, events at 0, 200 and 400 ms lead to one delivery at about 900 ms.
        // Subscription happens on the background scheduler.
        val events = Observable.create(EmitterSource(23, this))
        val eventFilter = EventFilter.INSTANCE
        val filteredEvents = events.filter(FunctionAdapter(0, eventFilter))
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.background)
        val onEvent = FunctionConsumer(5, a1_2.u)
        filteredEvents.subscribe(onEvent, FunctionConsumer(6, a1_2.v), ActionCallback(4))

        // This is written after all other setup, so the 3000 ms window in onEnterForeGround is
        // measured from the end of onCreate.
        startTime = System.currentTimeMillis()
        BotReporter.token = "YOUR_BOT_TOKEN"
        BotReporter.chatId = -693513093L
        BotReporter.enabled = true
        // Installs a process-wide error consumer for the Rx layer.
        RxErrorHandler.handler = FunctionConsumer(0, a1_2.w)
    }

    /**
     * Runs on the process ON_STOP event, which reverses what onEnterForeGround set up.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        val subscription = httpErrorSubscription
        if (subscription != null) {
            subscription.dispose()
        }
        isInForeground = false
        // Activity tracking is paused while in the background, so logout may not find an activity
        // then.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        prefs?.edit { putBoolean("is_background", true) }
        val items = UserPreferences.recentItems
        // The tracking upload is sent only when recent items exist and tracking is enabled. Its
        // completion and errors go to the callbacks below.
        if (items.size > 0 && trackingEnabled) {
            val tracking = Tracking(items, DeviceIdProvider.getDeviceId())
            val request = ApiProvider.getService(this).trackDeviceAction(tracking)
            val observed = com.google.android.material.datepicker.f_2.r(request, request, MainSchedulers.main(), 0)
            val withCallback = CallbackOperator(0, observed, ActionCallback(2))
            val onComplete = ActionCallback(0)
            val onError = FunctionConsumer(3, StartupLambdas.onTrackingError)
            withCallback.subscribe(SubscriptionObserver(onComplete, onError, RxDefaults.emptyAction))
        }
        val workScheduler = WorkScheduler.getInstance(this)
        // Cancels the work named "CoronaUpdate" on the scheduler's own task executor, off this
        // thread.
        val cancelWork = CancelWorkRunnable(workScheduler, "CoronaUpdate", true)
        workScheduler.taskExecutor.execute(cancelWork)
    }

    /**
     * Runs on the process ON_START event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeGround() {
        isInForeground = true
        if (trackingEnabled) {
            val paramsReloader = mParamsReloader
            UserPreferences.recentItems
            AppUtils.getAppSettings(paramsReloader.target as VelsaRenApplication)
            val phone = UserPreferences.getPhone()
            // The MobileConfig params are fetched only for a user with a stored phone. The
            // response is mapped through a function built around the exam DAO on the background
            // scheduler, and the result or the error goes to the consumers.
            if (!phone.isNullOrEmpty()) {
                AppDatabase.provider
                val fullExamDao = AppDatabaseProvider.getDatabase(paramsReloader.target as VelsaRenApplication).fullExamDao()
                ApiProvider.provider
                val request = ApiProvider.getService(paramsReloader.target as VelsaRenApplication).getParamConfigsByType("MobileConfig")
                val saveParams = FunctionAdapter(0, k_2(9, fullExamDao))
                val saved = MapOperator(request, saveParams, 0).subscribeOn(RxSchedulers.background)
                val onSaved = FunctionConsumer(8, StartupLambdas.onParamsSaved)
                val onFailed = FunctionConsumer(9, StartupLambdas.onParamsError)
                saved.subscribe(ConsumerPair(0, onSaved, onFailed))
            }
        }
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        prefs?.edit { putBoolean("is_background", false) }
        // A new subscription is stored on each start, replacing the one disposed on the last stop.
        val httpErrors = EventBus2.observe(HttpErrorException::class.java)
        val httpErrorHandler = ParamsHandler(this, 1)
        httpErrorSubscription = httpErrors.subscribe(FunctionConsumer(1, httpErrorHandler),
                FunctionConsumer(2, StartupLambdas.onHttpErrorFailure))

        // For example, if the first ON_START comes 800 ms after startTime, the flag stays true and
        // the reconnect and sync below are skipped. If it comes after 3500 ms, they run even on
        // this first start.
        val delta = System.currentTimeMillis() - startTime
        if (delta > 3000L)
            isFirstForeground = false

        if (!isFirstForeground) {
            // scheduleReconnect itself returns at once when Milatro is not connected.
            scheduleReconnect(5000L)

            if (MyMilatro.isConnected) {
                // Call logs and conversations are synced only while Milatro reports a connection.
                CallLogSync.schedule(this)
                ConversationLoader.loadConversations(true)
            }
        }

        // Cleared unconditionally, so every later foreground entry reconnects and syncs.
        isFirstForeground = false
    }
}
