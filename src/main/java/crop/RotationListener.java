/*
 * Receives angle and scale changes from the crop view and writes them into the activity's rotate
 * and scale labels. A label that is null is skipped.
 */
package crop;

import com.yalantis.ucrop.UCropActivity;

import java.util.Locale;

import transform.TransformListener;

/** Shows the crop screen's current angle and scale in its two labels. */
public final class RotationListener implements TransformListener {
    private final UCropActivity activity;

    public RotationListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
        if (activity.mTextViewRotateAngle != null) {
            // Shows one decimal and a degree sign in the device locale: 12.345 shows as "12.3°",
            // or as "12,3°" in a locale that uses a comma.
            activity.mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f\u00b0", currentAngle));
        }
    }

    @Override
    public void onScale(float currentScale) {
        if (activity.mTextViewScalePercent != null) {
            // The scale factor is shown as a whole percent, truncated rather than rounded: 1.256
            // becomes 125 and shows as "125%".
            activity.mTextViewScalePercent.setText(String.format(Locale.getDefault(), "%d%%", (int) (currentScale * 100.0f)));
        }
    }
}
