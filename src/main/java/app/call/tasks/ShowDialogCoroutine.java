/*
 * A coroutine body that shows a MissedCallDialog on the activity held by the application's
 * lifecycle callbacks. The dialog gets the two numbers from the stored pair. create copies both
 * fields into a fresh instance for each run, and invoke runs that copy's body once. The body never
 * suspends, and if no activity or fragment manager is available it does nothing.
 */
package app.call.tasks;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.click.BaseActivity;
import app.core.ResultUnwrapper;
import app.ui.dialog.MissedCallDialog;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import vn.fenmelio.velsaren.VelsaRenApplication;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelsaRenApplication application;
    /**
     * Both members must be Numbers. They are converted to ints and passed first and second to the
     * dialog factory.
     */
    public final Pair dialogSize;

    public ShowDialogCoroutine(VelsaRenApplication velsaRenApplication, Pair pair, Continuation continuation) {
        super(2, continuation);
        this.application = velsaRenApplication;
        this.dialogSize = pair;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine machinery calls this to get a new instance bound to the given
        // continuation, with the same application and pair.
        return new ShowDialogCoroutine(this.application, this.dialogSize, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ShowDialogCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure, this rethrows it before any UI work is done.
        ResultUnwrapper.throwOnFailure(obj);
        VelsaRenApplication velsaRenApplication = this.application;
        FragmentManager fragmentManager = null;
        // The value in activityLifecycleCallbacks.b is cast to BaseActivity, and a value of
        // another type throws ClassCastException. A null value means no dialog is shown.
        FragmentActivity activity = (BaseActivity) velsaRenApplication.activityLifecycleCallbacks.b;
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            MissedCallDialog.Factory factory = MissedCallDialog.factory;
            Pair pair = this.dialogSize;
            // The dialog is shown with a null tag, so it cannot be found later by tag.
            factory.newInstance(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue()).show(fragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
