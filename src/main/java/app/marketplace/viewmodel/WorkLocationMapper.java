/*
 * Serves as a one-argument function with two behaviors, chosen by kind. Kind 0 flattens coverage
 * regions, in their given order, into one list. For example, a region with two districts yields
 * three items: its province marked true, then each district marked false. Every other kind stores
 * a ListResponse's items in the owner's workLocations field and returns them.
 */
package app.marketplace.viewmodel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.marketplace.MkCoverageRegion;
import vn.fenmelio.velsaren.model.marketplace.MkRegionDistrict;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

// Kind 0 flattens regions into province and district rows; any other kind caches the response items.
public final class WorkLocationMapper extends Lambda implements Function1 {

    public WorkLocationMapper(WorkLocationViewModel owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final WorkLocationViewModel owner;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch(kind) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                // Only a null check on owner; getClass throws NullPointerException when owner is
                // null.
                owner.getClass();
                ArrayList items = new ArrayList();
                for (MkCoverageRegion region : (List<MkCoverageRegion>) list) {
                    items.add(new MkWorkLocationViewItem(region.getProvinceName(), true));
                    for (MkRegionDistrict district : region.getDistricts()) {
                        items.add(new MkWorkLocationViewItem(district.getDistrictName(), false));
                    }
                }
                return items;
            }
            default: {
                ListResponse it = (ListResponse)obj;
                Intrinsics.checkNotNullParameter(it, "list");
                // Replaces owner.workLocations and returns the same list, so both refer to one
                // list.
                owner.workLocations = it.getItems();
                return it.getItems();
            }
        }
    }
}
