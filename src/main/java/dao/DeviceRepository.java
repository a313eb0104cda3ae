/*
 * Inserts a list of call-log rows through the given ParamsDao's insert adapter without opening a
 * transaction of its own.
 */
package dao;

import java.util.List;

import vn.fenmelio.velsaren.repository.local.model.CallLogEntity;

/** Inserts call-log rows through the call-log DAO (the caller holds the transaction). */
public final class DeviceRepository {
    private DeviceRepository() {
    }

    public static void insertAll(ParamsDao dao, List<CallLogEntity> callLogs) {
        // Checked before inserting, so the call fails early rather than writing rows from inside a
        // suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        dao.insertAdapter.insert(callLogs);
    }
}
