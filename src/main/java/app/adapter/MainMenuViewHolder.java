/*
 * Binds one VelsaRenFunction to a menu card and decides what a tap does. bind fills the image,
 * name and description, dims inactive entries and installs a click listener built from the item,
 * the callback and the binding. dispatchClick is the public route into handleClick, which either
 * forwards an active item to the callback or shows a toast for an inactive one.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.ToastUtils;

import binding.ItemMainMenuHomeBinding;

import common.TripleArgClickListener;

import app.core.AppContext;

import kotlin.jvm.functions.Function2;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.VelsaRenFunction;

public final class MainMenuViewHolder extends RecyclerView.ViewHolder {
    private final ItemMainMenuHomeBinding binding;

    public MainMenuViewHolder(ItemMainMenuHomeBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    private static final void handleClick(VelsaRenFunction item, Function2 onUserSelected, ItemMainMenuHomeBinding binding, View view) {
        // Active items go to the callback with an empty first argument; inactive ones never reach
        // the callback.
        if (item.isActive()) {
            onUserSelected.invoke("", item);
        } else {
            Context context = binding.root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            String note = item.getNote();
            // An inactive item without its own note falls back to a fixed string resource read
            // from the application, so the toast always has text.
            if (note == null) {
                VelsaRenApplication instance = VelsaRenApplication.instance;
                note = AppContext.getApplication().getString(R.string.tv_tinh_nang_nay_se_duoc_ra_mat);
                Intrinsics.checkNotNullExpressionValue(note, "VelsaRenApplication.appl\u2026_nang_nay_se_duoc_ra_mat)");
            }
            ToastUtils.showToast(context, note, 0, false, 6);
        }
    }

    public final void bind(Function2 onUserSelected, VelsaRenFunction item) {
        Intrinsics.checkNotNullParameter(onUserSelected, "onUserSelected");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemMainMenuHomeBinding binding = this.binding;
        ImageView imvProduct = binding.imvProduct;
        Intrinsics.checkNotNullExpressionValue(imvProduct, "imvProduct");
        ViewHelpers.loadImage(imvProduct, item.getUrlImage(), R.drawable.ic_placeholder);
        String title = item.getTitle();
        TextView tvName = binding.tvName;
        tvName.setText(title);
        String description = item.getDescription();
        TextView tvDes = binding.tvDes;
        tvDes.setText(description);
        binding.card.setOnClickListener(new TripleArgClickListener(item, onUserSelected, binding, 5));
        // Inactive items are drawn at 40 percent opacity on the image and both texts, and active
        // ones are reset to full opacity; the reset matters because a recycled holder keeps the
        // alpha of its previous item.
        final float alpha = item.isActive() ? 1.0f : 0.4f;
        binding.imvProduct.setAlpha(alpha);
        tvName.setAlpha(alpha);
        tvDes.setAlpha(alpha);
    }

    public static void dispatchClick(VelsaRenFunction item, Function2 onUserSelected, ItemMainMenuHomeBinding binding, View view) {
        handleClick(item, onUserSelected, binding, view);
    }
}
