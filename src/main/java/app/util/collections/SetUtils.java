/*
 * Returns a new insertion-ordered set holding the given set's elements followed by one more
 * element, leaving the argument unchanged.
 */
package app.util.collections;

import app.core.AbstractSet;

import maps.AppConfigHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils
extends AbstractSet {
    public static final LinkedHashSet plusElement(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(AppConfigHolder.mapCapacity(set.size() + 1));
        result.addAll(set);
        // An element already in the set is not added again, so the result then has the same size
        // and order as the input.
        result.add(element);
        return result;
    }
}
