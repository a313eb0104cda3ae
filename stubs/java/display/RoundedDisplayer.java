// Alias of com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer (UIL 1.9.5).
package display;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class RoundedDisplayer extends RoundedBitmapDisplayer {
    public RoundedDisplayer(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
