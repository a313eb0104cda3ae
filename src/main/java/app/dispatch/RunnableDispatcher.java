/*
 * Packs many deferred actions into one Runnable: the numeric kind passed at construction picks a
 * branch of run(), and the three untyped slots owner, firstArg and secondArg carry whatever
 * objects that branch casts them to. Callers hand instances to handlers, executors or animation
 * callbacks, and some branches create or re-post dispatchers themselves: kind 2 posts a kind 1 to
 * deliver a computed value, and the fling step passes itself back to postOnAnimation. Branches
 * cover typeface and click callbacks, request delivery, lifecycle replay, measurement events and
 * app instance ids, backoff waits, camera flash and snapshot work, task execution and shimmer
 * placeholders. The slot types must match the kind, because each branch casts them directly and a
 * mismatch fails at run time.
 */
package app.dispatch;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import work.ResultSink;
import work.ServiceConnector;
import work.ServiceRequest;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.zzbn;
import com.otaliastudios.cameraview.CameraView;
import com.skydoves.androidveil.VeilLayout;

import app.ui.dialog.BaseDialogFragment;
import delivery.JobService;
import delivery.SyncHelper;
import delivery.NotifierBinder;

import app.common.MultiTypeHolder;
import app.common.TaskCallback;

import network.Request;
import network.Response;

import app.core.TypefaceListener;

import binding.ExpandableRowAdapter;

import records.ResponseData;
import records.ResponseListener;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import ui.PhotoViewerDialog;

import camera.ActionRunnable;
import camera.CameraManager;
import camera.CameraSession;
import camera.ChatFragment;

import measurement.AnalyticsStore;
import measurement.ClientInfo;
import measurement.ConfigManager;
import measurement.ConsentType;
import measurement.DeferredRunnable;
import measurement.EventBundle;
import measurement.EventHandler;
import measurement.FrameRenderer;
import measurement.IdStore;
import measurement.JobHost;
import measurement.LogEvent;
import measurement.LogIdentifier;
import measurement.MeasurementClient;
import measurement.MeasurementManager;
import measurement.MeasurementRecord;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.MessageDatabase;
import measurement.ParamUtils;
import measurement.ReferrerConnection;
import measurement.ReferrerRequest;
import measurement.ServiceHandler;
import measurement.StorageHelper;
import measurement.UserProperty;

import lifecycle.LifecycleState;
import lifecycle.LifecycleSnapshot;

import executor.TaskExecutor;

import behavior.FlingController;
import binder.BinderProxy;
import callbacks.ErrorCallback;
import cameraevents.Logger;
import cameraevents.PointListener;
import cameraevents.SnapshotResult;
import com.google.android.gms.common.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import data.EventChanges;
import androidx.lifecycle.ViewModelProvider;
import data.MedicalRecordDao;
import drawables.DrawableSetter;
import errors.ErrorReport;
import events.EventNames;
import function.OnClickAction;
import futures.FutureResult;
import imaging.ImageBinding;
import imaging.ImageLoadOptions;
import orchestrator.CaptureMode;
import orchestrator.StatsHolder;
import orchestrator.TaskEntry;
import orchestrator.TaskPool;
import overlay.ViewRegistry;
import reporting.BackoffPolicy;
import reports.CrashReport;
import settings.CameraState;
import settings.FlashMode;
import sizing.SizePair;
import sizing.SizeUtils;
import stats.StatsCallback;
import task.ExceptionHolder;
import task.Task;
import text.NameMapper;
import transform.ViewTransformer;
import video.VideoRecorder;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}.
 */
public final class RunnableDispatcher implements Runnable {

    /**
     * Selects the branch taken by run(): values 0 to 28 each have a case, and any other value
     * falls through to the default shimmer placeholder. Unlike the slots it is not final.
     */
    public int kind;
    /**
     * Holds a different type per kind, e.g. a Handler for kind 2, a LifecycleState for kind 7, a
     * BackoffPolicy for kind 22, and a JobParameters for kind 18, so it is not always the object
     * that performs the action.
     */
    public final Object owner;
    /**
     * First payload slot; its type is fixed only by the branch that reads it, e.g. the Callable in
     * kind 2 or the Request in kind 5.
     */
    public final Object firstArg;
    /**
     * Second payload slot; in kind 1 it is the value passed to the click action, in kind 2 the
     * callback that later receives the result.
     */
    public final Object secondArg;

