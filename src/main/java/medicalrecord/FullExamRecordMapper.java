/*
 * Reads the full_exam row whose id equals the id of the GeneralExamResult given at construction
 * and turns it into a MedicalRecord. The argument to apply is ignored. The row's id and jsonData
 * columns become a FullExamEntity, whose accessors supply every record field, and Gson decodes the
 * three list fields. When no row matches, the record is filled from the GeneralExamResult alone:
 * diagnose, prescription note, suggestion and symptom are null, and the three list fields are
 * empty.
 */
package medicalrecord;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;

import dao.FullExamDao;

import kotlin.collections.EmptyList;

import io.reactivex.functions.Function;

import app.core.AppInitializer;

import androidx.room.RoomSQLiteQuery;

import org.json.JSONObject;

import vn.fenmelio.velsaren.model.MedicalRecord;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.FullExamEntity;
import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;

import conversation.AppDatabaseProvider;

// Builds a medical record from the locally stored full exam, or from the general result alone when none is stored.
public final class FullExamRecordMapper implements Function {

    /**
     * On each apply call, context is passed to AppDatabaseProvider.get to reach the DAO.
     */
    public final Context context;
    public final AppDatabaseProvider provider;
    public final GeneralExamResult generalResult;

    public FullExamRecordMapper(
            Application context,
            GeneralExamResult generalResult,
            AppDatabaseProvider provider) {
        this.context = context;
        this.generalResult = generalResult;
        this.provider = provider;
    }

    @Override
    public final Object apply(Object o) {

        AppDatabase appDatabase = AppDatabase.instance;
        FullExamDao fullExamDao = AppDatabaseProvider.get(context).mrtDao();
        // The second argument to acquire is the number of bind arguments, here the single id
        // placeholder. The next line binds it at index 1, since SQLite bind indexes start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from full_exam where id = ?", 1);
        query.bindLong(1, generalResult.getId());
        // Room checks that no suspending transaction is in progress on this thread before the
        // blocking read.
        fullExamDao.database.assertNotSuspendingTransaction();
        Cursor cursor = com.bumptech.glide.d.n(fullExamDao.database, query);
        FullExamEntity fullExamEntity;
        try {
            int idIndex = com.bumptech.glide.c_2.c(cursor, "id");
            int jsonDataIndex = com.bumptech.glide.c_2.c(cursor, "jsonData");
            fullExamEntity = null;
            // Only the first matching row is read. With no row, fullExamEntity stays null and
            // apply takes the fallback branch below.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // A NULL jsonData column is passed to toJsonObject as null instead of being read
                // with getString.
                String jsonData = cursor.isNull(jsonDataIndex) ? null : cursor.getString(jsonDataIndex);
                JSONObject json = AppInitializer.toJsonObject(jsonData);
                fullExamEntity = new FullExamEntity(id, json);
            }
        } finally {
            cursor.close();
            query.release();
        }

        // One Gson instance decodes detailList, prescriptions and summaryList.
        Gson gson = new Gson();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Arguments follow the MedicalRecord constructor's order. In the fallback, conclude fills
        // the first slot and mcDate the sixth, while the second slot, which holds diagnose in the
        // stored branch, stays null.
        return (fullExamEntity == null) ? new MedicalRecord(
                generalResult.getConclude(),
                null,
                generalResult.getDoctor(),
                generalResult.getId(),
                generalResult.getLocation(),
                generalResult.getMcDate(),
                emptyList,
                emptyList,
                null,
                null,
                null,
                emptyList
        ) : new MedicalRecord(
                fullExamEntity.conclude(),
                fullExamEntity.diagnose(),
                fullExamEntity.doctor(),
                fullExamEntity.getId(),
                fullExamEntity.location(),
                fullExamEntity.mcDate(),
                fullExamEntity.detailList(gson),
                fullExamEntity.prescriptions(gson),
                fullExamEntity.prescriptionNote(),
                fullExamEntity.suggestion(),
                fullExamEntity.symptom(),
                fullExamEntity.summaryList(gson));
    }
}
