// Alias of androidx.recyclerview.widget.RecyclerView.LayoutManager (R8-renamed l1; O = getPosition, made static).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class l1_2 extends RecyclerView.LayoutManager {
    public static int O(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
