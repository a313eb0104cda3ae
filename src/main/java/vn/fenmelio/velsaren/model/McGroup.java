/*
 * Named group of items keyed by a parent id. The items list is stored as passed, so the group
 * shares it with the caller.
 */
package vn.fenmelio.velsaren.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class McGroup {
    private final String groupName;
    private final List<McGroupItem> items;
    private final int parentId;

    /**
     * groupName and items must be non-null; an empty list is accepted.
     */
    public McGroup(int parentId, String groupName, List<McGroupItem> items) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(items, "items");
        this.parentId = parentId;
        this.groupName = groupName;
        this.items = items;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final List<McGroupItem> getItems() {
        return this.items;
    }

    public final int getParentId() {
        return this.parentId;
    }
}
