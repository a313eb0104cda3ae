// Library code that R8 merged into ActionRunnable: a second copy of the camera engine (cameraview Camera1/Camera2
// engines, GL/texture previews, filters), android-crop, Firebase events, RxJava, kotlinx-coroutines and PayMe SDK
// internals; the served libraries (PayMe: its stand-ins in stubs/java) hold the working copy. Nothing makes these
// kinds (callers make kinds 7, 27 and 29). Kept out of the build (excluded-sources.txt).
package camera.tasks;

import android.hardware.Camera;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.BaseBundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.fragment.app.FragmentManager;
import app.async.HandlerHolder;
import callbacks.OnceCallback;
import kotlin.jvm.internal.Intrinsics;
import controls.FlashMode;
import controls.FocusMode;
import app.core.ResultUnwrapper;
import core.Resumer;
import androidx.lifecycle.ViewModelProvider;
import errors.Failures;
import events.Event;
import events.EventHandler;
import events.EventSource;
import filters.Filter;
import app.homecare2.SingleArgFunction;
import app.click.TextureDrawer;
import lang.UnitValue;
import app.clipboard.PaymeController;
import payment.PaymentFragment;
import app.clipboard.WebBridgeFragment;
import preview.GlPreview;
import preview.PreviewBase;
import preview.RendererCallback;
import preview.TexturePreview;
import refs.MutableFlag;
import results.PaymentResult;
import results.ResultCallback;
import runtime.EmptyExecutionContext;
import runtime.ExecutionContext;
import runtime.Resumption;
import rx.BufferingObserver;
import rx.QueueItem;
import rx.SchedulingObserver;
import rx.SubscribeAction;
import rx.UpstreamObserver;
import sched.ScheduledTask;
import sched.TaskQueue;
import size.Ratio;
import streams.WindowStream;
import suspend.SuspendLambdaBase;
import tasks.ResultSource;
import wrappers.ContextualStart;
import wrappers.EmptyContextStart;
import com.otaliastudios.cameraview.CameraException;
import com.soundcloud.android.crop.CropImageActivity;
import java.util.Iterator;

/**
 * Runs one step picked by kind, with target and payload cast to what that kind expects, so a
 * mismatched type throws ClassCastException. Kinds without a case, such as 7, 8 or 14 to 18,
 * return without doing anything.
 */
