/*
 * Each call maps one Uri to a Glide DataFetcher that will read its data.
 */
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Builds the fetcher of a local Uri. */
public interface UriFetcherFactory {
    DataFetcher buildFetcher(Uri uri);
}
