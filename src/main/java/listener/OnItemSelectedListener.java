/*
 * Single-choice pickers call onItemSelected; onItemsSelected does nothing by default, so only
 * multi-choice users need to override it.
 */
package listener;

import java.util.List;

import vn.fenmelio.velsaren.model.SelectionItem;

/**
 * Result of a picker: the action (the picker's title or tag) with the chosen item, or with every
 * chosen item in multi-choice mode.
 */
public interface OnItemSelectedListener {
    void onItemSelected(String action, SelectionItem item);

    default void onItemsSelected(String action, List<SelectionItem> items) {
    }
}
