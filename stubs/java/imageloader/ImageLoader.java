// Alias of com.nostra13.universalimageloader.core.ImageLoader (Universal Image Loader 1.9.5).
package imageloader;

public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {
    private static volatile ImageLoader instance;

    public ImageLoader() {
        super();
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /** displayImage with options in their R8 form (see ImageLoadOptions). */
    public void displayImage(String uri, android.widget.ImageView imageView, ImageLoadOptions options) {
        displayImage(uri, imageView, options.build());
    }
}
