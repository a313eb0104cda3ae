package app.velsaren.listeners;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;

/** The confirm step of ordering a record's indicated tests (SingleAssignConfirmFragment) shows whom the order is for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicationOrderConfirmTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theConfirmStepShowsTheRecordsPatient() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The flow's earlier steps left their choice in the activity's view model.
        ((MutableLiveData<Integer>) new ViewModelProvider(host).get(ServiceOrderViewModel.class).getSelectedServiceId()).setValue(1);
        SingleAssignConfirmFragment confirm = new SingleAssignConfirmFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirm).commitNow();
        TextView name = confirm.requireView().findViewById(R.id.tvName);
        until(() -> name.getText().length() > 0);
        assertEquals("Nguyễn Văn An", name.getText().toString());
    }
}
