/*
 * Creates a short toast whose inflated layout shows a tinted icon beside styled text on a tinted
 * nine-patch frame. All styling comes from the static constants and from the condensed typeface
 * loaded once in the static initializer. The toast is returned unshown, so the caller must call
 * show().
 */
package ui.toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.c_2;

import vn.fenmelio.velsaren.ai.R;

public abstract class CustomToast
{

    public static final Typeface condensedTypeface;
    public static final boolean useIcon = true;
    public static final int textSize = 16;
    public static final boolean allowStacking = true;

    public static Toast makeIconToast(Context context, CharSequence text, Drawable icon, int backgroundColor, int foregroundColor)
    {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        LayoutInflater vi = (LayoutInflater)context.getSystemService("layout_inflater");
        View view = vi.inflate(R.layout.toast_layout, null);
        ImageView iconView = (ImageView)view.findViewById(R.id.toast_icon);
        TextView textView = (TextView)view.findViewById(R.id.toast_text);
        // The frame must load as a NinePatchDrawable or the cast below throws ClassCastException;
        // SRC_IN replaces its visible pixels with backgroundColor while keeping its shape.
        Drawable background = c_2.d(context, R.drawable.toast_frame);
        ((NinePatchDrawable)background).setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        view.setBackground(background);
        // A null icon is rejected here, after the layout has already been inflated.
        if(icon == null)
            throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
        if(useIcon)
            icon.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
        iconView.setBackground(icon);
        textView.setText(text);
        textView.setTextColor(foregroundColor);
        textView.setTypeface(condensedTypeface);
        // Unit 2 is scaled pixels, so the text is 16sp.
        textView.setTextSize(2, textSize);
        toast.setView(view);
        // lastToast is only updated when stacking is disabled; with allowStacking true, earlier
        // toasts are not cancelled and keep showing.
        if(!allowStacking)
        {
            if(lastToast != null)
                lastToast.cancel();
            lastToast = toast;
        }
        return toast;
    }

    static
    {
        condensedTypeface = Typeface.create("sans-serif-condensed", 0);
    }

    public static Toast lastToast = null;

}
