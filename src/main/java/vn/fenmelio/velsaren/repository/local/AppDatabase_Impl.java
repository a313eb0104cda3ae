/*
 * Implements the abstract database. Each DAO accessor builds its DAO at most once per database
 * object, using double-checked locking on this together with volatile fields, so concurrent first
 * callers share one instance. createOpenHelper wires a RoomOpenHelper carrying the schema version
 * and identity hashes into the configured SQLite helper factory. createInvalidationTracker names
 * the eight tables whose writes notify observers. The remaining overrides report no
 * auto-migrations, no auto-migration specs and an empty type-converter list for each DAO class.
 */
package vn.fenmelio.velsaren.repository.local;

import android.content.Context;

import database.OpenCallback;

import dao.ParamsDao;
import dao.DependantDao;
import dao.FullExamDao;
import dao.DeviceRepository;
import dao.GeneralExamDao;
import dao.MedicalRecordDao;
import dao.MedicalRecordDao2;
import dao.FullExamDao2;
import dao.CallLogDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Volatile so that the unlocked first read in an accessor sees a fully constructed DAO that
     * another thread published inside the lock.
     */
    public volatile CallLogDao callLogDaoInstance;
    public volatile DependantDao dependantDaoInstance;
    public volatile FullExamDao fullExamDaoInstance;
    public volatile GeneralExamDao generalExamDaoInstance;
    public volatile MedicalRecordDao medicalRecordDaoInstance;
    // The mrt DAO shares its implementation class with the record detail DAO
    public volatile MedicalRecordDao2 mrtDaoInstance;
    public volatile MedicalRecordDao2 recordDetailDaoInstance;
    public volatile ParamsDao paramsDaoInstance;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ParamsDao paramsDao() {
        // Fast path: once the DAO exists, callers return it without taking the lock.
        if (this.paramsDaoInstance != null) {
            return this.paramsDaoInstance;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the unlocked check and entering synchronized. Without this a second DAO could be
            // built, and callers would hold different instances.
            if (this.paramsDaoInstance == null) {
                this.paramsDaoInstance = new ParamsDao(this);
            }
            return this.paramsDaoInstance;
        }
    }

    @Override
    public final DependantDao dependantDao() {
        if (this.dependantDaoInstance != null) {
            return this.dependantDaoInstance;
        }
        synchronized (this) {
            if (this.dependantDaoInstance == null) {
                this.dependantDaoInstance = new DependantDao(this);
            }
            return this.dependantDaoInstance;
        }
    }

    @Override
    public final FullExamDao fullExamDao() {
        if (this.fullExamDaoInstance != null) {
            return this.fullExamDaoInstance;
        }
        synchronized (this) {
            if (this.fullExamDaoInstance == null) {
                // fullExamDao, recordDetailDao and mrtDao each get their own MedicalRecordDao2
                // object. They differ only in the constructor argument: 1 here, 0 for record
                // detail and 13 for mrt.
                this.fullExamDaoInstance = new MedicalRecordDao2(this, 1);
            }
            return this.fullExamDaoInstance;
        }
    }

    @Override
    public final GeneralExamDao generalExamDao() {
        if (this.generalExamDaoInstance != null) {
            return this.generalExamDaoInstance;
        }
        synchronized (this) {
            if (this.generalExamDaoInstance == null) {
                this.generalExamDaoInstance = new GeneralExamDao(this);
            }
            return this.generalExamDaoInstance;
        }
    }

    @Override
    public final MedicalRecordDao medicalRecordDao() {
        if (this.medicalRecordDaoInstance != null) {
            return this.medicalRecordDaoInstance;
        }
        synchronized (this) {
            if (this.medicalRecordDaoInstance == null) {
                this.medicalRecordDaoInstance = new MedicalRecordDao(this);
            }
            return this.medicalRecordDaoInstance;
        }
    }

    @Override
    public final MedicalRecordDao2 recordDetailDao() {
        if (this.recordDetailDaoInstance != null) {
            return this.recordDetailDaoInstance;
        }
        synchronized (this) {
            if (this.recordDetailDaoInstance == null) {
                this.recordDetailDaoInstance = new MedicalRecordDao2(this, 0);
            }
            return this.recordDetailDaoInstance;
        }
    }

    @Override
    public final FullExamDao mrtDao() {
        if (this.mrtDaoInstance != null) {
            return this.mrtDaoInstance;
        }
        synchronized (this) {
            if (this.mrtDaoInstance == null) {
                this.mrtDaoInstance = new MedicalRecordDao2(this, 13);
            }
            return this.mrtDaoInstance;
        }
    }

    @Override
    public final CallLogDao callLogDao() {
        if (this.callLogDaoInstance != null) {
            return this.callLogDaoInstance;
        }
        synchronized (this) {
            if (this.callLogDaoInstance == null) {
                this.callLogDaoInstance = new CallLogDao(this);
            }
            return this.callLogDaoInstance;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 5 with its identity and legacy hashes
        RoomOpenHelper db = new RoomOpenHelper(config, new OpenCallback(this, 5, 1), "7ae642f6b41d3adf8b1e771adf39e2e7", "9fda509b341cb6026fce9f898693c668");
        // The helper itself comes from the factory carried in the configuration, not from this
        // class. It gets the configured context, the database file name and the RoomOpenHelper
        // callback that checks the schema on open.
        Context context = config.context;
        Context context2 = context;
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context2, config.name, db, false, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no table is treated as a shadow table and no view is tracked.
        Map shadowTablesMap = new HashMap(0);
        Map viewTables = new HashMap(0);
        // Only these eight names are watched. A table written through a DAO but left out of this
        // array would not notify observers of changes.
        String[] tableNames = new String[8];
        tableNames[0] = "params";
        tableNames[1] = "dependant";
        tableNames[2] = "mrt";
        tableNames[3] = "general_exam";
        tableNames[4] = "medical_record";
        tableNames[5] = "record_detail";
        tableNames[6] = "full_exam";
        tableNames[7] = "call_log2";
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
        return invalidationTracker;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // The supplied spec map is ignored, and the zero-length array yields an empty list, so
        // schema changes rely on the declared manual migrations instead.
        Migration[] specs = new Migration[0];
        return Arrays.asList(specs);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class is mapped to an empty list, meaning none needs a type converter.
        // FullExamDao2 and DeviceRepository are listed even though this class has no accessor for
        // them.
        Map map = new HashMap();
        List moshi = Collections.emptyList();
        map.put(MedicalRecordDao.class, moshi);
        moshi = Collections.emptyList();
        map.put(ParamsDao.class, moshi);
        moshi = Collections.emptyList();
        map.put(DependantDao.class, moshi);
        moshi = Collections.emptyList();
        map.put(FullExamDao2.class, moshi);
        moshi = Collections.emptyList();
        map.put(FullExamDao.class, moshi);
        moshi = Collections.emptyList();
        map.put(GeneralExamDao.class, moshi);
        moshi = Collections.emptyList();
        map.put(MedicalRecordDao2.class, moshi);
        moshi = Collections.emptyList();
        map.put(CallLogDao.class, moshi);
        moshi = Collections.emptyList();
        map.put(DeviceRepository.class, moshi);
        return map;
    }
}
