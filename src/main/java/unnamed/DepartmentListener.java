/*
 * Callback that receives the ItemDepartment chosen when a department is selected.
 */
package unnamed;

import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;

public interface DepartmentListener {
    void onDepartmentSelected(ItemDepartment department);
}
