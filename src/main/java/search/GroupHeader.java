/*
 * An immutable event value; the type is fixed at construction and read back through getType.
 */
package search;

import app.search.ItemType;

/** A tap on a result group's "more" row: the type of the group to search further. */
public final class GroupHeader {
    private final ItemType type;

    public GroupHeader(ItemType type) {
        this.type = type;
    }

    public final ItemType getType() {
        return this.type;
    }
}
