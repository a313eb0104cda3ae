package vn.fenmelio.velsaren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.widget.chip.BookingViewModel;

/** A HorizontalScrollView that reports each scroll to its listener (StickyTableView keeps header and body in step). */
public class MyHorizontalScrollView extends HorizontalScrollView {
    private BookingViewModel listener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setListener(BookingViewModel listener) {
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
