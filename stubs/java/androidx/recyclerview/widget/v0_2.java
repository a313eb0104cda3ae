// Alias of androidx.recyclerview.widget.PagerSnapHelper (R8-renamed: a = attachToRecyclerView, d = findSnapView).
package androidx.recyclerview.widget;

import android.view.View;

public class v0_2 extends PagerSnapHelper implements h2_2 {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    @Override
    public View d(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }
}
