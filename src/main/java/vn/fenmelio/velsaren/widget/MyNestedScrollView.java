package vn.fenmelio.velsaren.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.widget.chip.StepFragments;

/** A NestedScrollView that reports each scroll to its listener (StickyTableView keeps the sticky column and body in step). */
public class MyNestedScrollView extends NestedScrollView {
    private StepFragments listener;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setListener(StepFragments listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t);
        }
    }
}
