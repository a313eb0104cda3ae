// Alias of androidx.recyclerview.widget.LinearSnapHelper (R8-renamed n0).
package androidx.recyclerview.widget;

import android.view.View;

public class n0_2 extends LinearSnapHelper implements h2_2 {
    @Override
    public View d(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }
}
