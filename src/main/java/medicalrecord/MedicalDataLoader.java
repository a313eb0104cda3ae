/*
 * Reads local Room tables according to mode and key. With mode 0, key is a patient id and apply
 * returns that patient's general_exam rows as GeneralExamResult objects in ascending abcIndex
 * order; the argument to apply is ignored. With any other mode, key is a record id, and apply
 * combines the medical_record row and the record_detail row with that id into one
 * MedicalRecordResponse. In that path the argument must be a MedicalRecordResponse whenever no
 * medical_record row exists. Each query acquires a RoomSQLiteQuery, reads its cursor by column
 * index and releases both in a finally block.
 */
package medicalrecord;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;

import dao.CallLogDao;
import dao.GeneralExamDao;
import dao.MedicalRecordDao2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import io.reactivex.functions.Function;

import app.core.AppInitializer;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vn.fenmelio.velsaren.model.Media;
import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.GeneralExamEntity;
import vn.fenmelio.velsaren.repository.local.model.MedicalRecordEntity;
import vn.fenmelio.velsaren.repository.local.model.RecordDetailEntity;
import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;

import conversation.AppDatabaseProvider;

// Mode 0 reads the stored general exam results of a patient; any other mode reads one stored medical record.
public final class MedicalDataLoader implements Function {

    public final int mode;
    public final Context context;
    public final Object jsonHelper;
    /**
     * Holds a patient id in mode 0 and a record id otherwise. In the second path it is widened to
     * long and bound to both the medical_record query and the record_detail query.
     */
    public final int key;

    public MedicalDataLoader(
            int key,
            int mode,
            Application context,
            AppInitializer jsonHelper) {
        this.mode = mode;
        this.context = context;
        this.key = key;
        this.jsonHelper = jsonHelper;
    }

