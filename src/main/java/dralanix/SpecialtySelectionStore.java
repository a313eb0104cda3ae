/*
 * Holds the full list of specialty items built from DoctorSpecialty records, plus a running count
 * of checked ones, and refuses a fourth check. setItems has to run first: it rebuilds the list,
 * seeds the count from the preselected ids, and builds each item's search text. filter then
 * matches a keyword against that text, and getSelectedIds reads the checked ids back in list
 * order. setItems and filter return new lists, but the items in them are the same objects this
 * store changes.
 */
package dralanix;

import app.event.AppUtils;
import app.specialty.SpecialtyItem;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty;

public final class SpecialtySelectionStore {
    private final ArrayList<SpecialtyItem> items = new ArrayList<>();

    /**
     * Kept by hand rather than recounted from items: setItems sets it from the preselected array
     * length and setSelected moves it by one per accepted call.
     */
    private int selectedCount;

    public final int getSelectedCount() {
        return selectedCount;
    }

    public final SpecialtyItem getItem(int index) {
        // getOrNull gives null for an out-of-range index instead of throwing.
        return (SpecialtyItem) CollectionsKt.getOrNull(items, index);
    }

    /**
     * Collects ids of checked items in list order, then copies them into a primitive array; an
     * empty selection yields a zero-length array.
     */
    public final int[] getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (SpecialtyItem item : items) {
            if (item.getCheck()) {
                ids.add(item.getId());
            }
        }

        Integer[] integers = ids.toArray(new Integer[0]);
        int[] result = new int[integers.length];
        for (int i = 0; i < integers.length; i++) {
            result[i] = integers[i];
        }
        return result;
    }

    public final List<SpecialtyItem> setItems(int[] selectedItems, List<DoctorSpecialty> src) {
        Intrinsics.checkNotNullParameter(selectedItems, "selected");
        Intrinsics.checkNotNullParameter(src, "data");

        selectedCount = selectedItems.length;
        items.clear();

        for (int i = 0; i < src.size(); ++i) {
            DoctorSpecialty spec = src.get(i);
            // The search text is the name passed through AppUtils.removeDiacritics and lowercased,
            // then a comma, then the lowercased original name, so a keyword can match either form;
            // for a name "Eye" it is "eye,eye".
            String filterText = AppUtils.removeDiacritics(spec.getMedicalDomainName());

            filterText = filterText.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(filterText, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            int id = spec.getMedicalDomainTypeId();
            String imgUrl = spec.getUrlImage();
            String title = spec.getMedicalDomainName();
            // An item starts checked when its type id appears anywhere in the preselected array.
            boolean checked = ArraysKt.contains(selectedItems, spec.getMedicalDomainTypeId());
            String noaccent = title.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(noaccent, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            filterText = filterText + ',' + noaccent;

            // A null image URL is stored as an empty string, and i is kept as the item's original
            // position, so later lookups by position index this list directly.
            SpecialtyItem entry = new SpecialtyItem(id, (imgUrl == null ? "" : imgUrl), title, checked, i, filterText);
            items.add(entry);
        }

        return CollectionsKt.toList(items);
    }

    public final boolean setSelected(int indexData, boolean isChecked) {
        // With three already selected any further check is refused, while an uncheck is always
        // accepted; for example, at count 3 setSelected(i, true) returns false, and setSelected(i,
        // false) drops the count to 2 and returns true.
        if (selectedCount == 3 && isChecked) {
            return false;
        }

        // indexData indexes items, the original position; the count moves on every accepted call
        // whatever the item's earlier state, so callers must pass only real changes.
        items.get(indexData).setCheck(isChecked);
        if (isChecked) {
            ++selectedCount;
        } else {
            --selectedCount;
        }

        return true;
    }

    public final List<SpecialtyItem> filter(String search) {
        Intrinsics.checkNotNullParameter(search, "keyword");

        // A blank keyword returns a copy of every item.
        if (StringsKt.isBlank(search)) {
            return CollectionsKt.toList(items);
        } else {
            Iterable<SpecialtyItem> src = items;
            List<SpecialtyItem> dest = new ArrayList<>();

            for (SpecialtyItem item : src) {
                // The keyword is lowercased with Locale.ROOT and matched case-sensitively against
                // the already lowercased search text; it is not stripped of diacritics, so an
                // accented keyword can match only the accented half.
                if (StringsKt.contains(item.getFilter(), search.toLowerCase(Locale.ROOT), false)) {
                    dest.add(item);
                }
            }

            src = dest;
            return CollectionsKt.toList(src);
        }
    }
}