    /**
     * Stores the kind and the three slots unchanged; nothing is checked here, so a wrong slot type
     * only shows up when run() casts it.
     */
    public RunnableDispatcher(Object owner, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fills the same four fields as the other constructor, but takes the owner as the third
     * argument instead of the first.
     */
    public RunnableDispatcher(Object firstArg, Object secondArg, Object owner, int kind, int discriminator) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind 22, so run() goes to sleepForBackoff with the policy as owner, the report as
     * firstArg and the exception holder as secondArg.
     */
    public RunnableDispatcher(BackoffPolicy owner, CrashReport firstArg, ExceptionHolder secondArg) {
        this(owner, firstArg, secondArg, 22);
    }

    /**
     * Forwards default event parameters to the connected measurement client; a missing client or a
     * RemoteException is only logged and nothing is retried.
     */
    private final void sendDefaultEventParams() {
        Bundle defaults = (Bundle) this.secondArg;
        ClientInfo clientInfo = (ClientInfo) this.firstArg;

        ServiceHandler serviceHandler = (ServiceHandler) this.owner;
        MeasurementClient measurementClient = serviceHandler.client;
        // With no client bound the parameters are dropped after logging the same message the
        // RemoteException path uses.
        if (measurementClient == null) {
            MessageDatabase u = ((MeasurementService) serviceHandler.service).logger;
            MeasurementService.ensureInitialized(u);
            u.errors.log("Failed to send default event parameters to service");
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Fails here if the ClientInfo slot is null, before any call on the client.
            Intrinsics.checkNotNull(clientInfo);
            measurementClient.sendDefaultEventParameters(defaults, clientInfo);
        } catch (RemoteException remoteException) {
            MessageDatabase u2 = ((MeasurementService) serviceHandler.service).logger;
            MeasurementService.ensureInitialized(u2);
            u2.errors.logArg(remoteException, "Failed to send default event parameters to service");
        }
    }

    /**
     * Logs that the last upload request was processed, then reports the job as done to the
     * service's host with the original JobParameters.
     */
    private final void notifyUploadProcessed() {
        JobService jobService = (JobService) this.firstArg;
        MessageDatabase u3 = (MessageDatabase) this.secondArg;
        JobParameters jobParameters = (JobParameters) this.owner;
        jobService.getClass();
        u3.verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobHost) jobService.host).onJobDone(jobParameters);
    }

    /**
     * Runs a kind-13 MedicalRecordDao step against the saved-state bundle through the fragment's
     * SyncHelper; only when that step yields true does the fragment go on to post a follow-up and
     * notify.
     */
    private final void dispatchCompletion() {
        BaseDialogFragment _this = (BaseDialogFragment) this.firstArg;
        Bundle _outState = (Bundle) this.secondArg;
        zzbn zzbnVar = (zzbn) this.owner;
        SyncHelper syncHelper = _this.syncHelper;
        syncHelper.getClass();
        // execute's result is cast to Boolean and unboxed, so a null result would throw here
        // instead of counting as false.
        if ((Boolean) syncHelper.execute(new MedicalRecordDao(13, (Object) syncHelper, (Object) _outState))) {
            // Posts a kind-11 DeferredRunnable with the fragment and the zzbn slot, then notifies
            // the binder obtained from the notifier provider; both happen only after a true
            // result.
            _this.handler.post(new DeferredRunnable(11, (Object) _this, zzbnVar));
            ((NotifierBinder) ((ExpandableRowAdapter) _this.notifierProvider).get()).notifyChanged();
        }
    }

    /**
     * Builds a placeholder for one view inside a VeilLayout: a ViewGroup is handed back to the
     * veil layout's a, while a plain view gets a sibling overlay sized and positioned over it in
     * the shimmer container.
     */
    private final void addShimmerView() {
        View view = (View) this.firstArg;
        // Only ViewGroups take this early path; every other view falls through to the overlay
        // code.
        if (view instanceof ViewGroup) {
            VeilLayout veilLayout = (VeilLayout) this.secondArg;
            ViewGroup child = (ViewGroup) view;
            int i = VeilLayout.p;
            veilLayout.a(child);
            return;
        }
        View host = (View) this.firstArg;

        VeilLayout veilLayout2 = (VeilLayout) this.secondArg;

        // Sum the offsets of the enclosing groups up to the veil layout.
        ViewParent rootParent = ((ViewGroup) this.owner).getParent();
        float extraX = 0.0f;
        float extraY = 0.0f;
        // Walks up from the owner's parent and stops at the first VeilLayout or at the first
        // parent that is not a ViewGroup, so offsets above the veil layout are never added.
        while (!(rootParent instanceof VeilLayout) && (rootParent instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup) rootParent;
            // Only ancestors whose layout params are MarginLayoutParams add their x and y; others
            // are passed over but the walk still continues through them.
            if (group.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                extraX += group.getX();
                extraY += group.getY();
            }
            rootParent = rootParent.getParent();
        }

        Context context = veilLayout2.getContext();
        View newView = new View(context);
        View hostCopy = host;
        int hostWidth = hostCopy.getWidth();
        View hostCopy2 = host;
        int hostHeight = hostCopy2.getHeight();
        // The overlay copies the host's current measured width and height, so a host that has not
        // been laid out yet yields a zero-sized overlay.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(hostWidth, hostHeight);
        newView.setLayoutParams(params);
        // The position is the owner's offset plus the summed ancestor offsets plus the host's own
        // offset, e.g. owner x 10, one margin ancestor at x 20 and host x 5 give 35.
        float x = (((ViewGroup) this.owner).getX() + extraX) + hostCopy2.getX();
        newView.setX(x);
        float y = (((ViewGroup) this.owner).getY() + extraY) + hostCopy2.getY();
        newView.setY(y);
        int color = veilLayout2.a;
        newView.setBackgroundColor(color);
        Drawable drawable = veilLayout2.getDrawable();
        // When the veil layout has no drawable, a GradientDrawable with a fixed fill color and the
        // layout's corner radius takes its place.
        if (drawable == null) {
            GradientDrawable gradient = new GradientDrawable();
            drawable = gradient;
            int fillColor = -12303292;
            gradient.setColor(fillColor);
            float radius = veilLayout2.getRadius();
            gradient.setCornerRadius(radius);
        }
        newView.setBackground(drawable);
        // The overlay is both recorded in the veil layout's list and added to its shimmer
        // container.
        List<View> extraViews = veilLayout2.j;
        extraViews.add(newView);
        FrameLayout shimmerContainer = veilLayout2.getShimmerContainer();
        shimmerContainer.addView(newView);
    }

    @Override
    public final void run() {
        // Each case reads the slots with its own casts; the cases that end in return and those
        // that end in break behave the same, since nothing follows the switch.
        switch (this.kind) {
            // Passes the Typeface in secondArg to the holder's target listener; nothing happens
            // when the holder has no target.
            case 0: {
                Typeface oldTypeface = (Typeface) this.secondArg;
                MultiTypeHolder holder = (MultiTypeHolder) this.firstArg;
                TypefaceListener target = (TypefaceListener) holder.target;
                if (target != null) {
                    target.onTypeface(oldTypeface);
                }
                return;
            }
            // Second half of kind 2: the posted dispatcher carries the callback in firstArg and
            // the computed value in secondArg.
            case 1:
                ((OnClickAction) this.firstArg).accept(this.secondArg);
                break;
            // Calls the Callable on the current thread, then posts a kind-1 dispatcher to the
            // Handler so the callback receives the value on that handler's thread.
            case 2: {
                Object o = null;
                try {
                    // Any exception from call() is caught, so the callback is still posted and
                    // receives null.
                    o = ((Callable) this.firstArg).call();
                } catch (Exception exception) {

                }
                OnClickAction callback = (OnClickAction) this.secondArg;
                ((Handler) this.owner).post(new RunnableDispatcher(this, callback, o, 1));
                break;
            }
            // Waits for the future and passes its Boolean to the pending request together with the
            // response; an interruption or execution failure is treated as true.
            case 3: {
                boolean r;
                try {
                    r = (Boolean) ((FutureResult) this.owner).get();
                } catch (InterruptedException | ExecutionException exception) {
                    r = true;
                }
                ResultSink pendingRequest = (ResultSink) this.firstArg;
                ResponseData response = (ResponseData) this.secondArg;
                pendingRequest.onExecuted(response, r);
                break;
            }
            // Starts the request on the connector's processor with the listener from the owner
            // slot, which will receive the response.
            case 4: {
                final ServiceConnector serviceConnector = (ServiceConnector) this.firstArg;
                final ServiceRequest requestToSend = (ServiceRequest) this.secondArg;
                final ResponseListener callbackTyped2 = (ResponseListener) this.owner;
                serviceConnector.processor.startWork(requestToSend, callbackTyped2);
                break;
            }
            // Delivers a network response to its request; a cancelled request is finished with
            // "canceled-at-delivery" and neither the response nor the owner runnable is used.
            case 5: {
                final Request request = (Request) this.firstArg;
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                } else {
                    final Response response2 = (Response) this.secondArg;
                    // A non-null error wins over the result, so exactly one of deliverResponse or
                    // deliverError is called.
                    if (response2.error == null) {
                        request.deliverResponse(response2.result);
                    } else {
                        request.deliverError(response2.error);
                    }
                    // An intermediate response only adds a marker and leaves the request open for
                    // a later final response; any other response finishes it with "done".
                    if (response2.intermediate) {
                        request.addMarker("intermediate-response");
                    } else {
                        request.finish("done");
                    }
                    // The optional runnable in the owner slot runs after delivery, only on the
                    // non-cancelled path; null means there is none.
                    Runnable assertionTyped = (Runnable) this.owner;
                    if (assertionTyped != null) {
                        assertionTyped.run();
                    }
                }
                break;
            }
            // Sets the activity window's soft input mode from the Integer in secondArg; a missing
            // window is skipped and any exception, including a failed cast, is ignored.
            case 6:
                try {
                    Activity _activity = (Activity) this.firstArg;
                    Window window = _activity.getWindow();
                    if (window != null) {
                        int mode = ((Integer) this.secondArg).intValue();
                        window.setSoftInputMode(mode);
                    }
                } catch (Exception ignored) {
                }
                break;
            // Replays lifecycle steps on the callback up to the state already reached: state above
            // 0 calls c with the bundle saved under the key in secondArg (null when none is
            // stored), 2 or more adds f, 3 or more d, 4 or more g, each in that order.
            case 7: {
                LifecycleState statea = (LifecycleState) this.owner;
                if (statea.state > 0) {
                    LifecycleCallback lc = (LifecycleCallback) this.firstArg;
                    Bundle found = null;
                    if (statea.savedStates != null) {
                        found = statea.savedStates.getBundle((String) this.secondArg);
                    }
                    lc.c(found);
                }
                if (statea.state >= 2) {
                    ((LifecycleCallback) this.firstArg).f();
                }
                if (statea.state >= 3) {
                    ((LifecycleCallback) this.firstArg).d();
                }
                if (statea.state >= 4) {
                    ((LifecycleCallback) this.firstArg).g();
                }
                if (statea.state >= 5) {
                    ((LifecycleCallback) this.firstArg).getClass();
                }
                return;
            }
            // Same replay as kind 7, read from a LifecycleSnapshot instead of a LifecycleState;
            // e.g. state 3 leads to calls of c, f and d but not g.
            case 8: {
                LifecycleSnapshot stateb = (LifecycleSnapshot) this.owner;
                if (stateb.state > 0) {
                    LifecycleCallback lc = (LifecycleCallback) this.firstArg;
                    Bundle found = null;
                    if (stateb.savedStates != null) {
                        found = stateb.savedStates.getBundle((String) this.secondArg);
                    }
                    lc.c(found);
                }
                if (stateb.state >= 2) {
                    ((LifecycleCallback) this.firstArg).f();
                }
                if (stateb.state >= 3) {
                    ((LifecycleCallback) this.firstArg).d();
                }
                if (stateb.state >= 4) {
                    ((LifecycleCallback) this.firstArg).g();
                }
                if (stateb.state >= 5) {
                    ((LifecycleCallback) this.firstArg).getClass();
                }
                return;
            }
            // Asserts it runs on the measurement worker thread, then asks the referrer binder for
            // data with a bundle holding the request's package name; a null reply or any exception
            // is logged.
            case 9: {
                ReferrerRequest referrerState = (ReferrerRequest) this.owner;

                ReferrerConnection rc = referrerState.connection;
                b0_2 referrerClient = (b0_2) this.firstArg;

                MeasurementService measurementService2 = rc.service;
                FrameRenderer renderer = measurementService2.scheduler;
                MeasurementService.ensureInitialized(renderer);
                renderer.checkOnWorkerThread();
                Bundle referrerBus = new Bundle();
                referrerBus.putString("package_name", referrerState.packageName);
                try {
                    BinderProxy proxy = (z_2) referrerClient;
                    Parcel parcel = proxy.obtainParcel();
                    com.google.android.gms.internal.measurement.y.c(parcel, referrerBus);
                    Parcel parcel2 = proxy.transact(parcel, 1);
                    Bundle bundle = (Bundle) com.google.android.gms.internal.measurement.y.a(parcel2, Bundle.CREATOR);
                    parcel2.recycle();
                    if (bundle == null) {
                        MessageDatabase u = measurementService2.logger;
                        MeasurementService.ensureInitialized(u);
                        u.errors.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception exc) {
                    MessageDatabase u = measurementService2.logger;
                    MeasurementService.ensureInitialized(u);
                    u.errors.logArg(exc.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                FrameRenderer renderer2 = measurementService2.scheduler;
                MeasurementService.ensureInitialized(renderer2);
                renderer2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Stores default event parameters for an app id: the bundle is copied and cleaned,
            // each kept parameter is written into a serialized message, and the bytes are saved in
            // default_event_params under that app id.
            case 10: {
                EventHandler param = (EventHandler) this.firstArg;
                String str = (String) this.secondArg;

                Bundle bundle2 = (Bundle) this.owner;
                AnalyticsStore store = param.manager.store;
                MeasurementManager.checkInitialized(store);
                store.checkOnWorkerThread();
                store.checkReady();
                MeasurementService finalService = (MeasurementService) store.service;
                Preconditions.checkNotEmpty(str);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                EventBundle bundleFiltered;
                // A null or empty bundle becomes an empty EventBundle, so an empty parameter set
                // is still written.
                if (bundle2 != null && !bundle2.isEmpty()) {
                    Bundle copy = new Bundle(bundle2);
                    Iterator<String> keys = copy.keySet().iterator();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Null keys and parameters whose value normalizes to null are removed
                        // through the iterator, after logging an error or warning respectively.
                        if (key == null) {
                            MessageDatabase u = finalService.logger;
                            MeasurementService.ensureInitialized(u);
                            u.errors.log("Param name can't be null");
                            keys.remove();
                            continue;
                        }
                        ParamUtils paramUtils = finalService.params;
                        MeasurementService.ensureCreated(paramUtils);
                        // Each surviving value is replaced by its normalized form through
                        // putParam, so the stored bundle holds only normalized values.
                        Object value = paramUtils.normalizeValue(copy.get(key), key);
                        if (value == null) {
                            MessageDatabase u = finalService.logger;
                            MeasurementService.ensureInitialized(u);
                            String name = finalService.formatter.formatParamName(key);
                            u.warnings.logArg(name, "Param value can't be null");
                            keys.remove();
                            continue;
                        }
                        ParamUtils paramUtils2 = finalService.params;
                        MeasurementService.ensureCreated(paramUtils2);
                        paramUtils2.putParam(copy, key, value);
                    }
                    bundleFiltered = new EventBundle(copy);
                } else {
                    bundleFiltered = new EventBundle(new Bundle());
                }

                final MeasurementUtils measurementUtils = store.manager.utils;
                MeasurementManager.checkInitialized(measurementUtils);

                // Each kept parameter becomes a sub-builder named by its key and filled through
                // setParamValue, then handed to the outer builder's h before serialization.
                g2_2 builder = h2_2.u();
                builder.d();
                h2_2.G(0L, (h2_2) builder.b);
                Iterator<String> paramKeys = bundleFiltered.bundle.keySet().iterator();
                while (paramKeys.hasNext()) {
                    String key = paramKeys.next();
                    com.google.android.gms.internal.measurement.k2_2 paramBuilder = l2_2.u();
                    paramBuilder.g(key);
                    Object obj = bundleFiltered.bundle.get(key);
                    Intrinsics.checkNotNull(obj);
                    measurementUtils.setParamValue(paramBuilder, obj);
                    builder.h(paramBuilder);
                }
                // The serialized byte array is what gets stored; only its length is logged, next
                // to the formatted app id.
                byte[] data = ((h2_2) builder.b()).c();
                MessageDatabase u2 = finalService.logger;
                MeasurementService.ensureInitialized(u2);
                String str3 = finalService.formatter.formatAppId(str);
                u2.verbose.logArgs("Saving default event parameters, appId, data size", str3, Integer.valueOf(data.length));
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", str);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row
                    // for the app id is replaced; a -1 return and an SQLiteException are each
                    // logged, not thrown.
                    if (store.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        MessageDatabase u3 = ((MeasurementService) store.service).logger;
                        MeasurementService.ensureInitialized(u3);
                        u3.errors.logArg(MessageDatabase.wrapAppId(str), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException sQLiteException) {
                    MessageDatabase u4 = finalService.logger;
                    MeasurementService.ensureInitialized(u4);
                    LogIdentifier appIdLabel = MessageDatabase.wrapAppId(str);
                    u4.errors.logArgs("Error storing default event parameters. appId", appIdLabel, sQLiteException);
                }
                return;
            }
            // Starts the manager, then sets or removes a conditional user property for the
            // ClientInfo in secondArg.
            case 11: {
                EventHandler handler = (EventHandler) this.owner;
                handler.manager.ensureStarted();
                MeasurementRecord triState = (MeasurementRecord) this.firstArg;

                // Despite the flag's name it is true when the property value is null: a null value
                // removes the conditional property, any other value sets it.
                boolean hasMetadata = triState.property.getValue() == null;
                if (!hasMetadata) {
                    handler.manager.setConditionalUserProperty(triState, (ClientInfo) this.secondArg);
                } else {
                    handler.manager.removeConditionalUserProperty(triState, (ClientInfo) this.secondArg);
                }
                return;
            }
            // Processes one logged event, optionally passing it through the app's EES interpreter,
            // which may leave it as is, edit it, or add events; each path ends in processEvent.
            case 12: {
                EventHandler realHandler = (EventHandler) this.owner;
                LogEvent logEvent = (LogEvent) this.firstArg;

                realHandler.getClass();
                // A _cmp event whose _cis is "referrer broadcast" or "referrer API" is logged as
                // filtered and renamed to _cmpx, keeping its params, origin and timestamp.
                if ("_cmp".equals(logEvent.name)) {
                    EventBundle eventBundle = logEvent.params;
                    if (eventBundle != null && eventBundle.bundle.size() != 0) {
                        String str4 = eventBundle.bundle.getString("_cis");
                        if ("referrer broadcast".equals(str4) || "referrer API".equals(str4)) {
                            MessageDatabase messageDb = realHandler.manager.logger();
                            messageDb.debug.logArg(logEvent.toString(), "Event has been filtered ");
                            logEvent = new LogEvent("_cmpx", logEvent.params, logEvent.origin, logEvent.timestamp);
                        }
                    }
                }

                String str5 = logEvent.name;
                ClientInfo holder2 = (ClientInfo) this.secondArg;
                MeasurementManager measurementManager = realHandler.manager;
                ConfigManager config = measurementManager.config;
                MeasurementUtils utils = measurementManager.utils;
                MeasurementManager.checkInitialized(config);
                // Without an EES config for the app id, or with no loaded interpreter for it, the
                // event goes straight to processEvent.
                if (!config.hasEesConfig(holder2.appId)) {
                    realHandler.processEvent(logEvent, holder2);
                    return;
                }
                String appId = holder2.appId;
                measurementManager.logger().verbose.logArg(appId, "EES config found for");
                ConfigManager config2 = measurementManager.config;
                MeasurementManager.checkInitialized(config2);
                f0_2 interpreter = null;
                // An empty app id skips the lookup, leaving the interpreter null so the event is
                // processed unchanged.
                if (!TextUtils.isEmpty(appId)) {
                    interpreter = (f0_2) config2.interpreters.lookup(appId);
                }
                if (interpreter == null) {
                    measurementManager.logger().verbose.logArg(appId, "EES not loaded for");
                    realHandler.processEvent(logEvent, holder2);
                    return;
                }
                EventChanges diffAndLog;
                try {
                    diffAndLog = interpreter.c;
                    MeasurementManager.checkInitialized(utils);
                    HashMap map = MeasurementUtils.toMap(logEvent.params.copyBundle(), true);
                    // The interpreter sees the mapped event name when NameMapper finds one in the
                    // source and target name tables, otherwise the original name.
                    String mapped = NameMapper.map(str5, EventNames.sourceNames, EventNames.targetNames);
                    String eesName = mapped == null ? str5 : mapped;
                    // A false result from b means the interpreter did not apply, so the event is
                    // processed unchanged, as it is when a zzd exception is thrown.
                    if (!interpreter.b(new com.google.android.gms.internal.measurement.b_2(eesName, logEvent.timestamp, map))) {
                        measurementManager.logger().verbose.logArg(str5, "EES was not applied to event");
                        realHandler.processEvent(logEvent, holder2);
                        return;
                    }
                } catch (zzd eesException) {
                    measurementManager.logger().errors.logArgs("EES error. appId, eventName", holder2.appIdForLog, str5);
                    measurementManager.logger().verbose.logArg(str5, "EES was not applied to event");
                    realHandler.processEvent(logEvent, holder2);
                    return;
                }
                EventChanges current = interpreter.c;
                // When the interpreter's current event differs from the original, the edited event
                // is converted back and processed instead of the original; otherwise the original
                // is processed.
                if (!((com.google.android.gms.internal.measurement.b_2) current.currentEvent)
                        .equals((com.google.android.gms.internal.measurement.b_2) current.originalEvent)) {
                    measurementManager.logger().verbose.logArg(str5, "EES edited event");
                    MeasurementManager.checkInitialized(utils);
                    realHandler.processEvent(MeasurementUtils.toEvent((com.google.android.gms.internal.measurement.b_2) diffAndLog.currentEvent), holder2);
                } else {
                    realHandler.processEvent(logEvent, holder2);
                }
                // Every event the interpreter created is then processed after the main event, each
                // logged by its name field a.
                if (!((List) interpreter.c.createdEvents).isEmpty()) {
                    for (com.google.android.gms.internal.measurement.b_2 created : (List<com.google.android.gms.internal.measurement.b_2>) diffAndLog.createdEvents) {
                        measurementManager.logger().verbose.logArg(created.a, "EES logging created event");
                        MeasurementManager.checkInitialized(utils);
                        realHandler.processEvent(MeasurementUtils.toEvent(created), holder2);
                    }
                }
                return;
            }
            // Starts the manager, then logs the event remotely with the string from secondArg.
            case 13: {
                EventHandler handlerErr2 = (EventHandler) this.owner;
                handlerErr2.manager.ensureStarted();
                LogEvent logEvent2 = (LogEvent) this.firstArg;
                String errorInfo = (String) this.secondArg;
                handlerErr2.manager.logRemoteEvent(logEvent2, errorInfo);
                return;
            }
            // Starts the manager, then sets or removes a user property for the given ClientInfo.
            case 14: {
                EventHandler upHandler = (EventHandler) this.owner;
                upHandler.manager.ensureStarted();
                UserProperty up = (UserProperty) this.firstArg;
                ClientInfo upHolder = (ClientInfo) this.secondArg;
                // True when the value is null: a null value removes the property, any other value
                // sets it.
                boolean hasValue = up.getValue() == null;
                if (!hasValue) {
                    upHandler.manager.setUserProperty(up, upHolder);
                } else {
                    upHandler.manager.removeUserProperty(up, upHolder);
                }
                return;
            }
            // Fetches the app instance id into a shared AtomicReference while holding its monitor,
            // and always calls notify in the finally block, including on the early return and on
            // RemoteException, so a thread waiting on that reference is woken.
            case 15: {
                AtomicReference appInstanceIdReference = (AtomicReference) this.firstArg;
                synchronized (appInstanceIdReference) {
                    ServiceHandler clientMediator = (ServiceHandler) this.owner;
                    try {
                        MeasurementService service = (MeasurementService) clientMediator.service;
                        StorageHelper storageHelper = service.storage;
                        MeasurementService.ensureCreated(storageHelper);
                        // Only with analytics storage consent is the client asked; without it the
                        // id is cleared in the identity store, in storage and in the reference.
                        if (storageHelper.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementClient measurementClient = clientMediator.client;
                            // A missing client returns without changing the reference; the finally
                            // block still notifies.
                            if (measurementClient == null) {
                                MessageDatabase u = ((MeasurementService) clientMediator.service).logger;
                                MeasurementService.ensureInitialized(u);
                                u.errors.log("Failed to get app instance id");
                                return;
                            }
                            ClientInfo clientInfo = (ClientInfo) this.secondArg;
                            Intrinsics.checkNotNull(clientInfo);
                            ((AtomicReference) this.firstArg).set(measurementClient.getAppInstanceId(clientInfo));
                            String str7 = (String) ((AtomicReference) this.firstArg).get();
                            if (str7 != null) {
                                IdStore idStore = ((MeasurementService) clientMediator.service).identity;
                                MeasurementService.ensureReady(idStore);
                                idStore.appInstanceId.set(str7);
                                StorageHelper storageHelper2 = ((MeasurementService) clientMediator.service).storage;
                                MeasurementService.ensureCreated(storageHelper2);
                                storageHelper2.appInstanceId.store(str7);
                            }
                            clientMediator.afterClientCall();
                        } else {
                            MessageDatabase u2 = ((MeasurementService) clientMediator.service).logger;
                            MeasurementService.ensureInitialized(u2);
                            u2.info.log("Analytics storage consent denied; will not get app instance id");
                            MeasurementService service2 = (MeasurementService) clientMediator.service;
                            IdStore idStore2 = service2.identity;
                            MeasurementService.ensureReady(idStore2);
                            idStore2.appInstanceId.set((String) null);
                            StorageHelper storageHelper3 = ((MeasurementService) clientMediator.service).storage;
                            MeasurementService.ensureCreated(storageHelper3);
                            storageHelper3.appInstanceId.store((String) null);
                            ((AtomicReference) this.firstArg).set((String) null);
                        }
                    } catch (RemoteException remoteException) {
                        MessageDatabase errorLog = ((MeasurementService) clientMediator.service).logger;
                        MeasurementService.ensureInitialized(errorLog);
                        errorLog.errors.logArg(remoteException, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.firstArg).notify();
                    }
                }
                return;
            }
            // Same lookup as kind 15, but the result goes to the request object in secondArg
            // through deliverString in the finally block instead of through a shared reference.
            case 16: {
                ClientInfo mediator2 = (ClientInfo) this.firstArg;
                com.google.android.gms.internal.measurement.k0_2 requestLock = (com.google.android.gms.internal.measurement.k0_2) this.secondArg;
                ServiceHandler clientMediator = (ServiceHandler) this.owner;
                // Starts as null, so a denied consent, a missing client, a null answer or a
                // RemoteException all deliver null.
                String appInstanceId = null;
                try {
                    StorageHelper core = ((MeasurementService) clientMediator.service).storage;
                    MeasurementService.ensureCreated(core);
                    // Consent granted: a non-null id is saved to the identity store and storage
                    // before afterClientCall; consent denied: both copies are cleared.
                    if (core.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementClient measurementClient = clientMediator.client;
                        if (measurementClient == null) {
                            MessageDatabase u = ((MeasurementService) clientMediator.service).logger;
                            MeasurementService.ensureInitialized(u);
                            u.errors.log("Failed to get app instance id");
                            return;
                        }
                        Intrinsics.checkNotNull(mediator2);
                        appInstanceId = measurementClient.getAppInstanceId(mediator2);
                        if (appInstanceId != null) {
                            IdStore relevantHandler = ((MeasurementService) clientMediator.service).identity;
                            MeasurementService.ensureReady(relevantHandler);
                            relevantHandler.appInstanceId.set(appInstanceId);
                            StorageHelper storageHelper2 = ((MeasurementService) clientMediator.service).storage;
                            MeasurementService.ensureCreated(storageHelper2);
                            storageHelper2.appInstanceId.store(appInstanceId);
                        }
                        clientMediator.afterClientCall();
                    } else {
                        MessageDatabase execute = ((MeasurementService) clientMediator.service).logger;
                        MeasurementService.ensureInitialized(execute);
                        execute.info.log("Analytics storage consent denied; will not get app instance id");
                        IdStore idStore = ((MeasurementService) clientMediator.service).identity;
                        MeasurementService.ensureReady(idStore);
                        idStore.appInstanceId.set((String) null);
                        StorageHelper storageHelper3 = ((MeasurementService) clientMediator.service).storage;
                        MeasurementService.ensureCreated(storageHelper3);
                        storageHelper3.appInstanceId.store((String) null);
                    }
                } catch (RemoteException remoteException) {
                    MessageDatabase messageQueue = ((MeasurementService) clientMediator.service).logger;
                    MeasurementService.ensureInitialized(messageQueue);
                    messageQueue.errors.logArg(remoteException, "Failed to get app instance id");
                } finally {
                    // Runs on every path, including the early return for a missing client, so the
                    // requester always receives an answer.
                    ParamUtils logDb = ((MeasurementService) clientMediator.service).params;
                    MeasurementService.ensureCreated(logDb);
                    logDb.deliverString(appInstanceId, requestLock);
                }
                return;
            }
            case 17:
                sendDefaultEventParams();
                break;
            case 18:
                notifyUploadProcessed();
                break;
            case 19:
                continueFling();
                break;
            // Attaches the view in firstArg to the FrameLayout in secondArg through the owner's
            // transformer.
            case 20:
                ((ViewTransformer) this.owner).attach((View) this.firstArg, (FrameLayout) this.secondArg);
                break;
            case 21:
                dispatchCompletion();
                break;
            // Blocks the calling thread for the backoff delay, so this kind should run off the
            // main thread.
            case 22:
                sleepForBackoff();
                return;
            case 23:
                applyIcon();
                break;
            case 24:
                animateTapPoint();
                break;
            case 25:
                captureStillImage();
                break;
            case 26:
                applyCameraState();
                break;
            case 27:
                takeVideoSnapshot();
                break;
            case 28:
                executeTask();
                break;
            // Any kind not listed, including negatives and values above 28, builds a shimmer
            // placeholder.
            default:
                addShimmerView();
                return;
        }
    }

    /**
     * Advances an app-bar fling by one step; nothing happens when the layout or the scroller is
     * null.
     */
    private void continueFling() {
        View layout = (View) this.secondArg;
        if (layout != null) {
            FlingController flingController = (FlingController) this.owner;

            if (flingController.scroller != null) {
                // While the scroller is still moving, the header offset is set to its current Y
                // position.
                if (flingController.scroller.computeScrollOffset()) {
                    CoordinatorLayout coordinatorLayout3 = (CoordinatorLayout) this.firstArg;
                    int y = flingController.scroller.getCurrY();
                    int finalY = y;
                    flingController.setHeaderOffset(coordinatorLayout3, layout, finalY);
                    // Hands this same runnable to postOnAnimation with the layout, so the next
                    // step runs on a later frame and the chain continues until computeScrollOffset
                    // returns false.
                    PhotoViewerDialog.postOnAnimation(layout, this);
                } else {
                    // Once the scroller has finished, the fling controller is used as the app-bar
                    // behavior for its O step, and the layout's e and f are applied only when its
                    // l flag is set.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.firstArg;
                    AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) flingController;
                    baseBehavior.getClass();
                    AppBarLayout appBarLayout4 = (AppBarLayout) layout;
                    baseBehavior.O(coordinatorLayout, appBarLayout4);
                    if (appBarLayout4.l) {
                        appBarLayout4.e(appBarLayout4.f(AppBarLayout.BaseBehavior.L(coordinatorLayout)));
                    }
                }
            }
        }
    }

    /**
     * Sends the report, then blocks for an exponential backoff delay capped at one hour.
     */
    private void sleepForBackoff() {
        BackoffPolicy policy = (BackoffPolicy) this.owner;
        CrashReport report = (CrashReport) this.firstArg;
        policy.send(report, (ExceptionHolder) this.secondArg);
        ((AtomicInteger) policy.state.attempts).set(0);
        // The delay is 60000 / rate milliseconds scaled by base raised to retryExponent(), e.g.
        // rate 1, base 2 and exponent 3 give 8 x 60000 = 480000 ms, logged as 480.00 s; larger
        // results are cut to 3600000 ms.
        double baseDelay = 60000.0 / policy.rate;
        double exponent = policy.retryExponent();
        double delayMillis = Math.min(3.6E06, Math.pow(policy.base, exponent) * baseDelay);
        String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delayMillis / 1000.0))
                + " s for report: " + report.id;
        // Level 3 is Log.DEBUG, so the message is built every time but written only when debug
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        try {
            Thread.sleep((long) delayMillis);
        } catch (InterruptedException interrupted) {
        }
    }

    /**
     * Shows the fallback image on the target when one is configured, then always reports the
     * failure to the dispatcher with the target's current drawable and a kind-19 error callback.
     */
    private final void applyIcon() {
        ImageBinding critic = (ImageBinding) this.owner;

        ImageLoadOptions ILO = critic.options;
        // A fallback counts as configured when either the drawable is non-null or the resource id
        // is non-zero.
        boolean hasImage = ILO.fallbackDrawable != null || ILO.fallbackResId != 0;
        DrawableSetter target = critic.target;
        Drawable setup = ILO.fallbackDrawable;
        if (hasImage) {
            Resources r = critic.environment.resources;
            int i2 = ILO.fallbackResId;
            // A non-zero resource id wins over the stored drawable, e.g. both set gives the
            // drawable loaded from resources.
            Drawable drawable = i2 != 0 ? r.getDrawable(i2) : setup;
            target.setDrawable(drawable);
        }
        critic.dispatcher.deliverError(critic.request, critic.target.getDrawable(),
                new ErrorCallback(19, (ErrorReport) this.firstArg, (Throwable) this.secondArg));
    }

    /**
     * Moves the registry's view at index 1 so its centre sits on the tapped point, then passes the
     * point to every listener in the camera view's r list.
     */
    private final void animateTapPoint() {
        ViewModelProvider tapEvent = (ViewModelProvider) this.owner;

        ViewRegistry registry = ((CameraView) tapEvent.cameraView).y_2;
        PointF point = (PointF) this.firstArg;

        PointF[] points = new PointF[1];
        points[0] = point;
        int mode = 1;
        View view = (View) registry.views.get(mode);
        if (view != null) {
            view.clearAnimation();
            // Half the width is found with integer division before subtracting, e.g. point x 200
            // and width 61 give 200 - 30 = 170.
            int x = (int) (point.x - (view.getWidth() / 2));
            int w = x;
            view.setTranslationX(w);
            int y = (int) (point.y - (view.getHeight() / 2));
            int h = y;
            view.setTranslationY(h);
        }
        ((CameraView) tapEvent.cameraView).getClass();
        Iterator listeners = ((CameraView) tapEvent.cameraView).r.iterator();
        while (listeners.hasNext()) {
            PointListener stub = (PointListener) listeners.next();
            stub.onPoint(point);
        }
    }

    /**
     * Changes the flash mode on the preview request; outside preview mode it only refreshes the
     * preview, while in preview mode it first sends one capture with flash OFF and then restores
     * the requested mode.
     */
    private final void captureStillImage() {
        CameraSession encoderA = (CameraSession) this.owner;

        CameraSession captureB = encoderA;
        CaptureRequest.Builder _params = encoderA.previewBuilder;
        FlashMode firstLevel = (FlashMode) this.firstArg;

        // The boolean from applyFlash decides whether the non-preview path calls updatePreview at
        // all.
        boolean captured = encoderA.applyFlash(_params, firstLevel);
        boolean preview = captureB.stateHolder.current == CaptureMode.PREVIEW;
        if (!preview) {
            if (captured) {
                captureB.updatePreview();
            }
            return;
        }
        // Flash is forced OFF and one request is captured before the mode changes, so the new mode
        // only takes effect after that capture.
        captureB.flash = FlashMode.OFF;
        captureB.applyFlash(captureB.previewBuilder, firstLevel);
        try {
            captureB.captureSession.capture(captureB.previewBuilder.build(), null, null);
        } catch (CameraAccessException exc) {
            captureB.getClass();
            throw CameraSession.createCameraException(exc);
        }
        // The target mode from secondArg is applied afterwards and the preview request is
        // refreshed with it.
        captureB.flash = (FlashMode) this.secondArg;
        captureB.applyFlash(captureB.previewBuilder, firstLevel);
        captureB.updatePreview();
    }

    /**
     * Tries to apply the requested camera state; on success the settings are pushed, otherwise the
     * current state is set to the fallback state in secondArg without pushing settings.
     */
    private final void applyCameraState() {
        CameraManager manager = (CameraManager) this.owner;
        if (manager.applyState((CameraState) this.firstArg)) {
            manager.applySettings();
        } else {
            manager.currentState = (CameraState) this.secondArg;
        }
    }

    /**
     * Fills the snapshot result with the output file and the manager's size, duration, bit-rate,
     * codec and audio settings, then starts the video snapshot at the size returned by getSize(4).
     */
    private final void takeVideoSnapshot() {
        Logger log = ChatFragment.LOG;
        Object[] objects = new Object[3];
        objects[0] = "takeVideoSnapshot:";
        objects[1] = "running. isTakingVideo:";
        CameraManager options = (CameraManager) this.owner;
        VideoRecorder recorder = options.videoRecorder;
        // The log records whether a recorder exists and is recording at this moment; it does not
        // stop the snapshot from starting.
        objects[2] = recorder != null && recorder.isRecording();
        log.log(1, objects);
        SnapshotResult builder = (SnapshotResult) this.firstArg;
        File file = (File) this.secondArg;
        builder.file = file;
        // Marks the result as a snapshot before the manager's limits are copied in.
        builder.isSnapshot = true;
        builder.maxSize = options.maxVideoSize;
        builder.maxDuration = options.maxVideoDuration;
        Location location = options.location;
        builder.getClass();
        CameraState state = options.currentState;
        builder.getClass();
        builder.videoBitRate = options.videoBitRate;
        builder.audioBitRate = options.audioBitRate;
        builder.videoCodec = options.videoCodec;
        builder.audioCodec = options.audioCodec;
        builder.audioMode = options.audioMode;
        SizePair pair = options.getSize(4);
        options.onTakeVideoSnapshot(builder, SizeUtils.of(pair.width, pair.height));
    }

    /**
     * Runs one pooled task entry: the entry's action produces a Task whose completion is routed to
     * a kind-25 callback on the executor in secondArg.
     */
    private final void executeTask() {
        try {
            TaskPool.LOG.log(1, ((TaskEntry) this.firstArg).name.toUpperCase(), "- Executing.");
            // Any exception from the action, including a failed cast of its result to Task, goes
            // to the catch block below.
            Task queue = (Task) ((TaskEntry) this.firstArg).action.call();

            Task receive = queue;
            TaskExecutor channel = (TaskExecutor) this.secondArg;

            // The callback carries this dispatcher, so the completion handler can reach the entry
            // and the pool through its slots.
            TaskCallback cb = new TaskCallback(25, (Object) this);
            // An already complete task is posted straight to the executor as a kind-7
            // ActionRunnable; a pending one gets the callback as a completion listener on the
            // executor's own executor, so both paths run it there.
            if (receive.isComplete()) {
                channel.post(new ActionRunnable(cb, receive, 7));
            } else {
                receive.addOnCompleteListener(channel.executor, cb);
            }
        } catch (Exception exception) {

            // On failure the error is logged under the upper-cased entry name, the entry's
            // completion fails with it, and the entry is removed from the pool.
            Exception error = exception;
            TaskPool.LOG.log(1, ((TaskEntry) this.firstArg).name.toUpperCase(), "- Finished with ERROR.", error);
            // Only entries flagged to dispatch exceptions forward the error to the fragment's
            // handleException, reached through the pool's stats callback.
            if (((TaskEntry) this.firstArg).dispatchExceptions) {
                StatsHolder i = ((TaskPool) this.owner).callback;
                String code = ((TaskEntry) this.firstArg).name;
                StatsCallback request = (StatsCallback) i;
                ChatFragment.handleException((ChatFragment) request.engine, error, false);
            }
            ((TaskEntry) this.firstArg).completion.fail(error);
            // Removal happens under the pool's lock, so it does not race with other code that
            // holds the same lock while it changes the pool's entries.
            synchronized (((TaskPool) this.owner).lock) {
                TaskPool.remove((TaskPool) this.owner, (TaskEntry) this.firstArg);
            }
        }
    }
}
