// Alias of com.android.volley.toolbox.HurlStack (R8-renamed).
package com.android.volley.toolbox;

public class g_2 extends HurlStack {
}
