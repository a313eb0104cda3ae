// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, not served on Maven Central): an image view
// that shows its picture fitted to the view; the callers use it only as an ImageView.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * No pinch or double-tap zoom here, unlike PhotoView.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
