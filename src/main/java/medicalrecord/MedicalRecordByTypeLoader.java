/*
 * Queries medical_record for rows matching the patient id, type code and year given at
 * construction, in ascending abcIndex order. Each row's MedicalRecordEntity accessors are then
 * copied into a MedicalRecordDetail. The argument to apply is ignored. MedicalRecordSaver writes
 * these rows with the same three values and stores each one's list position as abcIndex, so the
 * list comes back in the order it was saved.
 */
package medicalrecord;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import dao.MedicalRecordDao2;

import io.reactivex.functions.Function;

import app.core.AppInitializer;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.MedicalRecordEntity;

import conversation.AppDatabaseProvider;
import kotlin.collections.CollectionsKt;

// Reads the stored medical records of a patient for one record type and year.
public final class MedicalRecordByTypeLoader implements Function {

    public final Context context;
    /**
     * medicalCode is matched against the typeCode column.
     */
    public final String medicalCode;
    public final AppDatabaseProvider provider;
    public final int year;
    public final int patientId;

    public MedicalRecordByTypeLoader(
            int year,
            int patientId,
            Application context,
            String medicalCode,
            AppDatabaseProvider provider) {
        this.context = context;
        this.year = year;
        this.patientId = patientId;
        this.medicalCode = medicalCode;
        this.provider = provider;
    }

    @Override
    public final Object apply(Object o) {

        AppDatabase appDatabase = AppDatabase.instance;
        MedicalRecordDao2 medicalTypeDao =
                AppDatabaseProvider.get(context)
                        .recordDetailDao();

        // With three placeholders the argument count is 3. Bind indexes 1 to 3 follow their order
        // in the SQL: patientId, typeCode, year.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "select * from medical_record where patientId = ? and typeCode = ? and year = ? order by abcIndex", 3);
        query.bindLong(1, patientId);
        query.bindString(2, medicalCode);
        query.bindLong(3, year);
        medicalTypeDao.database.assertNotSuspendingTransaction();
        Cursor cursor = com.bumptech.glide.d.n(medicalTypeDao.database, query);
        List<MedicalRecordEntity> medicalRecordEntities;
        try {
            int idIndex = com.bumptech.glide.c_2.c(cursor, "id");
            int typeCodeIndex = com.bumptech.glide.c_2.c(cursor, "typeCode");
            int patientIdIndex = com.bumptech.glide.c_2.c(cursor, "patientId");
            int yearIndex = com.bumptech.glide.c_2.c(cursor, "year");
            int abcIndexIndex = com.bumptech.glide.c_2.c(cursor, "abcIndex");
            int jsonMetadataIndex = com.bumptech.glide.c_2.c(cursor, "jsonMetadata");
            // The list is presized with getCount, and a cursor with no rows yields an empty list.
            medicalRecordEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String typeCode = cursor.isNull(typeCodeIndex) ? null : cursor.getString(typeCodeIndex);
                // The row's patient id and year get their own local names, separate from the
                // patientId and year fields bound to the query above.
                int recordPatientId = cursor.getInt(patientIdIndex);
                int recordYear = cursor.getInt(yearIndex);
                int abcIndex = cursor.getInt(abcIndexIndex);
                // A NULL jsonMetadata column is passed to toJsonObject as null instead of being
                // read with getString.
                String jsonMetadata = cursor.isNull(jsonMetadataIndex) ? null : cursor.getString(jsonMetadataIndex);
                JSONObject json = AppInitializer.toJsonObject(jsonMetadata);
                medicalRecordEntities.add(
                        new MedicalRecordEntity(id, typeCode, recordPatientId, recordYear, abcIndex, json));
            }
        } finally {
            cursor.close();
            query.release();
        }

        // collectionSizeOrDefault returns the entity list's size, because it is a Collection.
        List<MedicalRecordDetail> medicalRecordDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medicalRecordEntities, 10));
        for (MedicalRecordEntity medicalRecordEntity : medicalRecordEntities) {
            // Each entity yields exactly one detail, so the result has as many elements as there
            // were matching rows.
            medicalRecordDetails.add(new MedicalRecordDetail (
                            medicalRecordEntity.content(),
                            medicalRecordEntity.doctor(),
                            medicalRecordEntity.getId(),
                            medicalRecordEntity.location(),
                            medicalRecordEntity.mcTypeCode(),
                            medicalRecordEntity.mcTypeDisplayName(),
                            medicalRecordEntity.mcTypeId(),
                            medicalRecordEntity.mcTypeName(),
                            medicalRecordEntity.medicalDomain(),
                            medicalRecordEntity.suggestion(),
                            medicalRecordEntity.treatmentDate(),
                            medicalRecordEntity.status(),
                            medicalRecordEntity.healthType(),
                            medicalRecordEntity.statusDisplay(),
                            medicalRecordEntity.resultDisplay(),
                            medicalRecordEntity.treatmentDateDisplay()));
        }
        return medicalRecordDetails;
    }
}
