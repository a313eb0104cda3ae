// Alias of com.bumptech.glide.load.data.StreamLocalUriFetcher (Glide).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class n_2 extends StreamLocalUriFetcher {
    public n_2(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }
}
