/*
 * Shows one customer address in a RecyclerView row. The check icon is shown or removed once at
 * construction. bind then fills in the default badge, the contact line and the full address, and
 * hides the contact line for two order types.
 */
package app.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemAddressCheckBinding;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.CustomerAddress;

public final class AddressItemViewHolder extends RecyclerView.ViewHolder {

    private final ItemAddressCheckBinding binding;
    /**
     * Kept so callers can toggle or tint the selection mark without going through the binding.
     */
    private final ImageView checkIcon;

    public AddressItemViewHolder(ItemAddressCheckBinding binding, boolean showCheck) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        AppCompatImageView imageView = binding.icCheck;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.icCheck");
        this.checkIcon = imageView;
        // Visibility is set only here, so a holder built with showCheck false keeps the icon GONE
        // for every address it later binds.
        imageView.setVisibility(showCheck ? View.VISIBLE : View.GONE);
    }

    public final void bind(CustomerAddress address, String orderType) {
        Intrinsics.checkNotNullParameter(address, "address");
        ItemAddressCheckBinding binding = this.binding;

        // The badge is set in both branches so a recycled holder never keeps the previous row's
        // state.
        if (address.isDefault()) {
            binding.tvDefault.setVisibility(View.VISIBLE);
        } else {
            binding.tvDefault.setVisibility(View.GONE);
        }

        TextView contactInfoTextView = binding.tvContactInfo;
        // Intrinsics.areEqual tolerates null, so a null orderType matches neither type and leaves
        // the contact line visible.
        boolean shouldHideContactInfo = Intrinsics.areEqual(orderType, "TakingSample") ||
                Intrinsics.areEqual(orderType, "OrderRequestHomeCare");
        if (shouldHideContactInfo) {
            contactInfoTextView.setVisibility(View.GONE);
        } else {
            contactInfoTextView.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden. A contact name "A" and phone "1" give "A -
        // 1".
        contactInfoTextView.setText(address.getContactName() + " - " + address.getContactPhone());

        binding.tvAddress.setText(address.getFullAddress());
    }

    public final ImageView getCheckIcon() {
        return checkIcon;
    }
}
