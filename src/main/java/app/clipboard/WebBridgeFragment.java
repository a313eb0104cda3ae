/*
 * Shows a web page in a full-screen dialog. onCreateView stacks four views in one FrameLayout: a
 * JavaScript-enabled WebView, a hidden header, a hidden network-error view and a centered progress
 * bar. It then loads url. The WebViewClient hides the progress bar when a page finishes or fails,
 * and shows the error view on failure. Contacts access goes from requestContacts to the system
 * prompt to onRequestPermissionsResult, which calls the page's callbacks on the UI thread through
 * ScriptTask or ScriptPairTask. Static accessors hand out the private WebView and progress bar.
 */
package app.clipboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import permrequest.PermissionRequester;

/**
 * Full-screen web page of the wallet (PayMe) flows: loads [url] (argument "url") in a WebView, with a
 * header, a loader and a network-error view over it; the page's scripts are answered through
 * ScriptTask/ScriptPairTask on this WebView.
 */
public class WebBridgeFragment extends DialogFragment {
    public static final String TAG = "WebBridgeFragment";

    /**
     * Read from the "url" argument only while still null, so a value set on this field before the
     * view is created wins. A null url leaves the WebView blank.
     */
    public String url;
    public View header;
    public View containerErrorNetwork;
    /**
     * When set, requestContacts shows no system prompt and only raises contactsSettingsPending.
     */
    public boolean contactsPermissionBlocked;
    public boolean contactsSettingsPending;
    public boolean cameraPermissionBlocked;
    /** The camera permission request of the card scan (WebActionHandler 5). */
    public final PermissionRequester permissionRequester = new PermissionRequester(2);
    private WebView webView;
    private View loadingView;

    /**
     * Static accessor for the private WebView. It is null until onCreateView has run.
     */
    public static WebView getWebView(WebBridgeFragment fragment) {
        return fragment.webView;
    }

    public static View getLoadingView(WebBridgeFragment fragment) {
        return fragment.loadingView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (url == null && args != null) {
            url = args.getString("url");
        }
        FrameLayout root = new FrameLayout(requireContext());
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // These callbacks read loadingView and containerErrorNetwork, which are assigned further
        // down. This works only because loadUrl runs last, after every view exists. Moving loadUrl
        // up could let a callback hit a null field.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadingView.setVisibility(View.GONE);
                containerErrorNetwork.setVisibility(View.VISIBLE);
            }
        });
        // FrameLayout draws children in the order they are added, so the header, error view and
        // progress bar lie above the WebView.
        root.addView(webView);
        header = new FrameLayout(requireContext());
        header.setVisibility(View.GONE);
        header.setOnClickListener(new WebViewClickListener(this, 0));
        root.addView(header);
        containerErrorNetwork = new FrameLayout(requireContext());
        containerErrorNetwork.setVisibility(View.GONE);
        containerErrorNetwork.setOnClickListener(new WebViewClickListener(this, 1));
        root.addView(containerErrorNetwork);
        loadingView = new ProgressBar(requireContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        if (url != null) {
            webView.loadUrl(url);
        }
        return root;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fullscreen theme with no title bar makes the dialog cover the whole screen instead
        // of floating.
        return new WebViewDialog(this, requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /** Asks for the contacts permission; the page hears of the answer in onRequestPermissionsResult. */
    public void requestContacts() {
        if (contactsPermissionBlocked) {
            contactsSettingsPending = true;
        } else {
            // Request code 1 is the value onRequestPermissionsResult checks; results with any
            // other code are ignored there.
            requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1);
        }
    }

    /**
     * The page hears onPermission(true) on a contacts grant, and on a denial (or a cancelled prompt)
     * onPermission(false) then onContacts(null), as WebActionHandler 3 tells it when contacts are not
     * declared.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED. Only the first entry is read, since a single
            // permission was asked.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // WebView calls must run on the UI thread, so each script task is posted with
                // runOnUiThread.
                requireActivity().runOnUiThread(new ScriptTask(this,
                        "       const script = document.createElement('script');\n          script.type = 'text/javascript';\n          script.async = true;\n          script.text = 'onPermission(true)';\n          document.body.appendChild(script);\n          true; // note: this is required, or you'll sometimes get silent failures\n",
                        0));
            } else {
                requireActivity().runOnUiThread(new ScriptPairTask(this,
                        "       const script = document.createElement('script');\n          script.type = 'text/javascript';\n          script.async = true;\n          script.text = 'onPermission(false)';\n          document.body.appendChild(script);\n          true; // note: this is required, or you'll sometimes get silent failures\n",
                        "       const script = document.createElement('script');\n          script.type = 'text/javascript';\n          script.async = true;\n          script.text = 'onContacts(null)';\n          document.body.appendChild(script);\n          true; // note: this is required, or you'll sometimes get silent failures\n",
                        1));
            }
        }
    }
}
