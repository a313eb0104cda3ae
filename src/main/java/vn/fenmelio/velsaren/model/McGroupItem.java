/*
 * One entry of an item group, identified by id, parentId and mcTypeId, with a label and a
 * selection flag; selected is the only field that can change after construction.
 */
package vn.fenmelio.velsaren.model;

import kotlin.jvm.internal.Intrinsics;

public final class McGroupItem {
    private final String fieldName;
    private final int id;
    private final int mcTypeId;
    private final int parentId;
    private boolean selected;

    /**
     * Only fieldName is null-checked; the ints and the boolean are primitives.
     */
    public McGroupItem(int id, int parentId, int mcTypeId, String fieldName, boolean selected) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        this.id = id;
        this.parentId = parentId;
        this.mcTypeId = mcTypeId;
        this.fieldName = fieldName;
        this.selected = selected;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final int getId() {
        return this.id;
    }

    public final int getMcTypeId() {
        return this.mcTypeId;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * Updates selection in place, so any list holding this instance sees the new state.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
