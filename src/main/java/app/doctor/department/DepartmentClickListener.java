/*
 * Forwards a tap on a department view to one of three static handlers, picked by the label fixed
 * at construction, passing the stored callback and department.
 */
package app.doctor.department;

import android.view.View;

import kotlin.jvm.functions.Function2;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;

public final class DepartmentClickListener implements View.OnClickListener {
    // selects which handler the click is forwarded to
    public final int label;
    public final Function2 onUserSelected;
    public final ItemDepartment department;

    public DepartmentClickListener(Function2 historyClickHandler, ItemDepartment itemDepartment, int i) {
        this.label = i;
        this.onUserSelected = historyClickHandler;
        this.department = itemDepartment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        ItemDepartment itemDepartment = this.department;
        Function2 historyClickHandler = this.onUserSelected;
        // DepartmentViewHolder.bind creates label 0 for its container. Label 1 goes to
        // DepartmentViewHolder2's button handler, and every other value goes to its item handler.
        switch (i) {
            case 0:
                DepartmentViewHolder.onDepartmentClick(historyClickHandler, itemDepartment, view);
                return;
            case 1:
                DepartmentViewHolder2.dispatchButtonSelect(historyClickHandler, itemDepartment, view);
                return;
            default:
                DepartmentViewHolder2.dispatchItemSelect(historyClickHandler, itemDepartment, view);
        }
    }
}
