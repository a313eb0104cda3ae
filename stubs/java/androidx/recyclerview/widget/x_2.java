// Alias of androidx.recyclerview.widget.DividerItemDecoration (R8-renamed x; field a = the divider drawable).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class x_2 extends DividerItemDecoration {
    public Drawable a;
    private Drawable applied;

    public x_2(Context context, int orientation) {
        super(context, orientation);
        a = getDrawable();
        applied = a;
    }

    private void apply() {
        if (a != null && a != applied) {
            setDrawable(a);
            applied = a;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        apply();
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        apply();
        super.getItemOffsets(outRect, view, parent, state);
    }
}