final class ActionRunnableLibraryCopy
{
    public final void run()
    {
        // Only kind 26 uses this, as the value the started block is resumed with.
        UnitValue safeUnit = UnitValue.INSTANCE;
        // Each case ends in return or throw, so none falls through into the next.
        switch (kind)
        {
            // Parameters are read, changed and written back only when applyFlash reports a change,
            // so an unchanged mode costs no setParameters call.
            case 0:
            {
                Camera1Controller c1 = (Camera1Controller) this.target;
                // c1.camera must be set, or getParameters throws NullPointerException.
                Camera.Parameters p = c1.camera.getParameters();
                if (c1.applyFlash(p, (FlashMode) this.payload))
                    c1.camera.setParameters(p);
                return;
            }
            case 1:
            {
                // Same read, change and conditional write as kind 0, applied to the focus mode.
                Camera1Controller c1 = (Camera1Controller) this.target;
                Camera.Parameters p = c1.camera.getParameters();
                if (c1.applyFocusMode(p, (FocusMode) this.payload))
                    c1.camera.setParameters(p);
                return;
            }
            // A null location leaves any JPEG_GPS_LOCATION already set in the builder as it was.
            // The repeating request is re-issued either way.
            case 2:
            {
                Camera2Controller c2 = (Camera2Controller) this.target;
                // The builder is the controller's stored one, so a location set here stays in it
                // for requests it builds later.
                CaptureRequest.Builder b = c2.requestBuilder;
                // The location comes from the controller, not the payload, so it is whatever was
                // stored there before this ran.
                Location location = c2.location;
                if (location != null)
                    b.set(CaptureRequest.JPEG_GPS_LOCATION, location);
                c2.updateRepeatingRequest();
                return;
            }
            // The repeating request is re-issued only when the flash setting actually changed.
            case 3:
            {
                Camera2Controller c2 = (Camera2Controller) this.target;
                if (c2.applyFlash(c2.requestBuilder, (FlashMode) this.payload))
                    c2.updateRepeatingRequest();
                return;
            }
            case 4:
            {
                // Same as kind 3, for the focus mode.
                Camera2Controller c2 = (Camera2Controller) this.target;
                if (c2.applyFocusMode(c2.requestBuilder, (FocusMode) this.payload))
                    c2.updateRepeatingRequest();
                return;
            }
            // This kind always throws. The recorder is included in the message.
            case 5:
            {
                // The cast runs first, so a target that is not a Camera2Controller fails with
                // ClassCastException before the message is built.
                CameraController c2 = (Camera2Controller) this.target;
                throw new IllegalStateException("doTakeVideo called, but video recorder is not a Full2VideoRecorder! " + c2.recorder);
            }
            // CameraException reasons 1, 2 and 3 first tear the engine down with destroy(0,
            // false). Every CameraException then goes to the callback.
            case 6:
            {
                // The payload is the failure to handle, and the target is the engine.
                Throwable ob = (Throwable) this.payload;
                // Only CameraException counts as controlled; any other type, RuntimeException
                // included, takes the else branch.
                boolean controlled = ob instanceof CameraException;
                Object vc = this.target;
                if (controlled)
                {
                    CameraException e = (CameraException) ob;
                    int errorCode = e.reason;
                    // Reason 2 destroys and then dispatches, while reason 4 skips destroy and only
                    // dispatches.
                    boolean unrec = errorCode == 1 || errorCode == 2 || errorCode == 3;
                    if (unrec)
                    {
                        // Teardown comes before the callback, so the callback sees an engine
                        // already destroyed.
                        CameraEngine.logger.log(3, "EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                        ((CameraEngine) vc).destroy(0, false);
                    }
                    CameraEngine.logger.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.");
                    ((ViewModelProvider) ((CameraEngine) vc).callback).onCameraError(e);
                }
                else
                {
                    // Any other throwable destroys with true and is rethrown, wrapped in a
                    // RuntimeException unless it already is one, so it escapes run().
                    CameraEngine.logger.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).");
                    ((CameraEngine) vc).destroy(0, true);
                    CameraEngine.logger.log(3, "EXCEPTION:", "Unexpected error! Throwing.");
                    // An Error or a checked exception is wrapped, while an IllegalStateException
                    // is rethrown as it is.
                    throw ob instanceof RuntimeException ? (RuntimeException) ob : new RuntimeException(ob);
                }
                // Reached only for a CameraException, since the other path always throws.
                return;
            }
            // The root view is detached only when its parent is a ViewGroup. The source is
            // completed with null after removal, so waiters resume once the view is gone.
            case 9:
            {
                PreviewBase preview = (PreviewBase) this.target;
                View v = preview.rootView();
                ViewParent parent = v.getParent();
                if (parent instanceof ViewGroup)
                {
                    ViewGroup parentGroup = (ViewGroup) parent;
                    parentGroup.removeView(v);
                }
                ResultSource source = (ResultSource) this.payload;
                // Setting the result completes the source carried by the payload, and null is the
                // value its waiters receive.
                source.setResult(null);
                return;
            }
            // Registers first, then replays current state. The texture id goes out only once a
            // drawer exists, and the current filter always goes out, so a late callback starts in
            // step.
            case 10:
            {
                GlPreview viewListen = (GlPreview) this.target;
                RendererCallback listener = (RendererCallback) this.payload;
                // frameCallbacks keeps every listener, so kind 11 later notifies this one too.
                viewListen.frameCallbacks.add(listener);
                TextureDrawer drawer = viewListen.textureDrawer;
                if (drawer != null)
                    listener.onTextureCreated(drawer.texture.id);
                listener.onFilterChanged(viewListen.currentFilter);
                return;
            }
            // With no drawer yet, the filter is not stored on one here, but every registered
            // callback is still told of it.
            case 11:
            {
                GlPreview glPreview = (GlPreview) this.target;
                Filter filter = (Filter) this.payload;
                TextureDrawer drawer = glPreview.textureDrawer;
                if (drawer != null)
                    drawer.filter = filter;
                Iterator iterator = glPreview.frameCallbacks.iterator();
                while (iterator.hasNext())
                {
                    RendererCallback callback = (RendererCallback) iterator.next();
                    callback.onFilterChanged(filter);
                }
                return;
            }
            case 12:
            {
                TexturePreview right = (TexturePreview) this.target;
                // The scaling code never reads the payload f; it is only handed on at the end.
                Object f = this.payload;
                // A zero input or output dimension skips scaling entirely. The payload call at the
                // end of both branches still runs.
                if (right.outputHeight != 0 && right.outputWidth != 0 && right.inputHeight != 0 && right.inputWidth != 0)
                {
                    // Both ratios come from a width and a height, so scaling compares shapes, not
                    // sizes.
                    Ratio inputRatio = Ratio.of(right.inputWidth, right.inputHeight);
                    Ratio viewRatio = Ratio.of(right.outputWidth, right.outputHeight);
                    float after;
                    float before;
                    // The larger ratio is divided by the smaller. For ratio values 1.333 and 1.0,
                    // scaleY becomes 1.333 and scaleX stays 1. The other way round, scaleX becomes
                    // 1.333. Note that before goes to X and after goes to Y.
                    if (inputRatio.value() >= viewRatio.value())
                    {
                        // With ratio values 1.5 and 1.2, after is 1.25 and before is 1. For
                        // positive ratios both scales stay at least 1, so the view is only ever
                        // enlarged.
                        after = inputRatio.value() / viewRatio.value();
                        before = 1;
                    }
                    else
                    {
                        // With ratio values 1.0 and 1.5, before is 1.5 and after is 1.
                        before = viewRatio.value() / inputRatio.value();
                        after = 1;
                    }
                    ((TextureView) right.view).setScaleX(before);
                    ((TextureView) right.view).setScaleY(after);
                    // Scales up to 1.02 count as no crop, so rounding-level differences under 2%
                    // do not set cropping.
                    right.cropping = before > 1.02F || after > 1.02F;
                    PreviewBase.LOG.log(1, "crop:", "applied scaleX=", before);
                    PreviewBase.LOG.log(1, "crop:", "applied scaleY=", after);
                    com.google.android.material.datepicker.f_2.y(f);
                }
                else
                    com.google.android.material.datepicker.f_2.y(f);
                return;
            }
            // a() is called only when the scale is exactly 1.0. The latch is counted down in every
            // case, so the waiting thread is always released.
            case 13:
            {
                // The crop activity is reached through the PictureControl's activity field.
                PictureControl left = (PictureControl) this.target;
                // The comparison is exact, so a scale of 1.0001 skips a() but still releases the
                // latch.
                if (((CropImageActivity) left.activity).m.getScale() == 1.0F)
                    ((CropImageActivity) left.activity).m.a();
                ((CountDownLatch) this.payload).countDown();
                return;
            }
            case 19:
            {
                // The target is cast both as source and as handler, so it must implement
                // EventHandler too.
                EventSource source = (EventSource) this.target;
                Event event = (Event) this.payload;
                ((EventHandler) source).handle(event);
                return;
            }
            // The worker is disposed in finally, so it is released even if onError throws.
            case 20:
            {
                // The error is the payload, and the observer's worker ends with this delivery.
                Object observer = this.target;
                try
                {
                    ((SchedulingObserver) observer).downstream.onError((Throwable) this.payload);
                }
                finally
                {
                    ((SchedulingObserver) observer).worker.dispose();
                }
                return;
            }
            case 21:
            {
                SchedulingObserver observer = (SchedulingObserver) this.target;
                Object obj = this.payload;
                // Unlike kind 20, the worker is kept, so later items can still be delivered.
                observer.downstream.onNext(obj);
                return;
            }
            case 22:
            {
                // The target supplies the source, and the payload is the observer it is subscribed
                // with.
                SubscribeAction d = (SubscribeAction) this.target;
                UpstreamObserver parent = (UpstreamObserver) this.payload;
                // Subscription happens on whatever thread runs this task, so scheduling the task
                // chooses the thread that subscribes upstream.
                d.source.subscribe(parent);
                return;
            }
            // The item is queued before tryEnter, so it is not lost when entry fails. drainLoop
            // runs only for the caller that gets in.
            case 23:
            {
                BufferingObserver m = (BufferingObserver) this.target;
                WindowStream window = (WindowStream) this.payload;
                QueueItem item = new QueueItem(window, false);
                m.queue.offer(item);
                if (m.tryEnter())
                    m.drainLoop();
                return;
            }
            // Marks the task disposed before taking it out of the queue.
            case 24:
            {
                ScheduledTask task = (ScheduledTask) this.payload;
                TaskQueue queue = (TaskQueue) this.target;
                // The flag is set on the task object itself, so any other holder of that object
                // still sees it disposed after removal.
                task.disposed = true;
                queue.tasks.remove(task);
                return;
            }
            case 25:
            {
                // The payload is cast to two coroutine types and given the target holder.
                kotlinx.coroutines.i_2 continuation = (kotlinx.coroutines.i_2) this.payload;
                HandlerHolder hh = (HandlerHolder) this.target;
                ((kotlinx.coroutines.j_2) continuation).x(hh);
                return;
            }
            // Nothing runs unless ctx.z() is true. Suspend lambdas build their own start through
            // create. Other blocks are wrapped, with a separate wrapper when the context is the
            // empty one. A failure goes to Failures.deliver, and throw null follows if that
            // returns.
            case 26:
            {
                kotlinx.coroutines.selects.c_2 ctx = (kotlinx.coroutines.selects.c_2) this.payload;
                // When ctx.z() is false the block is dropped and run returns normally.
                if (ctx.z())
                {
                    SingleArgFunction block = (SingleArgFunction) this.target;
                    try
                    {
                        // A null block fails here with the receiver name in the message. This
                        // happens inside the try, so it also reaches Failures.deliver.
                        Intrinsics.checkNotNullParameter(block, "<this>");
                        Resumption start;
                        if (block instanceof SuspendLambdaBase)
                            start = ((SuspendLambdaBase) block).create(ctx);
                        else
                        {
                            // Only plain blocks read the context. The comparison is by identity
                            // with EmptyExecutionContext.INSTANCE, and every other context takes
                            // ContextualStart.
                            ExecutionContext context = ctx.getContext();
                            start = context == EmptyExecutionContext.INSTANCE ?
                                    new EmptyContextStart(block, ctx) :
                                    new ContextualStart(ctx, context, block);
                        }
                        // The intercepted start is resumed with the unit value held in safeUnit.
                        Resumer.resumeCancellable(ResultUnwrapper.intercepted(start), safeUnit, null);
                    }
                    catch (Throwable ex)
                    {
                        Failures.deliver(ctx, ex);
                        // throw null raises a NullPointerException, so run never returns normally
                        // after a failure.
                        throw null;
                    }
                }
                return;
            }
            case 28:
            {
                // A missing bundle or payCode leaves string null, which checkNotNull rejects. An
                // unset fragmentManager fails earlier, before the result is read.
                Object callback = this.payload;
                new WebBridgeFragment();
                // The payload's fragment must be a PaymentFragment, and its arguments supply
                // payCode.
                BaseBundle bundle = ((PaymentFragment) ((ResultCallback) callback).fragment).getArguments();
                String string = null;
                if (bundle != null)
                    string = bundle.getString("payCode");
                // The controller's static fragmentManager must have been set before this kind
                // runs.
                FragmentManager fragmentManager = PaymeController.fragmentManager;
                if (fragmentManager == null)
                {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                PaymentResult result = (PaymentResult) this.target;
                // A null result fails only after fragmentManager was found.
                Intrinsics.checkNotNullParameter(result, "result");
                // The response's json is passed on as text, paired with payCode.
                String json = result.response.json.toString();
                Intrinsics.checkNotNull(string);
                PaymeController.show(fragmentManager, json, string);
                return;
            }
        }
    }
}
