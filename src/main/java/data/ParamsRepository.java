/*
 * One read: the params rows of a given type, wrapped in a QueryFlow of arrays.
 */
package data;

import reactive.operators.QueryFlow;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/** The locally stored params (option lists) by type; the params DAO is one (dao.MedicalRecordDao2). */
public interface ParamsRepository {
    QueryFlow<ParamsInfo[]> getParams(String type);
}
