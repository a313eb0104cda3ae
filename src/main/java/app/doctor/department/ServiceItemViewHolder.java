/*
 * Fills a service row from an MkServiceItem: avatar, name, description, optional company, three
 * missed-count badges and icon tint. The caller supplies both tint colors, and the item's active
 * flag chooses which one is applied to the call, chat and video icons.
 */
package app.doctor.department;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import binding.ServiceItemBinding;

import util.ViewExtensions;
import vn.fenmelio.velsaren.view.private_doctor.model.MkServiceItem;
import vn.fenmelio.milatro.R;

public final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
    private final ServiceItemBinding binding;

    public ServiceItemViewHolder(ServiceItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public final void bind(MkServiceItem item, int activeColor, int inactiveColor) {
        ServiceItemBinding binding = this.binding;
        RoundedImageView roundedImageView = binding.imvBigAvatar;
        String imageUrl = item.getAvatar();
        String name = item.getName();
        // A null name becomes an empty string for the avatar text; the avatar is drawn at size 80
        // with white and blue colors.
        ViewExtensions.loadAvatar(roundedImageView, imageUrl, name == null ? "" : name, 80, R.color.white, R.color.blue);
        binding.tvName.setText(item.getName());
        binding.tvDescription.setText(item.getDescription());

        String company = item.getCompanyName();
        TextView tvCompany = binding.tvCompany;
        // Only null hides the company; an empty string still leaves the view visible with no text.
        if (company != null) {
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(item.getCompanyName());
        } else {
            tvCompany.setVisibility(View.GONE);
        }

        int missingMessages = item.getCountMissingChat();
        TextView tvMissingMessages = binding.tvMissingChat;
        // The badges use INVISIBLE rather than GONE, so a hidden badge keeps its space and the row
        // layout does not shift. For example, 3 missed chats shows "3", while 0 or a negative
        // count hides the badge.
        if (missingMessages > 0) {
            tvMissingMessages.setVisibility(View.VISIBLE);
            tvMissingMessages.setText(String.valueOf(item.getCountMissingChat()));
        } else {
            tvMissingMessages.setVisibility(View.INVISIBLE);
        }
        int missingCalls = item.getCountMissingCall();
        TextView tvMissingCalls = binding.tvMissingCall;
        if (missingCalls > 0) {
            tvMissingCalls.setVisibility(View.VISIBLE);
            tvMissingCalls.setText(String.valueOf(item.getCountMissingCall()));
        } else {
            tvMissingCalls.setVisibility(View.INVISIBLE);
        }

        int missingVideoCalls = item.getCountMissingVideo();
        TextView tvMissingVideoCalls = binding.tvMissingVideo;
        if (missingVideoCalls > 0) {
            tvMissingVideoCalls.setVisibility(View.VISIBLE);
            tvMissingVideoCalls.setText(String.valueOf(item.getCountMissingVideo()));
        } else {
            tvMissingVideoCalls.setVisibility(View.INVISIBLE);
        }

        // The same color tints all three action icons.
        int color = item.getActive() ? activeColor : inactiveColor;
        binding.imvCall.setColorFilter(color);
        binding.imvChat.setColorFilter(color);
        binding.imvVideo.setColorFilter(color);
    }
}
