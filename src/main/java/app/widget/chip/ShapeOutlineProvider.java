/*
 * Supplies a view's outline from one fixed rectangle. A shape of 0 gives an oval filling the
 * rectangle, and any other value gives a rectangle whose corners are rounded by 8 dp converted
 * through the view's context.
 */
package app.widget.chip;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.attrs.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    /**
     * 0 selects the oval; every other value falls to the rounded-rectangle default.
     */
    public final int shape;
    public final Rect bounds;

    public ShapeOutlineProvider(int shape, Rect rect) {
        this.shape = shape;
        this.bounds = rect;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int currentShape = this.shape;
        Rect rect = this.bounds;
        switch (currentShape) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                outline.setOval(rect);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // The corner radius is converted again from the view's context on each call.
                outline.setRoundRect(rect, ToastUtils.dpToPx(8.0f, context));
                return;
        }
    }
}
