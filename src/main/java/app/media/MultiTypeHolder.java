/*
 * One class packs many small callback roles. The int tag picks a branch where one interface method
 * serves several roles, and target holds the object that role works on. Each constructor fixes tag
 * and target for one role, and each method casts target to the type its role expects, so a method
 * called on an instance built for another role throws ClassCastException. The tag 21 latch is
 * counted down by onSuccess, onFailure and onCanceled, so any task outcome releases a waiter.
 */
package app.media;

import accessibility.ViewCommand;

import analytics.EventReceiver;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import appsupport.ProfileLog;

import breadcrumbs.BreadcrumbSource;

import camera.CameraHost;

import camerakit.CameraLog;
import camerakit.CameraSpecs;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.otaliastudios.cameraview.CameraView;
import com.yalantis.ucrop.UCropActivity;

import config.Settings;

import crashlog.BreadcrumbHandler;
import crashlog.BreadcrumbTask;
import crashlog.CrashController;
import crashlog.CrashCore;

import emoji.FontHelper;

import engine.Engine;

import factories.ObjectFactory;

import fonts.FontQuery;

import glue.CameraDispatcher;
import glue.ConfigBuilder;
import glue.ConfigValueBuilder;

import holders.PairHolder;

import hooks.Hook;

import inject.InstanceProvider;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.x_2;

import listeners.ValueSource;

import loaders.BytesConverter;
import loaders.BytesLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ModelLoader;
import loaders.ResourceLoader;
import loaders.UriFetcherFactory;

import models.DefaultModel;

import org.json.JSONException;
import org.json.JSONObject;

import pager.PagerAccessibility;

import platform.InstantApps;

import profiles.DiagnosticsListener;

import providers.ValueProvider;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import registry.SharedInstances;

import scheduling.ConfigFlag;
import scheduling.ConfigValue;
import scheduling.SchedulerConfig;

import shared.SwitchRunnable;

import signals.Signal;

import sizing.SizeSpec;

import snackbar.BottomBar;

import splits.SplitFileStore;

import suppliers.InstanceSupplier;

import taskapi.CancelListener;
import taskapi.FailureListener;
import taskapi.PendingTask;
import taskapi.SuccessListener;
import taskapi.SuccessStep;

import tasks.SuccessCallback;

import taskutil.TaskResults;

import app.timing.TimeSource;

import transport.Priority;

import viewcompat.ContentBuilderApi31;
import viewcompat.ContentBuilderLegacy;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.LayoutDirections;
import viewcompat.ViewSupport;

import vn.fenmelio.velsaren.VelsaRenApplication;

import work.WorkHandle;

