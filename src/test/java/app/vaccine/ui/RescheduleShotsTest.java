/*
 * Builds a day of two shots, of which the second must be warned about, and opens the reschedule
 * dialog with a range from today to fifty years ahead. The test ticks a row, types a date one
 * month ahead and confirms. Confirming first opens the warning as a child fragment and must not
 * call the listener. Only OK on the warning hands the date and the ticked shots over.
 */
package app.vaccine.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.model.vaccine.BookDetail;
import vn.fenmelio.velsaren.view.customview.EditTextDateInput;

/**
 * Moving a day's shots to another date as the injection step opens it (ModifyInjectionDateDialog):
 * the ticked shots and the typed date go to the listener, after ConfirmInjectionDialog for a shot
 * that must be warned about.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RescheduleShotsTest {
    @Test
    public void theTickedShotsMoveToTheTypedDateAfterTheWarningIsConfirmed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // vaccinesMustWarning lists book detail 2, so any selection that includes it has to pass
        // through the warning.
        ActualDateResponse day = new Gson().fromJson("{\"vaccine\": {\"actualDate\": \"2018-07-20\", \"vaccines\": ["
            + "{\"vaccinationBookDetailId\": 1, \"vaccineId\": 2, \"vaccineName\": \"Viêm gan B\"},"
            + "{\"vaccinationBookDetailId\": 2, \"vaccineId\": 1, \"vaccineName\": \"Lao (BCG)\"}],"
            + "\"vaccinesMustWarning\": [{\"vaccinationBookDetailId\": 2, \"vaccineId\": 1}],"
            + "\"vaccineNameMustWarningDisplay\": \"Lao (BCG)\"}}", ActualDateResponse.class);
        // The listener appends the date and then the shots, so an empty list means it was never
        // called.
        List<Object> confirmed = new ArrayList<>();
        // As DateTimeStepFragment.onModifyDateClicked opens it: from today to 50 years ahead.
        ModifyInjectionDateDialog dialog = ModifyInjectionDateDialog.factory.newInstance(day);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 50);
        // The range is set before show. A date one month ahead then falls inside it.
        dialog.setDateRange(new Date(), end.getTime());
        dialog.setListener((date, shots) -> {
            confirmed.add(date);
            confirmed.add(shots);
        });
        dialog.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        RecyclerView rows = dialog.requireView().findViewById(R.id.rvVaccine);
        // Without a layout pass the list has no row views. A fixed 800 by 800 pass creates them so
        // a row can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
        rows.getChildAt(0).performClick();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Formatted as dd/MM/yyyy with Locale.US so the digits are ASCII whatever the default
        // locale. For example, a date one month from today becomes two-digit day, month and
        // four-digit year separated by slashes.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(next.getTime());
        ((EditTextDateInput) dialog.requireView().findViewById(R.id.edtDate)).setText(date);
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // The listener has not been called yet because the warning is still open.
        assertEquals(List.of(), confirmed);

        // The warning is the only fragment in the dialog's child manager.
        ConfirmInjectionDialog warning = (ConfirmInjectionDialog) dialog.getChildFragmentManager().getFragments().get(0);
        warning.requireView().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(date, confirmed.get(0));
        @SuppressWarnings("unchecked")
        List<BookDetail> shots = (List<BookDetail>) confirmed.get(1);
        // Exactly one shot comes through, and it is book detail 2.
        assertEquals(1, shots.size());
        assertEquals(Integer.valueOf(2), shots.get(0).getVaccinationBookDetailId());
    }
}
