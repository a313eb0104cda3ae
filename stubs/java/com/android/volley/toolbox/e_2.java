// Stand-in for the MoMo partner SDK's AppMoMoLib (not served on Maven Central; R8 placed it in this package):
// the shared request settings. d() = getInstance, a = the request code of the MoMo screen, b = environment
// (0 debug, 1 production, 2 developer), c = action, d = action type, e = the request data; f(activity) sends
// the user to the MoMo app's store page when it is not installed.
package com.android.volley.toolbox;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public int a = 1000;
    public int b;
    public String c = "";
    public String d = "";
    public Object e;

    private e_2() {
    }

    public static e_2 d() {
        return INSTANCE;
    }

    public static void f(Activity activity) {
        String app = "com.mservice.momotransfer";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app)));
        }
    }
}
