/*
 * Event wrapping a list of tags. The constructor takes an ArrayList and stores that same reference
 * as a List; equals compares the lists element by element through List.equals, and hashCode needs
 * tags to be non-null.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventSelectTagModel {
    public final List tags;

    public EventSelectTagModel(ArrayList tags) {
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return com.google.android.material.datepicker.f_2.o(new StringBuilder("EventSelectTagModel(listTag="), this.tags, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventSelectTagModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.tags, ((EventSelectTagModel) obj).tags);
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }
}
