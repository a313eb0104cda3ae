package app.widget.chip;

import android.view.View;

import vn.fenmelio.velsaren.widget.MyHorizontalScrollView;
import vn.fenmelio.velsaren.widget.StickyTableView;

/**
 * Holds a sticky table view together with one column index.
 */
public final class StickyTableHolder implements BookingViewModel, StepFragments {
    public final StickyTableView tableView;
    public final int column;

    public StickyTableHolder(StickyTableView stickyTableView, int column) {
        this.column = column;
        this.tableView = stickyTableView;
    }

    /**
     * Keeps the table's parts in step: column 0 is the header (or the sticky column) that moved,
     * column 1 the body; the other part is scrolled to the same offset.
     */
    @Override
    public final void onScrollChanged(View view, int x, int y) {
        if (view instanceof MyHorizontalScrollView) {
            (column == 0 ? tableView.bodyScrollView : tableView.headerScrollView).scrollTo(x, 0);
        } else {
            (column == 0 ? tableView.bodyNestedScrollView : tableView.stickyColumnScrollView).scrollTo(0, y);
        }
    }
}
