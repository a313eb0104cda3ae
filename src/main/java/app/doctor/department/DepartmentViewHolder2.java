/*
 * Binds one department suggestion row. The row shows either a department entry with an image and a
 * name or, for the item whose medical domain type id is -1, a separate button layout.
 * bindDepartment picks the layout and attaches a DepartmentClickListener that carries the caller's
 * onSelect callback and the item. The static dispatch methods are how clicks reach selectButton
 * and selectItem, which call onSelect with the tag "BUTTON" or "ITEM" and the item. The holder
 * keeps only its view binding, and all per-row data arrives with each bind call.
 */
package app.doctor.department;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.SuggestDepartmentItemBinding;

import kotlin.jvm.functions.Function2;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;

public final class DepartmentViewHolder2 extends RecyclerView.ViewHolder {
    private final SuggestDepartmentItemBinding binding;

    public DepartmentViewHolder2(SuggestDepartmentItemBinding suggestDepartmentItemBinding) {
        super(suggestDepartmentItemBinding.root);
        this.binding = suggestDepartmentItemBinding;
    }

    /**
     * Passes the fixed tag "BUTTON" so the callback can tell a click on the button entry from a
     * row click, since both deliver an ItemDepartment.
     */
    private static final void selectButton(Function2 onSelect, ItemDepartment itemDepartment, View view) {
        Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
        Intrinsics.checkNotNullParameter(itemDepartment, "$item");
        onSelect.invoke("BUTTON", itemDepartment);
    }

    private static final void selectItem(Function2 onSelect, ItemDepartment itemDepartment, View view) {
        Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
        Intrinsics.checkNotNullParameter(itemDepartment, "$item");
        onSelect.invoke("ITEM", itemDepartment);
    }

    public final void bindDepartment(Function2 onSelect, ItemDepartment itemDepartment) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(itemDepartment, "item");
        SuggestDepartmentItemBinding suggestDepartmentItemBinding = this.binding;
        // A type id of -1 marks the button entry. The department layout is hidden, the button is
        // shown and given the listener, and the method returns before any image or name is loaded.
        if (itemDepartment.getMedicalDomainTypeId() == -1) {
            suggestDepartmentItemBinding.layoutDepartment.setVisibility(View.GONE);
            View view = suggestDepartmentItemBinding.layoutButton;
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new DepartmentClickListener(onSelect, itemDepartment, 1));
            return;
        }
        ImageView imageView = suggestDepartmentItemBinding.imvDepartment;
        Intrinsics.checkNotNullExpressionValue(imageView, "imvDepartment");
        ViewHelpers.loadImage(imageView, itemDepartment.getUrlImage(), R.drawable.ic_placeholder);
        suggestDepartmentItemBinding.tvDepartmentName.setText(itemDepartment.getMedicalDomainName());
        // This branch resets layoutDepartment and layoutButton visibility, so a recycled row
        // that last showed the button entry does not keep that state.
        suggestDepartmentItemBinding.layoutDepartment.setVisibility(View.VISIBLE);
        suggestDepartmentItemBinding.layoutButton.setVisibility(View.GONE);
        // The listener is set on layoutItem, not on the root, so only that area reacts. It is
        // replaced on every bind so that it carries the item now shown, not one from an earlier
        // use of this recycled holder.
        suggestDepartmentItemBinding.layoutItem.setOnClickListener(new DepartmentClickListener(onSelect, itemDepartment, 2));
    }

    // Entry points used by DepartmentClickListener
    public static void dispatchButtonSelect(Function2 onSelect, ItemDepartment department, View view) {
        selectButton(onSelect, department, view);
    }

    public static void dispatchItemSelect(Function2 onSelect, ItemDepartment department, View view) {
        selectItem(onSelect, department, view);
    }
}
