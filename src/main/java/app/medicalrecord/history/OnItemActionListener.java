/*
 * Callback receiving a history item with an action name such as "parent", "prescription" or
 * "examination".
 */
package app.medicalrecord.history;

import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordItemModel;

public interface OnItemActionListener {
    void onItemAction(String actionType, HistoryMedicalRecordItemModel item);
}
