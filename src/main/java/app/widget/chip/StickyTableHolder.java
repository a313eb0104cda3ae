package app.widget.chip;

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
}
