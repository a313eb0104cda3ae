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
}
