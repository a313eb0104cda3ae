/*
 * Two shared, stateless instances of one factory with two roles. As an InstanceFactory it asks the
 * lookup for the set bound to BookingSummaryHolder and wraps that set in a MultiTypeHolder. As a
 * ValueSupplier it returns a long read from a static accessor in the Google measurement library.
 */
package app.media;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.x6_2;

import components.InstanceFactory;

import glue.ComponentLookup;

import java.util.List;
import java.util.Set;

import shared.FlagList;
import shared.ValueSupplier;

public final class ComponentFactory implements InstanceFactory, ValueSupplier {
    public static final ComponentFactory componentInstance;
    public static final ComponentFactory flagInstance;

    static {
        flagInstance = new ComponentFactory();
        componentInstance = new ComponentFactory();
    }

    @Override
    public Object create(ComponentLookup lookup) {
        Set set = lookup.setOf(BookingSummaryHolder.class);
        return new MultiTypeHolder(set);
    }

    @Override
    public Object supply() {
        List entries = FlagList.entries;
        v6_2.b.zza();
        // The Long is unboxed here, so a null from the accessor would throw NullPointerException.
        return ((Long) x6_2.a.b()).longValue();
    }
}
