/*
 * Serves as a one-argument function with two behaviors, chosen by kind. Kind 0 turns a list of
 * MkClinic into ClinicViewItem objects, each carrying the clinic's name, its full address and one
 * working-hour item per working time. Every other kind takes a ListResponse, stores its items in
 * the owner's clinics field and returns those items. The two kinds share only the owner reference.
 */
package app.marketplace.viewmodel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.marketplace.MkClinic;
import vn.fenmelio.velsaren.model.marketplace.MkClinicWorkingTime;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicViewItem;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicWorkingHourViewItem;
import kotlin.collections.CollectionsKt;

// Kind 0 maps clinics to view items; any other kind caches the response items.
public final class ClinicListMapper extends Lambda implements Function1 {

    public ClinicListMapper(ClinicViewModel owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final ClinicViewModel owner;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch(kind) {
            case 0: {
                List data = (List) obj;
                Intrinsics.checkNotNullParameter(data, "data");
                Iterable clinics = (Iterable) data;
                // collectionSizeOrDefault presizes the list to the input's size when it is a
                // Collection, or to 10 otherwise.
                ArrayList clinicItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(clinics, 10));
                for (MkClinic it : (Iterable<MkClinic>) clinics) {
                    // Used only as a null check: getClass throws NullPointerException when owner
                    // is null.
                    owner.getClass();
                    String clinicName = it.getInfo().getMkClinicName();
                    String clinicAddress = it.getInfo().getFullAddress();
                    Iterable<MkClinicWorkingTime> workingTimes = (Iterable) it.getWorkingTimes();
                    ArrayList<ClinicWorkingHourViewItem> workingHours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workingTimes, 10));
                    for (MkClinicWorkingTime time : workingTimes) {
                        String weekday = time.getWeekdayDisplay();
                        String open = time.getFromTime();
                        // Examples: from "08:00" with to "17:00" gives open "08:00" and close
                        // "17:00"; from "08:00" with to null gives close ""; both null gives open
                        // "" and close null.
                        if (open == null) {
                            open = "";
                        }
                        // No hours at all gives a null closing time; a missing closing time alone gives "".
                        String close = "";
                        if (time.getFromTime() == null && time.getToTime() == null) {
                            close = null;
                        } else {
                            String toTime = time.getToTime();
                            if (toTime != null) {
                                close = toTime;
                            }
                        }
                        workingHours.add(new ClinicWorkingHourViewItem(weekday, open, close));
                    }

                    // The last constructor argument is always false here, whatever the clinic's
                    // data.
                    clinicItems.add(new ClinicViewItem(clinicName, clinicAddress, workingHours, false));
                }
                return clinicItems;
            }
            default: {
                ListResponse it = (ListResponse)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Replaces owner.clinics with the response items and returns that same list, so
                // the caller and the owner hold one shared list.
                owner.clinics = it.getItems();
                return it.getItems();
            }
        }
    }
}
