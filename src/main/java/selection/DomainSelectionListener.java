/*
 * A single-method callback, so a lambda can implement it; previousIndex and index both point into
 * data.
 */
package selection;

import java.util.ArrayList;

import vn.fenmelio.velsaren.model.SelectionItem;

/**
 * Choice made in a selection dialog (medical domains, provinces): the list shown, the index that
 * was selected when the dialog opened (-1 if none), the index picked, and whether it was the main
 * selection.
 */
public interface DomainSelectionListener {
    void onDomainSelected(ArrayList<SelectionItem> data, int previousIndex, int index, boolean isMainSelection);
}
