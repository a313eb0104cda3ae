/*
 * Turns a list of MedicalRecordDetail into MedicalRecordEntity rows and returns the list it was
 * given. Each row takes its id from the detail and its type code, patient id and year from the
 * fields set at construction. Its list position becomes abcIndex, which MedicalRecordByTypeLoader
 * orders by when reading the rows back.
 */
package medicalrecord;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.k_2;

import app.view.JsonBuilder;

import dao.MedicalRecordDao2;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.MedicalRecordEntity;

import conversation.AppDatabaseProvider;
import kotlin.collections.CollectionsKt;

// Stores the medical records of a patient for one record type and year, keeping their order.
public final class MedicalRecordSaver extends Lambda implements Function1 {

    public final Context context;
    public final AppDatabaseProvider provider;
    public final int patientId;
    public final String medicalCode;
    public final int year;

    public MedicalRecordSaver(
            int patientId,
            int year,
            Application context,
            String medicalCode,
            AppDatabaseProvider provider) {
        // super(1) gives the Kotlin Lambda base class the arity of invoke, which takes one
        // argument.
        super(1);
        this.context = context;
        this.provider = provider;
        this.patientId = patientId;
        this.medicalCode = medicalCode;
        this.year = year;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast is unchecked, so an element that is not a MedicalRecordDetail fails only inside
        // the loop below.
        List<MedicalRecordDetail> list = (List<MedicalRecordDetail>) o;

        AppDatabase appDatabase = AppDatabaseProvider.get(context);

        List<MedicalRecordEntity> medicalRecordEntities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // index starts at 0 and grows by one per detail, so the second detail gets abcIndex 1.
        int index = 0;
        for (MedicalRecordDetail medicalRecordDetail : list) {
            JSONObject json = new JsonBuilder().build(new k_2(14, medicalRecordDetail));
            medicalRecordEntities.add(new MedicalRecordEntity(
                    medicalRecordDetail.getId(),
                    medicalCode,
                    patientId,
                    year,
                    index,
                    json));
            index++;
        }

        MedicalRecordDao2 medicalTypeDao = appDatabase.recordDetailDao();
        // Room checks that no suspending transaction is in progress on this thread before the
        // blocking write starts.
        medicalTypeDao.database.assertNotSuspendingTransaction();
        medicalTypeDao.database.beginTransaction();
        // All records are inserted in one transaction, committed by setTransactionSuccessful and
        // ended by endTransaction, so a failure stores none.
        try {
            medicalTypeDao.insertAdapter.insert(medicalRecordEntities);
            medicalTypeDao.database.setTransactionSuccessful();
        } finally {
            medicalTypeDao.database.endTransaction();
        }
        // The same list is returned, so the caller gets its input after it is stored.
        return list;
    }
}
