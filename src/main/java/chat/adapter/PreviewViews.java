/*
 * Plain holder for a preview's container, icon and title views; callers set the fields.
 */
package chat.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PreviewViews {
    public RelativeLayout container;
    public ImageView iconView;
    public TextView titleView;
}
