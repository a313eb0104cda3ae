/*
 * Activity result contract that launches ScanQRCodeActivity with no real input and, on success,
 * returns the QR_CONTENT string extra.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import contract.ResultContract;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.activity.ScanQRCodeActivity;

public final class QrScanContract extends ResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // Bridge for the untyped call. A non-Unit input fails the cast, and a null input fails the
        // not-null check in the typed overload.
        return createIntent(context, (Unit) input);
    }

    public Intent createIntent(Context context, Unit input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return new Intent(context, ScanQRCodeActivity.class);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other result code or a missing intent yields null, as does
        // a success intent without the extra.
        return resultCode == -1 && intent != null ? intent.getStringExtra("QR_CONTENT") : null;
    }
}
