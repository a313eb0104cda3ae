// Alias of androidx.recyclerview.widget.OrientationHelper (R8-renamed t0: a = createHorizontalHelper,
// c = createVerticalHelper, d = getDecoratedEnd, e = getDecoratedMeasurement, f = getDecoratedStart,
// j = getStartAfterPadding); hands on to the real helper.
package androidx.recyclerview.widget;

import android.view.View;

public class t0_2 {
    protected final OrientationHelper helper;

    protected t0_2(OrientationHelper helper) {
        this.helper = helper;
    }

    public static s0_2 a(RecyclerView.LayoutManager layoutManager) {
        return new s0_2(OrientationHelper.createHorizontalHelper(layoutManager));
    }

    public static s0_2 c(RecyclerView.LayoutManager layoutManager) {
        return new s0_2(OrientationHelper.createVerticalHelper(layoutManager));
    }

    public int d(View view) {
        return helper.getDecoratedEnd(view);
    }

    public int e(View view) {
        return helper.getDecoratedMeasurement(view);
    }

    public int f(View view) {
        return helper.getDecoratedStart(view);
    }

    public int j() {
        return helper.getStartAfterPadding();
    }
}