public final class MultiTypeHolder implements InstanceSupplier, ViewCommand, DiagnosticsListener, UriFetcherFactory,
        BytesConverter, LoaderFactory, DataRewinder, SizeSpec, ValueSource, InsetsListener, SuccessCallback,
        EventReceiver, BreadcrumbSource, SuccessListener, FailureListener, CancelListener, SuccessStep, Hook,
        ObjectFactory, InstanceProvider, Action {
    /**
     * Chooses the branch in onSuccess (19), provide (8), perform (7) and buildLoader (10); any
     * other value takes that method's default branch.
     */
    public int tag;
    /**
     * Not final: registerBreadcrumbHandler replaces it, and onEvent reads whatever was stored
     * last.
     */
    public Object target;

    public MultiTypeHolder(int i, Object object) {
        this.tag = i;
        this.target = object;
    }

    /**
     * Copies each bundle key and value into a parameters object, so a bundle item=shoe with name
     * view gives {"name":"view","parameters":{"item":"shoe"}}. JSONObject.put throws JSONException
     * for values it rejects, such as a NaN double.
     */
    public static String buildEventJson(Bundle params, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for(Object key: params.keySet()) {
            parameters.put(((String)key), params.get(((String)key)));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Copies the bottom, left and right system window insets into the BottomBar and then has it
     * recompute its margins. The top inset is not used, and the insets are returned as given.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        ((BottomBar)this.target).extraBottomInset = insets.getSystemWindowInsetBottom();
        ((BottomBar)this.target).extraLeftInset = insets.getSystemWindowInsetLeft();
        ((BottomBar)this.target).extraRightInset = insets.getSystemWindowInsetRight();
        ((BottomBar)this.target).updateMargins();
        return insets;
    }

    @Override
    public final void onSuccess(Object result) {
        // Tag 19 prunes stale split files against the listed names; every other tag just counts
        // down the latch.
        switch(this.tag) {
            case 19: {
                SplitFileStore store = (SplitFileStore)this.target;
                List names = (List)result;
                int version = store.versionSource.getVersion();
                // A file is deleted only if its name is missing from the result and its stored
                // version differs from the current one. With names [a] and version 3, file b at
                // version 2 is deleted, while b at version 3 and a at any version are kept.
                for(File file: store.listFiles()) {
                    if(!names.contains(file.getName()) && SplitFileStore.readVersion(file, true) != version) {
                        SplitFileStore.deleteFile(file);
                    }
                }
                return;
            }
            default: {
                ((CountDownLatch)this.target).countDown();
                return;
            }
        }
    }

    @Override
    public final Object provide() {
        // Tag 8 builds a WorkHandle from the pair's Engine and Settings; every other tag returns a
        // new DefaultModel on each call.
        switch(this.tag) {
            case 8: {
                PairHolder holder = (PairHolder)this.target;
                return new WorkHandle((Engine)holder.first, (Settings)holder.second);
            }
            default: {
                return new DefaultModel();
            }
        }
    }

    @Override
    public final boolean perform(View view) {
        switch(this.tag) {
            case 7: {
                ViewPager2 pager = (ViewPager2)view;
                PagerAccessibility accessibility = (PagerAccessibility)this.target;
                // Pages one item back from the view's current item, so 3 becomes 2, with smooth
                // scrolling. When user input is disabled nothing moves, but true is still
                // returned.
                int item = pager.getCurrentItem() - 1;
                ViewPager2 viewPager = accessibility.viewPager;
                if(viewPager.isUserInputEnabled()) {
                    viewPager.setCurrentItem(item, true);
                }
                return true;
            }
            default: {
                // Swipe-dismiss role. Returns false when the behavior won't dismiss this view.
                // Otherwise the view is shifted a full width off screen, hidden, and reported to
                // the listener if one is set.
                SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.target;
                if(!behavior.canSwipeDismissView(view)) {
                    return false;
                }
                WeakHashMap viewMap = ViewSupport.viewMap;
                boolean rtl = LayoutDirections.getLayoutDirection(view) == 1;
                int direction = LibraryFields.intField(behavior, "swipeDirection");
                // Swipe direction 0 under right-to-left layout (direction 1) or swipe direction 1
                // under left-to-right slides left; every other case slides right. For example,
                // direction 1, LTR and width 300 give an offset of -300.
                boolean dismissToLeft = direction == 0 && rtl || direction == 1 && !rtl;
                int width = view.getWidth();
                ViewSupport.offsetLeftAndRight(view, dismissToLeft ? -width : width);
                view.setAlpha(0.0F);
                SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
                if(listener != null) {
                    listener.onDismiss(view);
                }
                return true;
            }
        }
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final Object rewindAndGet() {
        ((Buffer)((ByteBuffer)this.target)).position(0);
        return (ByteBuffer)this.target;
    }

    @Override
    public final Object get() {
        // Builds a SchedulerConfig from the provider's clock and one ConfigValue per priority:
        // delta 30000 ms for DEFAULT, 1000 ms for HIGHEST, and 86400000 ms (24*60*60*1000, one
        // day) for VERY_LOW. Each priority has a one-day maxDelay.
        TimeSource clock = (TimeSource)((ValueProvider)this.target).get();
        ConfigBuilder builder = new ConfigBuilder(7);
        Priority defaultPriority = Priority.DEFAULT;
        ConfigValueBuilder defaultBuilder = new ConfigValueBuilder(5);
        Set defaultFlags = Collections.emptySet();
        if(defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        ConfigValue defaultValue = defaultBuilder.build();
        ((Map)builder.values).put(defaultPriority, defaultValue);
        Priority highestPriority = Priority.HIGHEST;
        ConfigValueBuilder highestBuilder = new ConfigValueBuilder(5);
        Set highestFlags = Collections.emptySet();
        if(highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delta = 1000L;
        highestBuilder.maxDelay = 86400000L;
        ConfigValue highestValue = highestBuilder.build();
        ((Map)builder.values).put(highestPriority, highestValue);
        Priority veryLowPriority = Priority.VERY_LOW;
        ConfigValueBuilder veryLowBuilder = new ConfigValueBuilder(5);
        Set emptyFlags = Collections.emptySet();
        if(emptyFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = emptyFlags;
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        ConfigFlag[] idleFlags = {ConfigFlag.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if(veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces the empty flag set given to VERY_LOW above with an unmodifiable set holding
        // only DEVICE_IDLE.
        veryLowBuilder.flags = veryLowFlags;
        ConfigValue veryLowValue = veryLowBuilder.build();
        ((Map)builder.values).put(veryLowPriority, veryLowValue);
        builder.clock = clock;
        // The clock is stored before this check, but a null clock still throws before any config
        // is built.
        if(clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Passes only when the map has at least as many keys as Priority has constants. Three are
        // put here, so adding a Priority constant without configuring it makes this throw.
        if(((Map)builder.values).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map values = (Map)builder.values;
        // The builder gets a fresh map, so the map handed to SchedulerConfig is not shared with
        // later use of the builder.
        builder.values = new HashMap<>();
        TimeSource builtClock = (TimeSource)builder.clock;
        return new SchedulerConfig(builtClock, values);
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton)this.target).getMeasuredHeight();
    }

    @Override
    public final int getPaddingEnd() {
        return LibraryFields.intField(this.target, "extendedPaddingEnd");
    }

    @Override
    public final int getPaddingStart() {
        return LibraryFields.intField(this.target, "extendedPaddingStart");
    }

    @Override
    public final int getWidth() {
        // Measured width less both collapsed paddings, plus the extended start and end paddings,
        // e.g. 200 - 2*16 + 12 + 20 = 200.
        return ((ExtendedFloatingActionButton)this.target).getMeasuredWidth() - LibraryFields.callInt(this.target, "getCollapsedPadding") * 2 + LibraryFields.intField(this.target, "extendedPaddingStart") + LibraryFields.intField(this.target, "extendedPaddingEnd");
    }

    @Override
    public final ModelLoader buildLoader(LoaderRegistry registry) {
        // Tag 10 loads resources through a Uri-to-AssetFileDescriptor loader taken from the
        // registry. Other tags use a BytesLoader with this object as converter, whose convert
        // wraps bytes in a ByteBuffer.
        switch(this.tag) {
            case 10: {
                return new ResourceLoader((Resources)this.target, registry.build(Uri.class, AssetFileDescriptor.class));
            }
            default: {
                return new BytesLoader(this);
            }
        }
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        this.target = handler;
        // Level 3 is Log.DEBUG, so the confirmation is logged only when debug logging is enabled
        // for the tag.
        if(Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void onEvent(Bundle params, String name) {
        BreadcrumbHandler handler = (BreadcrumbHandler)this.target;
        // With no handler stored, the event is dropped.
        if(handler != null) {
            try {
                // The breadcrumb is "$A$:" plus the event JSON, stamped with milliseconds since
                // the core's startTime. It is written by a task on the controller's executor
                // rather than on the calling thread. A serialization failure only logs a warning.
                String breadcrumb = "$A$:" + buildEventJson(params, name);
                CrashCore core = handler.core;
                long timestamp = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                BreadcrumbTask task = new BreadcrumbTask(controller, timestamp, breadcrumb);
                controller.executor.submit(task);
            } catch(JSONException exception) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Each provider signature becomes a byte array in one list. That list is the single
     * certificate set of a font query for the provider's authority and package, with the fixed
     * query emojicompat-emoji-font.
     */
    public final FontQuery buildFontRequest(ProviderInfo info, PackageManager manager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((FontHelper)this.target).getSignatures(manager, packageName);
        ArrayList list = new ArrayList<>();
        for(Signature signature: signatures) {
            list.add(signature.toByteArray());
        }
        List certificates = Collections.singletonList(list);
        return new FontQuery(authority, packageName, certificates, "emojicompat-emoji-font");
    }

    public final CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Reads the label from the ApplicationInfo fetched with flags 0; PackageManager throws
        // NameNotFoundException for a package that is not installed.
        return ((Context)this.target).getPackageManager().getApplicationLabel(((Context)this.target).getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final boolean isCallerInstantApp() {
        // A call from this app's own uid is answered from the stored context. Otherwise, when
        // x_2.k() is true, the caller's package name is checked with PackageManager.isInstantApp.
        // An unknown uid, or a false x_2.k(), gives false.
        if(Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp((Context)this.target);
        }
        if(x_2.k()) {
            String nameForUid = ((Context)this.target).getPackageManager().getNameForUid(Binder.getCallingUid());
            if(nameForUid != null) {
                return ((Context)this.target).getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    public final void setAngleText(float angle) {
        TextView textView = ((UCropActivity)this.target).mTextViewRotateAngle;
        if(textView != null) {
            // Shows one decimal and a degree sign in the default locale, so 12.345 shows as 12.3°
            // in English and 12,3° in German. Nothing is shown while the view is null.
            textView.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(angle)));
        }
    }

    @Override
    public final PendingTask then(Object object) {
        // Null options fail the chain. Otherwise the opened event is logged and posted to the
        // camera view's thread, and an already completed task is returned without waiting for the
        // posted runnable.
        CameraSpecs options = (CameraSpecs)object;
        if(options == null) {
            throw new RuntimeException("Null options!");
        }
        CameraDispatcher dispatcher = ((CameraHost)this.target).dispatcher;
        dispatcher.logger.log(1, "dispatchOnCameraOpened", options);
        dispatcher.cameraView.post(new SwitchRunnable(dispatcher, options, 25));
        return TaskResults.forResult(null);
    }

    public final void setScaleText(float scale) {
        TextView textView = ((UCropActivity)this.target).mTextViewScalePercent;
        if(textView != null) {
            // Shows a truncated percentage: 1.257 gives 125.7, which the cast turns into 125,
            // shown as 125%.
            textView.setText(String.format(Locale.getDefault(), "%d%%", Integer.valueOf((int)(scale * 100.0F))));
        }
    }

    public MultiTypeHolder(com.google.android.material.datepicker.f_2 picker) {
        this.tag = 18;
    }

    public MultiTypeHolder(Set set) {
        this.tag = 0;
        this.target = new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();
        if(iterator.hasNext()) {
            com.google.android.material.datepicker.f_2.y(iterator.next());
            throw null;
        }
    }

    public MultiTypeHolder(VelsaRenApplication app) {
        this.tag = 28;
        this.target = app;
    }

    /**
     * Tag-only roles: 20 leaves target null, 21 creates the count-1 latch, 22 uses
     * SharedInstances.DEFAULT, and any other tag gets an empty ArrayDeque.
     */
    public MultiTypeHolder(int i) {
        this.tag = i;
        switch(i) {
            case 20: {
                return;
            }
            case 21: {
                this.target = new CountDownLatch(1);
                return;
            }
            case 22: {
                this.target = SharedInstances.DEFAULT;
                return;
            }
            default: {
                this.target = new ArrayDeque<>();
                return;
            }
        }
    }

    public MultiTypeHolder() {
        this.tag = 5;
        this.target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d() : new androidx.emoji2.text.c_2();
    }

    public MultiTypeHolder(Object object) {
        // Same role as tag 21: a fresh latch with a count of 1.
        this(21);
    }

    public MultiTypeHolder(ClipData data, int i) {
        this.tag = 4;
        // Android 12 (API 31, S) and later use ContentBuilderApi31; earlier releases use
        // ContentBuilderLegacy. Both are built from the same clip and int.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.target = new ContentBuilderApi31(data, i);
        } else {
            this.target = new ContentBuilderLegacy(data, i);
        }
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final void onDiagnosticReceived() {
        ProfileLog.LOGGER.onDiagnosticReceived();
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        // Forwards the result to ProfileLog first, then sets it as the receiver's result code.
        ProfileLog.LOGGER.onResultReceived(code, data);
        ((ProfileInstallReceiver)this.target).setResultCode(code);
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {
        return new StreamLocalUriFetcher(((ContentResolver)this.target), uri);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch)this.target).countDown();
    }

    /**
     * Takes the flags before the package name, the reverse of PackageManager's order, and throws
     * NameNotFoundException when the package is absent.
     */
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context)this.target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context)this.target).getPackageManager().getPackageInfo(packageName, flags);
    }

    @Override
    public final void run() throws Exception {
        ((Consumer)this.target).accept(Signal.DONE);
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array: position starts at 0, the limit is bytes.length, and
        // later writes to bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }
}
