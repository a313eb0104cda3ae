/*
 * Checks what MedicalDataLoader reads back from the local Room database, which each test fills by
 * raw SQL first. The general-exams mode returns one patient's rows in a set order, with blanks for
 * missing texts. The record mode returns a stored record with empty groups and media lists, or
 * keeps the detail it is handed when no row is stored. MedicalRecordSaver and
 * MedicalRecordByTypeLoader save and reload one list under two type codes. Each call runs on an io
 * thread and blocks the test until it returns.
 */
package medicalrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import conversation.AppDatabaseProvider;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;

/**
 * The rules of the medical records kept on the phone (MedicalDataLoader, which the record screens
 * read back after each download): a patient's general exams in their stored order with blanks for
 * missing texts, and a stored record without details.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicalRecordStoreRulesTest {
    private Application app;
    private SupportSQLiteDatabase db;

    @Before
    public void freshDatabase() {
        app = RuntimeEnvironment.getApplication();
        // The static instance is cleared so the get below opens the database anew and does not
        // hand back the one an earlier test filled.
        AppDatabase.instance = null;
        db = AppDatabaseProvider.get(app).getOpenHelper().getWritableDatabase();
    }

    /** Room refuses the main thread, as the app's io scheduler does not. */
    private Object load(MedicalDataLoader loader) {
        // The loader gets null as its input; blockingGet holds the test until the io thread
        // returns the result or rethrows its error.
        return Single.fromCallable(() -> loader.apply(null)).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPatientsGeneralExamsComeInStoredOrderWithBlanksForMissingTexts() {
        // Rows are inserted positionally, so the values must follow the table's column order; the
        // last column is the exam's JSON text.
        db.execSQL("insert into general_exam values (?, ?, ?, ?, ?)", new Object[] {7, 2023, 5, 1,
                "{\"conclude\": \"Loại II\", \"doctor\": \"BS. Lê Thu Hà\", \"location\": \"Quận 1\", \"mcDate\": \"2023-05-02\"}"});
        db.execSQL("insert into general_exam values (?, ?, ?, ?, ?)", new Object[] {8, 2024, 5, 0, "{\"conclude\": \"Loại I\"}"});
        db.execSQL("insert into general_exam values (?, ?, ?, ?, ?)", new Object[] {9, 2024, 6, 0, "{\"conclude\": \"Loại III\"}"});

        // Loader arguments 5 and 0 select the general-exams result for the patient stored as 5 in
        // the third column.
        List<GeneralExamResult> exams = (List<GeneralExamResult>) load(new MedicalDataLoader(5, 0, app, null));
        // Row 9 carries 6 in that column, so only rows 8 and 7 come back.
        assertEquals(2, exams.size());
        // Row 8 comes first even though row 7 was inserted before it.
        assertEquals(8, exams.get(0).getId());
        assertEquals("Loại I", exams.get(0).getConclude());
        // Row 8's JSON has only conclude, so doctor, location and mcDate must come back as empty
        // strings, not null.
        assertEquals("", exams.get(0).getDoctor());
        assertEquals("", exams.get(0).getLocation());
        assertEquals("", exams.get(0).getMcDate());
        assertEquals("BS. Lê Thu Hà", exams.get(1).getDoctor());
        assertEquals(2023, exams.get(1).getYear());
    }

    @Test
    public void aStoredRecordWithoutDetailsHasNoGroupsAndNoMedia() {
        db.execSQL("insert into medical_record values (?, ?, ?, ?, ?, ?)", new Object[] {3, "XN", 5, 2024, 0,
                "{\"content\": \"Công thức máu\", \"doctor\": \"BS. Lê Thu Hà\", \"mcTypeName\": \"Xét nghiệm\"}"});

        // Argument 1 asks for a single record; 3 matches the stored row's id.
        MedicalRecordResponse record = (MedicalRecordResponse) load(new MedicalDataLoader(3, 1, app, null));
        assertEquals("Công thức máu", record.getDetail().getContent());
        assertEquals("BS. Lê Thu Hà", record.getDetail().getDoctor());
        assertTrue(record.getGroups().isEmpty());
        assertTrue(record.getMedias().isEmpty());
    }

    @Test
    public void aRecordWithoutAStoredRowKeepsTheDetailTheServerSent() {
        // The detail is built from JSON as the server would send it, with null groups and null
        // media.
        MedicalRecordResponse sent = new MedicalRecordResponse(new Gson().fromJson("{\"id\": 4, \"content\": \"Viêm họng\"}", MedicalRecordDetail.class), null, null);
        MedicalRecordResponse record = (MedicalRecordResponse) Single.fromCallable(() -> new MedicalDataLoader(4, 1, app, null).apply(sent))
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Viêm họng", record.getDetail().getContent());
        // The null groups the server sent come back as an empty list.
        assertTrue(record.getGroups().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecordIsKeptForTheAllPageAndForItsTypesPage() {
        // MedicalRecordViewModel2: each page of MedicalRecordFragment saves its download under its type's code
        // ("" for "All") and reads that code back; the same record comes on both pages.
        List<MedicalRecordDetail> record = List.of(new Gson().fromJson("{\"id\": 11, \"content\": \"Ho, sốt nhẹ\"}", MedicalRecordDetail.class));
        AppDatabaseProvider cache = new AppDatabaseProvider(6);
        for (String code : List.of("", "KHAM_TQ")) {
            // Each save finishes before the next starts, so the same list is stored under both
            // codes.
            Single.fromCallable(() -> new MedicalRecordSaver(5, 2024, app, code, cache).invoke(record)).subscribeOn(Schedulers.io()).blockingGet();
        }
        for (String code : List.of("", "KHAM_TQ")) {
            List<MedicalRecordDetail> page = (List<MedicalRecordDetail>) Single.fromCallable(
                    () -> new MedicalRecordByTypeLoader(2024, 5, app, code, cache).apply(null)).subscribeOn(Schedulers.io()).blockingGet();
            // The code is passed as the failure message, so a failure names the page that lost the
            // record.
            assertEquals(code, 1, page.size());
            assertEquals("Ho, sốt nhẹ", page.get(0).getContent());
        }
    }
}
