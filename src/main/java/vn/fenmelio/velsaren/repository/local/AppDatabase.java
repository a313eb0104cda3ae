/*
 * Declares the database's DAO accessors as abstract methods and leaves their construction to the
 * generated subclass. It holds static shared objects: a provider, a lock, four numbered migrations
 * and cache slots. It adds a static lookup that delegates to AppDatabaseProvider and an alias that
 * hands back the dependant DAO.
 */
package vn.fenmelio.velsaren.repository.local;

import database.AppMigration;

import dao.ParamsDao;
import dao.DependantDao;
import dao.FullExamDao;
import dao.GeneralExamDao;
import dao.MedicalRecordDao;
import dao.MedicalRecordDao2;
import dao.FullExamDao2;
import dao.CallLogDao;

import conversation.AppDatabaseProvider;
import database.RoomDb;

public abstract class AppDatabase extends RoomDb {
    public static final AppDatabaseProvider provider = new AppDatabaseProvider(0);
    public static AppDatabase instance;
    public static final Object lock = new Object();
    // Schema migrations
    public static final AppMigration migration1 = new AppMigration(1);
    public static final AppMigration migration2 = new AppMigration(2);
    public static final AppMigration migration3 = new AppMigration(3);
    public static final AppMigration migration4 = new AppMigration(4);
    public static ParamsDao paramsDaoCache = null;

    /**
     * In AppDatabase_Impl each of these abstract accessors is backed by a DAO that is created
     * lazily and then reused for the life of that database object.
     */
    public abstract CallLogDao callLogDao();

    public abstract DependantDao dependantDao();

    public abstract FullExamDao fullExamDao();

    public abstract GeneralExamDao generalExamDao();

    public abstract MedicalRecordDao medicalRecordDao();

    public abstract ParamsDao paramsDao();

    public abstract MedicalRecordDao2 recordDetailDao();

    /**
     * Declared to return FullExamDao, but the subclass builds it as a MedicalRecordDao2, the same
     * class used for recordDetailDao and fullExamDao.
     */
    public abstract FullExamDao mrtDao();

    /** The shared database (AppDatabaseProvider.getDatabase), under the name the logout paths use. */
    public static AppDatabase getInstance(android.content.Context context) {
        // Goes straight to the provider's static method, so the instance field above is neither
        // read nor set here.
        return AppDatabaseProvider.getDatabase(context);
    }

    /** The stored accounts of the signed-in user's relatives (the dependant table), cleared on logout. */
    public DependantDao accountDao() {
        // A plain delegation, so in the subclass accountDao() and dependantDao() hand back the
        // same cached DAO object.
        return dependantDao();
    }
}
