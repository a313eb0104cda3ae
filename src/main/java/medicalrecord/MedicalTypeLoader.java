/*
 * Reads every row of the mrt table through the DAO from medicalRecordDao and turns each row into a
 * MedicalRecordType. The argument to apply is ignored. Six columns are named in the query and read
 * by position into a MedicalTypeEntity. That entity's id, code and name then fill each
 * MedicalRecordType, while every other constructor argument is fixed.
 */
package medicalrecord;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import dao.MedicalRecordDao;

import io.reactivex.functions.Function;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.MedicalTypeEntity;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordType;

import app.payment4.AppUtils;

import conversation.AppDatabaseProvider;
import kotlin.collections.CollectionsKt;

// Reads the stored medical record types.
public final class MedicalTypeLoader implements Function {

    public final Context context;
    public final AppUtils source;

    public MedicalTypeLoader(Application context, AppUtils source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object apply(Object o) {

        AppDatabase appDatabase = AppDatabase.instance;
        MedicalRecordDao medicalRecordDao =
                AppDatabaseProvider.get(context)
                        .medicalRecordDao();

        // With no placeholders the argument count is 0. The select list fixes the positions read
        // below: 0 id, 1 code, 2 name, 3 hasDetail, 4 deleted, 5 parentId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id, code, name, hasDetail, deleted, parentId from mrt", 0);
        medicalRecordDao.database.assertNotSuspendingTransaction();
        Cursor cursor = com.bumptech.glide.d.n(medicalRecordDao.database, query);
        List<MedicalTypeEntity> medicalTypeEntities;
        try {
            // The list is presized with getCount, and an empty table yields an empty list.
            medicalTypeEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String code = cursor.isNull(1) ? null : cursor.getString(1);
                String name = cursor.isNull(2) ? null : cursor.getString(2);
                // Integer columns become booleans by comparison with 0, so 1 or 2 reads as true
                // and only 0 reads as false.
                boolean hasDetail = cursor.getInt(3) != 0;
                boolean deleted = cursor.getInt(4) != 0;
                int parentId = cursor.getInt(5);
                medicalTypeEntities.add(
                        new MedicalTypeEntity(id, code, name, hasDetail, deleted, null, null, parentId));
            }
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.release();
        }

        List<MedicalRecordType> medicalRecordTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medicalTypeEntities, 10));
        for (MedicalTypeEntity medicalTypeEntity : medicalTypeEntities) {
            // A null name becomes an empty string, while code is passed as read and may stay null.
            String name = medicalTypeEntity.getName();
            medicalRecordTypes.add(
                        new MedicalRecordType(
                                medicalTypeEntity.getId(),
                                medicalTypeEntity.getCode(),
                                name == null
                                        ? "" : name,
                                null,
                        false,
                                false,
                                null,
                                null,
                                248,
                                null));
        }
        return medicalRecordTypes;
    }
}
