// Alias of UIL 1.9.5's DisplayImageOptions and its Builder, which R8 left under one name: callers set
// the builder's fields (scaleType = an ImageScaleType ordinal, displayer, cacheInMemory, cacheOnDisk),
// then new ImageLoadOptions(builder) is the options that ImageLoader.displayImage takes.
package imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class ImageLoadOptions {
    public int scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2.ordinal();
    public BitmapDisplayer displayer;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;

    public ImageLoadOptions() {
    }

    public ImageLoadOptions(ImageLoadOptions builder) {
        scaleType = builder.scaleType;
        displayer = builder.displayer;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
    }

    public DisplayImageOptions build() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.values()[scaleType])
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk);
        if (displayer != null) {
            builder.displayer(displayer);
        }
        return builder.build();
    }
}
