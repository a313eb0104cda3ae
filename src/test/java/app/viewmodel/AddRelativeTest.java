/*
 * Drives CustomerRelativeViewModel directly through loading relatives, adding one and reloading.
 * The record page and the relationship choices are requested up front and polled together. The new
 * relative is built from the second relationship's codes, and the reload is polled until the list
 * grows from two to three.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.CustomerRelative;
import vn.fenmelio.velsaren.model.Relationship;

/**
 * Relatives as RelativeFragment and RelativeAddFragment drive them: the list, the relationship
 * choices, adding one, and the list again with the new relative in it.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AddRelativeTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void addARelative() {
        CustomerRelativeViewModel vm = new CustomerRelativeViewModel(RuntimeEnvironment.getApplication());
        vm.loadRecordPage();
        vm.loadRelationships();
        // Both loads are requested before the wait, so the test waits until both values are
        // present.
        until(() -> vm.getResult().getValue() != null && vm.relationships.getValue() != null);
        assertEquals(2, ((List<?>) vm.getResult().getValue()).size());
        // Index 1 picks the second choice. Its reverse and source codes go, in that order, into
        // the constructor's last two slots.
        Relationship child = ((Relationship[]) vm.relationships.getValue())[1];

        vm.addRelative(new CustomerRelative(null, "Nguyễn Minh Đức", "M", "2021-03-05T12:00:00.000Z", null,
                child.getReverseRelationCode(), child.getSourceRelationCode()));
        // addedRelationship gets a value once the add answers. Only then is the list reloaded, so
        // the reload can include the new relative.
        until(() -> vm.addedRelationship.getValue() != null);
        assertNotNull(vm.addedRelationship.getValue());

        vm.loadRecordPage();
        // Polls on the size rather than on non-null, because getResult still holds the earlier
        // two-item list until the reload posts.
        until(() -> ((List<?>) vm.getResult().getValue()).size() == 3);
        assertEquals(3, ((List<?>) vm.getResult().getValue()).size());
    }
}
