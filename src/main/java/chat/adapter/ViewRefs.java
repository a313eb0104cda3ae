/*
 * Mutable holder for an avatar, a name and a time view; callers fill in the fields.
 */
package chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewRefs {
    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
}
