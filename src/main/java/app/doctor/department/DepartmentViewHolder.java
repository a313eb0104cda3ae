/*
 * Binds one department tile and reports taps on it. bind loads the image and name and attaches a
 * label 0 DepartmentClickListener, whose clicks return through onDepartmentClick to
 * notifyDepartmentSelected.
 */
package app.doctor.department;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.DepartmentItemBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;
import kotlin.jvm.functions.Function2;
import util.ViewExtensions;

public final class DepartmentViewHolder extends RecyclerView.ViewHolder {
    private final DepartmentItemBinding binding;

    /**
     * Calls the callback with an empty action string and the department; the view is not used.
     */
    private static final void notifyDepartmentSelected(Function2 onUserSelected, ItemDepartment item, View view) {
        onUserSelected.invoke("", item);
    }

    public DepartmentViewHolder(DepartmentItemBinding departmentItemBinding) {
        super(departmentItemBinding.rootView);
        this.binding = departmentItemBinding;
    }

    /**
     * item must be non-null. Each bind replaces the container's listener, so a recycled tile
     * reports its newly bound department.
     */
    public final void bind(final Function2 onUserSelected, final ItemDepartment item) {
        DepartmentItemBinding itemBinding = this.binding;
        ImageView icon = itemBinding.icon;
        ViewExtensions.loadImage(icon, item.getUrlImage(), R.drawable.ic_placeholder);
        View itemContainer = itemBinding.itemContainer;
        DepartmentClickListener departmentClickListener = new DepartmentClickListener(onUserSelected, item, 0);
        itemContainer.setOnClickListener(departmentClickListener);
        itemBinding.tvName.setText(item.getMedicalDomainName());
    }

    public static void onDepartmentClick(Function2 onUserSelected, ItemDepartment item, View view) {
        notifyDepartmentSelected(onUserSelected, item, view);
    }
}
