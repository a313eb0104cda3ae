// Alias of com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder (Universal Image
// Loader 1.9.5); optionEnabled is denyCacheImageMultipleSizesInMemory(), the app's file-name
// generator is handed on as the disk cache's.
package imageloader;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import support.FileNameGenerator;

public final class ImageLoaderConfigBuilder {
    private final Context context;
    public boolean optionEnabled;
    public DiskCache diskCache;
    public FileNameGenerator fileNameGenerator;

    public ImageLoaderConfigBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public ImageLoaderConfiguration build() {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        if (optionEnabled) {
            builder.denyCacheImageMultipleSizesInMemory();
        }
        if (diskCache != null) {
            builder.diskCache(diskCache);
        }
        if (fileNameGenerator != null) {
            builder.diskCacheFileNameGenerator(fileNameGenerator::generate);
        }
        return builder.build();
    }
}
