/*
 * Resolves a color resource through ContextCompat.getColor and hands the resulting color value to
 * the TextView.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextViewUtils {
    /**
     * The private constructor keeps this static holder from being instantiated.
     */
    private TextViewUtils() {
    }

    /** Sets the text color from a color resource. */
    public static void setTextColor(TextView view, Context context, int colorRes) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
