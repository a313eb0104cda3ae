/*
 * Holds one row of the pick list, either a group header or a pickable item, with a name, search
 * strings, indexes and a mutable selected flag. The mask constructor fills in defaults and
 * copy$default copies with chosen fields replaced, while equals, hashCode and toString cover all
 * eight fields. isGroup tells headers from items by dataIndex.
 */
package app.pickindex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndexViewItem {

    private final String name;
    /**
     * May be null, unlike name and grSearchValue; IndexAdapter.filter then matches the row on
     * grSearchValue alone.
     */
    private final String searchValue;
    private final String grSearchValue;
    private final int groupDataIndex;
    /**
     * Position of this row's header in the groups list given to IndexAdapter.filter; -1 keeps the
     * row out of search results.
     */
    private final int groupIndex;
    private final int indexToAll;
    private final int dataIndex;
    /**
     * The only non-final field, changed through setSelected.
     */
    private boolean selected;

    public IndexViewItem(String name, String searchValue, String grSearchValue, int groupIndex, int dataIndex, int groupDataIndex, boolean selected, int indexToAll) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(grSearchValue, "grSearchValue");
        this.name = name;
        this.searchValue = searchValue;
        this.grSearchValue = grSearchValue;
        this.groupIndex = groupIndex;
        this.dataIndex = dataIndex;
        this.groupDataIndex = groupDataIndex;
        this.selected = selected;
        this.indexToAll = indexToAll;
    }

    // Bits of mask mark the arguments that take their default value.
    public IndexViewItem(String name, String searchValue, String grSearchValue, int groupIndex, int dataIndex, int groupDataIndex, boolean selected, int indexToAll, int mask, DefaultConstructorMarker marker) {
        // Example: mask 248 (8+16+32+64+128) sets groupIndex, dataIndex, groupDataIndex and
        // indexToAll to -1 and selected to false, which makes isGroup true. Bits 1, 2 and 4 change
        // nothing here, so name, searchValue and grSearchValue are always taken as given.
        this(name, searchValue, grSearchValue,
                (mask & 8) != 0 ? -1 : groupIndex,
                (mask & 16) != 0 ? -1 : dataIndex,
                (mask & 32) != 0 ? -1 : groupDataIndex,
                (mask & 64) != 0 ? false : selected,
                (mask & 128) != 0 ? -1 : indexToAll);
    }

    // Bits of mask mark the arguments taken from the given item.
    public static IndexViewItem copy$default(IndexViewItem indexViewItem, String name, String searchValue, String grSearchValue, int groupIndex, int dataIndex, int groupDataIndex, boolean selected, int indexToAll, int mask, Object unused) {
        // Example: mask 191, every bit but 64, keeps each field of the given item and takes only
        // selected from the arguments.
        return indexViewItem.copy(
                (mask & 1) != 0 ? indexViewItem.name : name,
                (mask & 2) != 0 ? indexViewItem.searchValue : searchValue,
                (mask & 4) != 0 ? indexViewItem.grSearchValue : grSearchValue,
                (mask & 8) != 0 ? indexViewItem.groupIndex : groupIndex,
                (mask & 16) != 0 ? indexViewItem.dataIndex : dataIndex,
                (mask & 32) != 0 ? indexViewItem.groupDataIndex : groupDataIndex,
                (mask & 64) != 0 ? indexViewItem.selected : selected,
                (mask & 128) != 0 ? indexViewItem.indexToAll : indexToAll);
    }

    public final IndexViewItem copy(String name, String searchValue, String grSearchValue, int groupIndex, int dataIndex, int groupDataIndex, boolean selected, int indexToAll) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(grSearchValue, "grSearchValue");
        return new IndexViewItem(name, searchValue, grSearchValue, groupIndex, dataIndex, groupDataIndex, selected, indexToAll);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getDataIndex() {
        return this.dataIndex;
    }

    /**
     * selected takes part, so a copy stops being equal to its original once either one's selected
     * flag changes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexViewItem)) {
            return false;
        }
        IndexViewItem item = (IndexViewItem) other;
        if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchValue, item.searchValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.grSearchValue, item.grSearchValue)) {
            return false;
        }
        if (this.groupIndex != item.groupIndex) {
            return false;
        }
        if (this.dataIndex != item.dataIndex) {
            return false;
        }
        if (this.groupDataIndex != item.groupDataIndex) {
            return false;
        }
        if (this.selected != item.selected) {
            return false;
        }
        return this.indexToAll == item.indexToAll;
    }

    public final int getGroupDataIndex() {
        return this.groupDataIndex;
    }

    public final int getGroupIndex() {
        return this.groupIndex;
    }

    public final String getName() {
        return this.name;
    }

    public final int getIndexToAll() {
        return this.indexToAll;
    }

    public final String getSearchValue() {
        return this.searchValue;
    }

    public final String getGrSearchValue() {
        return this.grSearchValue;
    }

    // Group headers carry no data index.
    public final boolean isGroup() {
        return this.dataIndex == -1;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with a factor of 31 in the order equals compares them, with a null
        // searchValue counting 0 and selected counting 1 or 0; because selected is included, the
        // hash changes after setSelected.
        return (((((com.google.android.material.datepicker.f_2.f(this.grSearchValue, (this.name.hashCode() * 31 + (this.searchValue == null ? 0 : this.searchValue.hashCode())) * 31, 31) + this.groupIndex) * 31 + this.dataIndex) * 31 + this.groupDataIndex) * 31 + (selected ? 1 : 0)) * 31) + this.indexToAll;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("IndexViewItem(name=");
        builder.append(this.name);
        builder.append(", searchValue=");
        builder.append(this.searchValue);
        builder.append(", grSearchValue=");
        builder.append(this.grSearchValue);
        builder.append(", groupIndex=");
        builder.append(this.groupIndex);
        builder.append(", dataIndex=");
        builder.append(this.dataIndex);
        builder.append(", groupDataIndex=");
        builder.append(this.groupDataIndex);
        // The selected flag is printed under the label check.
        builder.append(", check=");
        builder.append(this.selected);
        builder.append(", indexToAll=");
        return com.google.android.material.datepicker.f_2.l(builder, this.indexToAll, ')');
    }
}
