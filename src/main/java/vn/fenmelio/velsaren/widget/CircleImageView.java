package vn.fenmelio.velsaren.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round avatar image: the served de.hdodenhof CircleImageView under the name the app's
 * layouts and adapters use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
