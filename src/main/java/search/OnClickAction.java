/*
 * An immutable pair of values. equals is not overridden, so two taps on the same row give objects
 * that are not equal.
 */
package search;

import app.search.ItemType;

/**
 * A tap on a search result row: the row's group type and its index within that group's list
 * (the index AppSearchFunctionGroup's getters take).
 */
public final class OnClickAction {
    private final ItemType type;
    private final int id;

    public OnClickAction(ItemType type, int id) {
        this.type = type;
        this.id = id;
    }

    public final ItemType getType() {
        return this.type;
    }

    public final int getId() {
        return this.id;
    }
}
