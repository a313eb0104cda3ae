/*
 * Watches WebView navigation for the payment return URL and reports it to a PaymentCallback.
 * onPageStarted checks each starting URL, case-sensitively, for
 * AppSettings.themeSettings.returnUrlPrefix; on the first match it invokes callback.target with
 * the stored returnUrl, not the matched URL, and then sets the callback's invoked flag so later
 * matches are ignored.
 */
package upload;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.PaymentCallback;

import config.AppSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

public final class ReturnUrlWebViewClient extends WebViewClient {

    /**
     * callback.invoked is a Kotlin BooleanRef, so the once-only flag lives on the callback and is
     * seen by any code holding the same callback.
     */
    public final PaymentCallback callback;
    public final String returnUrl;

    public ReturnUrlWebViewClient(PaymentCallback callback, String returnUrl) {
        this.callback = callback;
        this.returnUrl = returnUrl;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Notifies the target only once, when the return URL is reached
        if (StringsKt.contains(url, AppSettings.themeSettings.returnUrlPrefix, false)
                && !((Ref.BooleanRef) callback.invoked).element) {
            ((Function1) callback.target).invoke(returnUrl);
            ((Ref.BooleanRef) callback.invoked).element = true;
        }
        // Default page-start handling runs after the check, whether or not the URL matched.
        super.onPageStarted(view, url, favicon);
    }
}
