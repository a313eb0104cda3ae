/*
 * A Dialog that belongs to a web-bridge fragment and whose Back button walks the web view's
 * history. On the start url, Back closes the dialog even if the web view could go further back.
 * Elsewhere, Back goes back one page, or closes the dialog once no history remains.
 */
package app.clipboard;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewDialog extends Dialog {
    public final WebBridgeFragment host;

    public WebViewDialog(WebBridgeFragment webBridgeFragment, FragmentActivity activity, int i) {
        // i is passed to Dialog as its theme resource.
        super(activity, i);
        this.host = webBridgeFragment;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        if (Intrinsics.areEqual(WebBridgeFragment.getWebView(this.host).getUrl(), this.host.url)) {
            dismiss();
        } else if (WebBridgeFragment.getWebView(this.host).canGoBack()) {
            WebBridgeFragment.getWebView(this.host).goBack();
        } else {
            dismiss();
        }
    }
}
