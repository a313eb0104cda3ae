/*
 * Caches the views of a row that has two groups of views. The first is a medical package offer:
 * avatar, name, type, package name, price, buy-now button and service list. The second is a call
 * entry: icon, title, time, call button and unsupported notice. Binding code fills whichever group
 * applies through the public fields.
 */
package chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.ai.R;

public final class MedicalPackageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView typeView;
        public final TextView packageNameView;
        public final TextView priceView;
        public final TextView buyNowView;
        public final LinearLayout packageLayout;
        public final ConstraintLayout infoContainer;
        public final LinearLayout packageServiceLayout;

        public final LinearLayout callLayout;
        public final TextView unsupportedView;
        public final ImageView callIconView;
        public final TextView callTitleView;
        public final TextView callTimeView;
        public final TextView callToView;

        /**
         * Every id is looked up once here; an id missing from the inflated layout leaves its field
         * null, so binding code has to check a group's fields if a layout can omit that group.
         */
        public MedicalPackageViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imvBigAvatar);
            nameView = itemView.findViewById(R.id.tvName);
            typeView = itemView.findViewById(R.id.tvTypeMedical);
            packageNameView = itemView.findViewById(R.id.tvPackageName);
            buyNowView = itemView.findViewById(R.id.tvBuyNow);
            priceView = itemView.findViewById(R.id.tvPrice);
            infoContainer = itemView.findViewById(R.id.rlInfoDoctor);
            packageLayout = itemView.findViewById(R.id.llPackage);
            packageServiceLayout = itemView.findViewById(R.id.llPackageService);

            // The call views use the same ids as CallHistoryViewHolder, under the llCallLeftSlide
            // container.
            callLayout = itemView.findViewById(R.id.llCallLeftSlide);
            callIconView = itemView.findViewById(R.id.imvcall);
            callTitleView = itemView.findViewById(R.id.tvTitleCall);
            callTimeView = itemView.findViewById(R.id.tvTime);
            callToView = itemView.findViewById(R.id.tvToCall);
            unsupportedView = itemView.findViewById(R.id.tvUnsupport);
        }
    }
