/*
 * Custom layout that shows one banner image whose width matches the usable screen width and whose
 * height follows a configured ratio. The constructor inflates the layout and binds the image view
 * once. loadBanner then measures the window, sizes the image and starts the image load.
 * bannerWidth keeps the last measured width and is 0 until loadBanner runs.
 */
package vn.fenmelio.velsaren.extension;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ConstraintImageBinding;

import androidx.viewbinding.ViewBindings;

import config.AppConfigHolder;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class BannerImageView extends ConstraintLayout {
    public int bannerWidth;
    public final ConstraintImageBinding binding;

    public BannerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // Inflated without attaching, so the returned view is the inflated root itself, which is
        // then added as a child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.banner_image_view, this, false);
        addView(inflate);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgBanner);
        // A layout lacking imgBanner fails here with its resource name in the message, rather than
        // later with a bare null.
        if (imageView != null) {
            this.binding = new ConstraintImageBinding((ConstraintLayout) inflate, imageView);
        } else {
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.imgBanner));
        }
    }

    private final ConstraintImageBinding getBinding() {
        ConstraintImageBinding constraintImageBinding = this.binding;
        Intrinsics.checkNotNull(constraintImageBinding);
        return constraintImageBinding;
    }

    /**
     * On API 30 and up the width comes from window metrics, otherwise from the default display. A
     * missing display yields width 0 and so a 0-by-0 image.
     */
    public final void loadBanner(WindowManager windowManager, String imageUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "validate.currentWindowMetrics");
            WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
            Intrinsics.checkNotNullExpressionValue(windowInsets, "metrics.windowInsets");
            // Insets are taken ignoring visibility, so navigation bars and cutouts count even
            // while hidden; e.g. bounds 1080 wide with a 48 px right bar give 1032.
            Insets insetsIgnoringVisibility = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
            Intrinsics.checkNotNullExpressionValue(insetsIgnoringVisibility, "windowInsets.getInsetsIg\u2026utout()\n                )");
            // Usable width is the window width minus the horizontal system insets
            this.bannerWidth = currentWindowMetrics.getBounds().width() - insetsIgnoringVisibility.left - insetsIgnoringVisibility.right;
        } else {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getHeight();
            }
            Display defaultDisplay2 = windowManager.getDefaultDisplay();
            this.bannerWidth = defaultDisplay2 != null ? defaultDisplay2.getWidth() : 0;
        }
        double aspectRatio = AppConfigHolder.getInstance().getBannerRatio();
        int width = this.bannerWidth;
        // Height is width times the configured ratio, truncated toward zero: width 1080 and ratio
        // 0.5 give 1080 by 540.
        getBinding().imageView.setLayoutParams(new ConstraintLayout.LayoutParams(width, (int) (((double) width) * aspectRatio)));
        getBinding().imageView.requestLayout();
        ImageView imageView = getBinding().imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgBanner");
        // The load is delegated with ic_placeholder passed as the placeholder drawable.
        ViewHelpers.loadImage(imageView, imageUrl, R.drawable.ic_placeholder);
    }
}
