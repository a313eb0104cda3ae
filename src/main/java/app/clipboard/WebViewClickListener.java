/*
 * Handles clicks on a web-bridge fragment's views, chosen by kind. Kind 0 dismisses the fragment.
 * Kind 1 hides the network-error panel, shows the loading view and reloads the current page. Any
 * other kind hides the header and loads the fragment's start url again. Only the error and header
 * fields are null-checked before use.
 */
package app.clipboard;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewClickListener implements View.OnClickListener {
    public final int kind;
    public final WebBridgeFragment host;

    public WebViewClickListener(WebBridgeFragment webBridgeFragment, int i) {
        this.kind = i;
        this.host = webBridgeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.host.dismiss();
                return;
            case 1: {
                View containerErrorNetwork = this.host.containerErrorNetwork;
                // The panel and header fields are filled in when the view is set up; a click
                // before then throws an UninitializedPropertyAccessException naming the field.
                if (containerErrorNetwork == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("containerErrorNetwork");
                    throw null;
                }
                containerErrorNetwork.setVisibility(View.GONE);
                // The error panel is hidden before the loading view is shown, so the two never
                // appear together while the page reloads.
                WebBridgeFragment.getLoadingView(this.host).setVisibility(View.VISIBLE);
                WebBridgeFragment.getWebView(this.host).reload();
                return;
            }
            default: {
                View header = this.host.header;
                if (header == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("header");
                    throw null;
                }
                header.setVisibility(View.GONE);
                WebBridgeFragment.getWebView(this.host).loadUrl(this.host.url);
                return;
            }
        }
    }
}
