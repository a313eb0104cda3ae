/*
 * No-argument callback that dismisses the stored dialog. Unless skipMain is set, it then starts
 * the activity built by MainActivity.Companion.newFocusHomeIntent from the owner's activity with
 * true.
 */
package app.marketplace.call;

import android.content.Context;

import app.ui.dialog.NotifyDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import vn.fenmelio.velsaren.view.activity.MainActivity;

public final class DismissAndOpenMain extends Lambda
    implements Function0 {

    public final NotifyDialog dialog;
    public final boolean skipMain;

    public final NextStepNavigator owner;

    public DismissAndOpenMain(
        final NotifyDialog dialog,
        final boolean skipMain,
        final NextStepNavigator owner) {
        super(0);
        this.dialog = dialog;
        this.skipMain = skipMain;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        // The dialog is dismissed in both cases, so skipMain only decides whether navigation
        // follows.
        if (!skipMain) {
            Context ctx = owner.activity;
            ctx.startActivity(
                MainActivity.Companion.newFocusHomeIntent(ctx, true));
        }
        return Unit.INSTANCE;
    }
}
