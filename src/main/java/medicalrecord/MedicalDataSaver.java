/*
 * Writes data to local Room tables and returns the argument it was given, unchanged. With mode 0
 * the argument is a list of GeneralExamResult. Each result becomes a GeneralExamEntity tagged with
 * the patient id in key and its list position. With any other mode the argument is a
 * MedicalRecordResponse, turned into a single RecordDetailEntity with id key. MedicalDataLoader
 * reads these rows back using the same mode and key.
 */
package medicalrecord;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.k_2;

import dao.CallLogDao;
import dao.GeneralExamDao;

import app.core.AppInitializer;

import app.view.JsonBuilder;

import j1.EntityInsertionAdapter;
import n1.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.GeneralExamEntity;
import vn.fenmelio.velsaren.repository.local.model.RecordDetailEntity;
import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;

import conversation.AppDatabaseProvider;
import kotlin.collections.CollectionsKt;

// Mode 0 stores general exam results of a patient; any other mode stores the details of one medical record.
public final class MedicalDataSaver extends Lambda implements Function1 {

    public final int mode;
    public final Context context;
    public final int key;
    public final Object jsonHelper;

    public MedicalDataSaver(
            int key,
            int mode,
            Application context,
            AppInitializer jsonHelper) {
        // super(1) gives the Kotlin Lambda base class the arity of invoke, which takes one
        // argument.
        super(1);
        this.mode = mode;
        this.context = context;
        this.jsonHelper = jsonHelper;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {

        switch (mode) {
            case 0: {
                // The cast is unchecked, so an element that is not a GeneralExamResult fails only
                // inside the loop below.
                List<GeneralExamResult> it =  (List<GeneralExamResult>) o;

                AppDatabase appDatabase = AppDatabase.instance;
                GeneralExamDao generalExamDao =
                        AppDatabaseProvider.get(context).generalExamDao();

                List<GeneralExamEntity> generalExamEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                // index starts at 0 and is stored as abcIndex, which MedicalDataLoader orders by.
                // A list of three results gets 0, 1 and 2.
                int index = 0;
                for (GeneralExamResult generalExamResult : it) {
                    JSONObject json = new JsonBuilder().build(new k_2(13, generalExamResult));
                    generalExamEntities.add(new GeneralExamEntity(
                            generalExamResult.getId(),
                            generalExamResult.getYear(),
                            key,
                            index,
                            json));
                    index++;
                }

                // Room checks that no suspending transaction is in progress on this thread before
                // the blocking write starts.
                generalExamDao.database.assertNotSuspendingTransaction();
                generalExamDao.database.beginTransaction();
                // All rows go in one transaction; setTransactionSuccessful marks it successful and
                // endTransaction ends it, so a failed insert commits none of them.
                try {
                    generalExamDao.insertAdapter.insert(generalExamEntities);
                    generalExamDao.database.setTransactionSuccessful();
                } finally {
                    generalExamDao.database.endTransaction();
                }
                return it;
            }

            default: {
                // A null or non-MedicalRecordResponse argument fails here, before anything is
                // written.
                MedicalRecordResponse it = (MedicalRecordResponse) o;

                AppDatabase appDatabase = AppDatabase.instance;
                CallLogDao recordDetailDao =
                        AppDatabaseProvider.get(context).callLogDao();

                // The whole response is stored as one row with id key. MedicalDataLoader reads it
                // back by that id to rebuild groups and medias.
                RecordDetailEntity recordDetailEntity = new RecordDetailEntity(
                        key,
                        new JsonBuilder().build(new k_2(15, it)));

                recordDetailDao.database.assertNotSuspendingTransaction();
                recordDetailDao.database.beginTransaction();
                try {
                    EntityInsertionAdapter insertAdapter = (EntityInsertionAdapter) recordDetailDao.insertAdapter;
                    // The statement is acquired from the insertion adapter, bound to the entity
                    // and executed. It is released in the finally block, so it goes back to the
                    // adapter even if the insert throws.
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        insertAdapter.bind(statement, recordDetailEntity);
                        statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    // This is reached only after the insert returns. If the insert throws,
                    // endTransaction runs without it and the row is not committed.
                    recordDetailDao.database.setTransactionSuccessful();
                } finally {
                    recordDetailDao.database.endTransaction();
                }
                // The same response object is returned, so the caller gets its input after it is
                // stored.
                return it;
            }
        }
    }
}
