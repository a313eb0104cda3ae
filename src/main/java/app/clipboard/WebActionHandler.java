/*
 * Runs one of six web-bridge actions for a fragment, chosen by kind, when invoked as a no-argument
 * Kotlin function. Kind 0 closes the fragment and 1 opens a payment dialog. Kind 2 shows a popup,
 * and kind 3 checks whether the app's manifest declares contact access. If it does, kind 3 asks
 * the fragment for contacts; otherwise it tells the page that permission was refused. Kind 4
 * requests the contacts permission. Any other kind starts the scan activity or handles the camera
 * permission. All work happens in perform, and any exception it raises is rethrown unchanged.
 */
package app.clipboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;

import payment2.PaymentFragment;

import permdialog.PermissionSettingsDialog;

import permrequest.PermissionRequester;

import popup.PopupDialog;

import scanner.ScannerInit;

import vn.elsatra.sdk.cardmodules.ScanActivityImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class WebActionHandler extends Lambda implements Function0 {
    public final int kind;
    public final WebBridgeFragment fragment;

    public WebActionHandler(WebBridgeFragment webBridgeFragment, int i) {
        // super(0) gives the lambda an arity of no arguments.
        super(0);
        this.kind = i;
        this.fragment = webBridgeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind goes through perform, and the result is always Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    public final void perform() {
        try {
            WebBridgeFragment fragment = this.fragment;
            switch (this.kind) {
                case 0: {
                    String tag = WebBridgeFragment.TAG;
                    fragment.dismiss();
                    return;
                }
                case 1: {
                    new WebBridgeFragment();
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    // Both stored callbacks must already be assigned. If either is null, an
                    // UninitializedPropertyAccessException naming it is thrown, and no dialog is
                    // shown.
                    Function1 onSuccess = PaymeController.onSuccess;
                    if (onSuccess == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onSuccess");
                        throw null;
                    }
                    Function3 onError = PaymeController.onError;
                    if (onError == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onError");
                        throw null;
                    }
                    // The parent FragmentManager is stored on the controller, and the two
                    // callbacks are written back with the values just read.
                    PaymeController.fragmentManager = parentFragmentManager;
                    PaymeController.onSuccess = onSuccess;
                    PaymeController.onError = onError;
                    PaymentFragment paymentDialog = new PaymentFragment();
                    Bundle bundle = new Bundle();
                    // The pay code travels in the fragment's arguments Bundle, which Android keeps
                    // when the fragment is recreated.
                    bundle.putString("payCode", "PAYME");
                    paymentDialog.setArguments(bundle);
                    paymentDialog.show(parentFragmentManager, null);
                    return;
                }
                case 2: {
                    String tag = WebBridgeFragment.TAG;
                    new PopupDialog().show(fragment.getParentFragmentManager(), null);
                    return;
                }
                case 3: {
                    String tag = WebBridgeFragment.TAG;
                    Context context = fragment.requireContext();
                    PackageManager packageManager = context.getPackageManager();
                    // getPackageInfo throws the checked NameNotFoundException if the package is
                    // not found; sneakyThrow rethrows it below.
                    Context packageContext = fragment.requireContext();
                    // 4096: request the permissions declared in the manifest
                    String[] requestedPermissions = packageManager.getPackageInfo(packageContext.getPackageName(), 4096).requestedPermissions;
                    boolean declaresContacts = false;
                    // The loop scans every entry without stopping at a match, and the flag only
                    // turns true, so a duplicate entry changes nothing.
                    for (String permission : requestedPermissions) {
                        if (Intrinsics.areEqual(permission, "android.permission.READ_CONTACTS")) {
                            declaresContacts = true;
                        }
                    }
                    if (declaresContacts) {
                        fragment.requestContacts();
                    } else {
                        // When the manifest does not declare contact access, the page is told
                        // through two injected script elements. The first runs
                        // onPermission(false), then the second runs onContacts(null). This goes
                        // through runOnUiThread because web view calls must run on the UI thread.
                        fragment.requireActivity()
                                .runOnUiThread(new ScriptPairTask(fragment,
                                "       const script = document.createElement('script');\n          script.type = 'text/javascript';\n          script.async = true;\n          script.text = 'onPermission(false)';\n          document.body.appendChild(script);\n          true; // note: this is required, or you'll sometimes get silent failures\n",
                                "       const script = document.createElement('script');\n          script.type = 'text/javascript';\n          script.async = true;\n          script.text = 'onContacts(null)';\n          document.body.appendChild(script);\n          true; // note: this is required, or you'll sometimes get silent failures\n",
                                0));
                    }
                    return;
                }
                case 4:
                    // When the contacts permission is marked blocked, no system request is made;
                    // only contactsSettingsPending is recorded on the fragment.
                    if (fragment.contactsPermissionBlocked) {
                        fragment.contactsSettingsPending = true;
                    } else {
                        // Request code 1 is the code the fragment's permission result callback
                        // receives for this request.
                        fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1);
                    }
                    return;
                default: {
                    String tag = WebBridgeFragment.TAG;
                    // 0 is PackageManager.PERMISSION_GRANTED. The scanner is initialized before
                    // its activity starts, and 51234 is the request code that onActivityResult
                    // will receive.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                        ScannerInit.initialize(fragment.requireContext());
                        fragment.startActivityForResult(new Intent(fragment.requireContext(), ScanActivityImpl.class), 51234);
                    } else if (fragment.cameraPermissionBlocked) {
                        new PermissionSettingsDialog("camera").show(fragment.getParentFragmentManager(), null);
                    } else {
                        Context context = fragment.requireContext();
                        PermissionRequester permissionRequester = fragment.permissionRequester;
                        // The permission is checked again before the request, which uses the
                        // requester's own request code.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                            fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, permissionRequester.requestCode);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows checked exceptions as they are, without wrapping them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
