/*
 * Seeds Glucose values for customer 1 into the stub server's mcIndices collection and checks the
 * index list and the chart. A list row starts the chart with the index as a parcelable extra, and
 * the chart lists today's value. A value from January of two years back stays hidden behind the
 * empty text until the year tab is pressed. A customer with no indexes sees the empty text. Dates
 * come from the real current date, so the tests move with the clock.
 */
package vn.fenmelio.velsaren.view.medical_record_chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalIndex;

/**
 * A customer's attention indexes (MedicalIndexActivity) and one index's chart (TaldaTorActivity): a row opens the
 * chart, which shows the index's values of the last six months, or of the last three years month by month.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicalIndexTest {
    /**
     * Read when the test instance is created; JUnit creates a new instance for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /**
     * The same dd/MM/yyyy format fills lastUpdatedDateDisplay and builds the expected chart text,
     * so both sides match; Locale.US keeps the digits plain.
     */
    private static String day(Calendar c) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime());
    }

    /** A Glucose value of customer 1 measured on that day. */
    private static void measured(Calendar c, String value) {
        // The value is written both as a string and unquoted as valueDecimal, so it must be a
        // valid JSON number, such as 5.6; every entry is customer 1, detail id 101, unit mmol/L.
        StubServer.collection("mcIndices").add(JsonParser.parseString("{\"customerId\": 1, \"medicalRecordTypeDetailId\": 101,"
                + " \"fieldName\": \"Glucose\", \"lastUpdatedDateDisplay\": \"" + day(c) + "\", \"unitCode\": \"mmol/L\","
                + " \"value\": \"" + value + "\", \"valueDecimal\": " + value + ", \"isAbNormal\": false}"));
    }

    @Test
    public void anIndexRowOpensItsChartOfTheLastMonths() {
        Calendar today = Calendar.getInstance();
        measured(today, "5.6");
        Activity list = Launcher.start(new Intent(app, MedicalIndexActivity.class).putExtra("customerId", 1));
        until(() -> Launcher.row(list.getWindow().getDecorView(), "Glucose") != null);
        Launcher.row(list.getWindow().getDecorView(), "Glucose").performClick();
        Intent next = Launcher.nextStarted(app, list);
        assertEquals(TaldaTorActivity.class.getName(), next.getComponent().getClassName());
        // The parcelable index must carry detail id 101, the id of the seeded rows.
        assertEquals(101, next.<MedicalIndex>getParcelableExtra("index").getMedicalRecordTypeDetailId());

        Activity chart = Launcher.start(next);
        // The expected row is the date, two spaces, the value and the unit, for example today's
        // date followed by "  5.6 mmol/L".
        until(() -> Launcher.visibleTexts(chart).contains(day(today) + "  5.6 mmol/L"));
        assertTrue(Launcher.visibleTexts(chart).toString(), Launcher.visibleTexts(chart).contains(day(today) + "  5.6 mmol/L"));
    }

    @Test
    public void theYearTabShowsTheMonthsOfThreeYears() {
        Calendar twoYearsAgo = Calendar.getInstance();
        // January 1st of the year before last is always more than six months back and less than
        // three years back, whatever the current day.
        twoYearsAgo.set(twoYearsAgo.get(Calendar.YEAR) - 2, Calendar.JANUARY, 1);
        measured(twoYearsAgo, "6.1");
        // The index is built directly with detail id 101 and name Glucose; the other fields are
        // null, false and 0.0.
        MedicalIndex glucose = new MedicalIndex(101, "Glucose", null, null, null, null, null, null, null, null, null, false, 0.0);
        Activity chart = Launcher.start(new Intent(app, TaldaTorActivity.class).putExtra("customerId", 1).putExtra("index", glucose));
        // The default view shows only the empty text, because the one value is older than six
        // months.
        until(() -> chart.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertFalse(Launcher.visibleTexts(chart).contains(day(twoYearsAgo) + "  6.1 mmol/L"));

        // The year tab widens the range to three years, so the old value must then appear.
        chart.findViewById(R.id.tvYear).performClick();
        until(() -> Launcher.visibleTexts(chart).contains(day(twoYearsAgo) + "  6.1 mmol/L"));
        assertTrue(Launcher.visibleTexts(chart).toString(), Launcher.visibleTexts(chart).contains(day(twoYearsAgo) + "  6.1 mmol/L"));
    }

    @Test
    public void aCustomerWithoutIndexesSeesTheEmptyText() {
        // Customer 99 has no seeded indexes.
        Activity list = Launcher.start(new Intent(app, MedicalIndexActivity.class).putExtra("customerId", 99));
        until(() -> list.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());
    }
}
