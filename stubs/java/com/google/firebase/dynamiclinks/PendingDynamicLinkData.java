// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (firebase-dynamic-links, not served on
// Maven Central): the deep link a dynamic link carried.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
