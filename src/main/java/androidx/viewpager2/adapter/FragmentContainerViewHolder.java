/*
 * Wraps a FrameLayout as a RecyclerView view holder, with DEFAULT_VIEW_TYPE fixed at 0.
 */
package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentContainerViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public FragmentContainerViewHolder(FrameLayout container) {
        super(container);
    }
}
