/*
 * Builds a SpecialtySelectionStore from a fixed list of five specialties and checks it directly,
 * with no screen involved. setItems takes the ids to preselect and the full list, and setSelected,
 * getItem and filter then work on positions in that list. Ids are not positions: id 7 sits at
 * index 3 and id 9 at index 4.
 */
package dralanix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import app.specialty.SpecialtyItem;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty;

/**
 * The rules of the specialty picker (SpecialtyListActivity) that an instant consultation starts
 * from: at most three specialties, and a search that matches with or without accents.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SpecialtyRulesTest {
    /**
     * Positions 0 to 4 hold ids 1, 2, 3, 7 and 9. Two names end in "khoa", and several carry the
     * accents the search tests match with and without.
     */
    private static final List<DoctorSpecialty> SPECIALTIES = List.of(new DoctorSpecialty(1, "NOI", "Nội khoa", null),
            new DoctorSpecialty(2, "NHI", "Nhi khoa", null), new DoctorSpecialty(3, "DALIEU", "Da liễu", null),
            new DoctorSpecialty(7, "TIM", "Tim mạch", null), new DoctorSpecialty(9, "THANKINH", "Thần kinh", null));

    /**
     * Collects the display texts so that filter results can be compared as plain strings, in the
     * order the store returns them.
     */
    private static List<String> names(List<SpecialtyItem> items) {
        List<String> names = new ArrayList<>();
        for (SpecialtyItem item : items) names.add(item.getDescription());
        return names;
    }

    @Test
    public void aFourthSpecialtyIsRefusedUntilOneIsDropped() {
        SpecialtySelectionStore store = new SpecialtySelectionStore();
        // Preselects ids 2 and 7, which are positions 1 and 3, so one of the three slots is left
        // free.
        store.setItems(new int[] {2, 7}, SPECIALTIES);
        assertArrayEquals(new int[] {2, 7}, store.getSelectedIds());

        assertTrue(store.setSelected(0, true));
        // With positions 0, 1 and 3 checked the count is already three, so checking position 4
        // returns false and leaves that item unchecked.
        assertFalse(store.setSelected(4, true));
        assertFalse(store.getItem(4).getCheck());

        assertTrue(store.setSelected(1, false));
        assertTrue(store.setSelected(4, true));
        // After position 1 (id 2) is unchecked and position 4 (id 9) is checked, the ids come back
        // in list order, 1, 7, 9, not in the order they were checked.
        assertArrayEquals(new int[] {1, 7, 9}, store.getSelectedIds());
        assertEquals(3, store.getSelectedCount());
    }

    @Test
    public void theSearchMatchesWithOrWithoutAccentsAndInAnyCase() {
        SpecialtySelectionStore store = new SpecialtySelectionStore();
        store.setItems(new int[0], SPECIALTIES);
        assertEquals(List.of("Tim mạch"), names(store.filter("mạch")));
        assertEquals(List.of("Tim mạch"), names(store.filter("mach")));
        // Matches keep the list's order, so "Nội khoa" comes before "Nhi khoa".
        assertEquals(List.of("Nội khoa", "Nhi khoa"), names(store.filter("khoa")));
        // A query made of a single space returns all five items, so blank input hides nothing.
        assertEquals(5, store.filter(" ").size());
        assertTrue(store.filter("răng").isEmpty());
        assertEquals(List.of("Tim mạch"), names(store.filter("Tim")));
        assertEquals(List.of("Da liễu"), names(store.filter("DA LIỄU")));
    }
}
