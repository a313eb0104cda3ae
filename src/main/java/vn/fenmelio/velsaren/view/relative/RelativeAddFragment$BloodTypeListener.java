/*
 * Hands the grid's selection to RelativeAddFragment.
 */
package vn.fenmelio.velsaren.view.relative;

import app.adapter2.SingleChoiceAdapter;
import vn.fenmelio.velsaren.model.SelectionItem;

/** The blood type picked in RelativeAddFragment's grid becomes the relative's blood type. */
public final class RelativeAddFragment$BloodTypeListener implements SingleChoiceAdapter.OnButtonItemSelectedListener {
    private final RelativeAddFragment fragment;

    public RelativeAddFragment$BloodTypeListener(RelativeAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(SelectionItem item) {
        // Stores the picked item as the fragment's selected blood type; each new pick replaces the
        // previous one.
        RelativeAddFragment.access$setSelectedBloodType$p(fragment, item);
    }
}