    @Override
    public final Object apply(Object o) {

        switch (mode) {
            case 0 : {
                AppDatabase appDatabase = AppDatabase.instance;
                GeneralExamDao generalExamDao =
                        AppDatabaseProvider.get(context).generalExamDao();

                // MedicalDataSaver stores each result's list position as abcIndex, so ordering by
                // it returns the results in the order they were saved.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from general_exam where patientId = ? order by abcIndex", 1);
                query.bindLong(1, key);
                generalExamDao.database.assertNotSuspendingTransaction();
                Cursor cursor = com.bumptech.glide.d.n(generalExamDao.database, query);
                ArrayList<GeneralExamEntity> generalExamEntities;
                try {
                    // Column indexes are looked up by name once, before the loop, and reused for
                    // every row.
                    int idIndex = com.bumptech.glide.c_2.c(cursor, "id");
                    int yearIndex = com.bumptech.glide.c_2.c(cursor, "year");
                    int patientIdIndex = com.bumptech.glide.c_2.c(cursor, "patientId");
                    int abcIndexIndex = com.bumptech.glide.c_2.c(cursor, "abcIndex");
                    int jsonDataIndex = com.bumptech.glide.c_2.c(cursor, "jsonData");
                    // getCount presizes the list to the number of matching rows.
                    generalExamEntities = new ArrayList<>(cursor.getCount());
                    // moveToNext starts before the first row and visits each row once. A patient
                    // with no rows yields an empty list, which is returned as is.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int year = cursor.getInt(yearIndex);
                        int patientId = cursor.getInt(patientIdIndex);
                        int abcIndex = cursor.getInt(abcIndexIndex);
                        String jsonData = cursor.isNull(jsonDataIndex) ? null : cursor.getString(jsonDataIndex);
                        JSONObject json = AppInitializer.toJsonObject(jsonData);
                        generalExamEntities.add(new GeneralExamEntity(id, year, patientId, abcIndex, json));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                // Because generalExamEntities is a Collection, collectionSizeOrDefault returns its
                // size; the 10 applies only to iterables without a size.
                List<GeneralExamResult> generalExamResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(generalExamEntities, 10));
                for (GeneralExamEntity generalExamEntity : generalExamEntities) {
                    String mcDate = generalExamEntity.mcDate();
                    String doctor = generalExamEntity.doctor();
                    String location = generalExamEntity.location();

                    // Null doctor, location and mcDate become empty strings, while conclude is
                    // passed as read. For example, an entity with doctor null and conclude null
                    // yields a result with doctor "" and conclude null.
                    generalExamResults.add(new GeneralExamResult(
                            generalExamEntity.conclude(),
                            doctor == null ? "" : doctor,
                            generalExamEntity.getId(),
                            location == null ? "" : location,
                            mcDate == null ? "" : mcDate,
                            generalExamEntity.getYear()));
                }

                return generalExamResults;
            }

            default: {
                AppDatabase instance = AppDatabase.instance;
                // The same AppDatabase serves both lookups below.
                AppDatabase appDatabase = AppDatabaseProvider.get(context);

                MedicalRecordDao2 medicalRecordDao = appDatabase.recordDetailDao();
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from medical_record where id = ?", 1);
                // The key is widened to long once and bound to both queries, so the medical_record
                // row and the record_detail row are matched on the same id.
                long id = key;
                query.bindLong(1, id);
                medicalRecordDao.database.assertNotSuspendingTransaction();
                Cursor cursor = com.bumptech.glide.d.n(medicalRecordDao.database, query);
                MedicalRecordEntity medicalRecordEntity;
                try {
                    int idIndex = com.bumptech.glide.c_2.c(cursor, "id");
                    int typeCodeIndex = com.bumptech.glide.c_2.c(cursor, "typeCode");
                    int patientIdIndex = com.bumptech.glide.c_2.c(cursor, "patientId");
                    int yearIndex = com.bumptech.glide.c_2.c(cursor, "year");
                    int abcIndexIndex = com.bumptech.glide.c_2.c(cursor, "abcIndex");
                    int jsonMetadataIndex = com.bumptech.glide.c_2.c(cursor, "jsonMetadata");
                    // With no matching row the entity is null, and the detail below is the one
                    // the server sent.
                    if (cursor.moveToFirst()) {
                        int recordId = cursor.getInt(idIndex);
                        String typeCode = cursor.isNull(typeCodeIndex) ? null : cursor.getString(typeCodeIndex);
                        int patientId = cursor.getInt(patientIdIndex);
                        int year = cursor.getInt(yearIndex);
                        int abcIndex = cursor.getInt(abcIndexIndex);
                        String jsonMetadata = cursor.isNull(jsonMetadataIndex) ? null : cursor.getString(jsonMetadataIndex);
                        JSONObject json = AppInitializer.toJsonObject(jsonMetadata);
                        medicalRecordEntity = new MedicalRecordEntity(recordId, typeCode, patientId, year, abcIndex, json);
                    } else {
                        medicalRecordEntity = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                // record_detail is read through the DAO returned by callLogDao, the same DAO
                // MedicalDataSaver uses to store RecordDetailEntity rows.
                CallLogDao recordDetailDao = appDatabase.callLogDao();
                RoomSQLiteQuery detailQuery = RoomSQLiteQuery.acquire("select * from record_detail where id = ?", 1);
                detailQuery.bindLong(1, id);
                recordDetailDao.database.assertNotSuspendingTransaction();
                Cursor detailCursor = com.bumptech.glide.d.n(recordDetailDao.database, detailQuery);
                RecordDetailEntity recordDetailEntity;
                try {
                    int idIndex = com.bumptech.glide.c_2.c(detailCursor, "id");
                    int jsonDataIndex = com.bumptech.glide.c_2.c(detailCursor, "jsonData");
                    // As with the record above, only the first row is used, and no row leaves
                    // recordDetailEntity null.
                    if (detailCursor.moveToFirst()) {
                        int detailId = detailCursor.getInt(idIndex);
                        String jsonData = detailCursor.isNull(jsonDataIndex) ? null : detailCursor.getString(jsonDataIndex);
                        JSONObject json = AppInitializer.toJsonObject(jsonData);
                        recordDetailEntity = new RecordDetailEntity(detailId, json);
                    } else {
                        recordDetailEntity = null;
                    }
                } finally {
                    detailCursor.close();
                    detailQuery.release();
                }

                // This Gson instance is used only to decode the stored detail's groups and medias.
                Gson gson = new Gson();
                // o is cast only when no medical_record row was found, so with a stored row any
                // argument is accepted. Without a stored row, a non-MedicalRecordResponse argument
                // throws ClassCastException and a null one throws NullPointerException.
                MedicalRecordDetail medicalRecordDetail = medicalRecordEntity == null ? ((MedicalRecordResponse) o).getDetail() : new MedicalRecordDetail(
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
                        medicalRecordEntity.treatmentDateDisplay());

                // Missing details, groups or media fall back to empty lists.
                List medias = EmptyList.INSTANCE;
                List groups;
                // The assignment inside the condition runs only when recordDetailEntity is
                // non-null, because || stops at the first true operand. groups takes the empty
                // list when either test succeeds.
                if (recordDetailEntity == null || (groups = recordDetailEntity.groups(gson)) == null) {
                    groups = medias;
                }
                // medias keeps the shared EmptyList unless a stored detail gives a non-null media
                // list, so groups and medias may be the same empty instance.
                if (recordDetailEntity != null) {
                    List<Media> storedMedias = recordDetailEntity.medias(gson);
                    if (storedMedias != null) {
                        medias = storedMedias;
                    }
                }

                // When both lookups find nothing, the response carries the incoming detail and two
                // empty lists.
                MedicalRecordResponse medicalRecordResponse = new MedicalRecordResponse(
                        medicalRecordDetail,
                        groups,
                        medias);
                return medicalRecordResponse;
            }
        }
    }
}
