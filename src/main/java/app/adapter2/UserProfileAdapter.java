package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import binding.ItemUserMedicalRecordBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.UserProfile;

import app.click2.ClickDispatcher;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists user profiles with an avatar, name, relationship and an unread badge. Clicks go to the
 * callback set through onItemClick.
 */
public final class UserProfileAdapter extends RecyclerView.Adapter {
    private final ArrayList<UserProfile> items;
    /**
     * Stays null until onItemClick is called. A click before then does not silently do nothing; it
     * fails.
     */
    private Function1 listener;

    public UserProfileAdapter(ArrayList<UserProfile> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    /**
     * If no listener was registered, f_2.W is called with "listener" and the following throw null
     * ends in an exception.
     */
    private static final void notifyItemClicked(UserProfileAdapter adapter, UserProfile item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1 callback = adapter.listener;
        if (callback != null) {
            callback.invoke(item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    public void bindItem(UserProfileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        UserProfile item = (UserProfile) obj;
        // The first profile hides its relationship label; every other row shows it. Values 8 and 0
        // are View.GONE and View.VISIBLE.
        holder.getRelationshipView().setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        String name = item.getName();
        // A null name falls back to "N A" for the avatar placeholder, while the name view below
        // still receives the null.
        ViewHelpers.loadAvatar(holder.getAvatarView(), item.getAvatar(), name == null ? "N A" : name, 80, R.color.pharmacy, 8);
        holder.getNameView().setText(item.getName());
        holder.getRelationshipView().setText(item.getRelationName());
        // A new dispatcher is attached on every bind so the click reports the item currently bound
        // to this holder.
        holder.itemView.setOnClickListener(new ClickDispatcher(24, this, item));
        Integer totalUnRead = item.getTotalUnRead();
        // The badge shows only for a positive unread count. A null or zero count hides it, so a
        // recycled row does not keep a stale badge.
        if (totalUnRead != null && totalUnRead.intValue() > 0) {
            holder.getBadgeView().setVisibility(View.VISIBLE);
        } else {
            holder.getBadgeView().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((UserProfileViewHolder) holder, position);
    }

    @Override
    public UserProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = Helpers.inflateLayout(parent, "parent", R.layout.item_user_medical_record, parent, false);
        LottieAnimationView ic = (LottieAnimationView) ViewBindings.findChildViewById(itemView, R.id.icNewMC);
        if (ic != null) {
            RoundedImageView avtView = (RoundedImageView) ViewBindings.findChildViewById(itemView, R.id.imgIcon);
            if (avtView != null) {
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.llInfo);
                if (contentLayout != null) {
                    TextView nameView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvName);
                    if (nameView != null) {
                        TextView relationshipview = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvRelationship);
                        if (relationshipview != null) {
                            // The root is cast to CardView. llInfo is checked for presence but not
                            // kept in the binding.
                            ItemUserMedicalRecordBinding binding = new ItemUserMedicalRecordBinding((CardView) itemView, ic, avtView, nameView, relationshipview);
                            return new UserProfileViewHolder(binding);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvRelationship)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tvName)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.llInfo)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.imgIcon)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.icNewMC)));
    }

    /**
     * Copies into the adapter's own list instead of replacing it, so the list passed to the
     * constructor is mutated. Passing that same list would clear it before addAll, leaving it
     * empty.
     */
    public final void updateData(ArrayList<UserProfile> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public final void onItemClick(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listener = callback;
    }

    // Public entry point for the item click listener.
    public static void onItemClick(UserProfileAdapter adapter, UserProfile item, View view) {
        notifyItemClicked(adapter, item, view);
    }

    public static final class UserProfileViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView avatarView;
        private final LottieAnimationView badgeView;
        private final TextView nameView;
        private final TextView relationshipView;

        public UserProfileViewHolder(ItemUserMedicalRecordBinding itemView) {
            super(itemView.rootView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            RoundedImageView imgIcon = itemView.imgIcon;
            Intrinsics.checkNotNullExpressionValue(imgIcon, "itemView.imgIcon");
            this.avatarView = imgIcon;
            TextView tvName = itemView.tvName;
            Intrinsics.checkNotNullExpressionValue(tvName, "itemView.tvName");
            this.nameView = tvName;
            TextView tvRelationship = itemView.tvRelationship;
            Intrinsics.checkNotNullExpressionValue(tvRelationship, "itemView.tvRelationship");
            this.relationshipView = tvRelationship;
            LottieAnimationView icNewMC = itemView.icNewMC;
            Intrinsics.checkNotNullExpressionValue(icNewMC, "itemView.icNewMC");
            this.badgeView = icNewMC;
        }

        public final RoundedImageView getAvatarView() {
            return this.avatarView;
        }

        public final LottieAnimationView getBadgeView() {
            return this.badgeView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getRelationshipView() {
            return this.relationshipView;
        }
    }
}
