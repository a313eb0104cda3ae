// Alias of androidx.recyclerview.widget.RecyclerView.ViewHolder (R8-renamed c2).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class c2_2 extends RecyclerView.ViewHolder {
    public c2_2(View itemView) {
        super(itemView);
    }
}
