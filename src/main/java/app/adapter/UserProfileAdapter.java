/*
 * Lists user profiles in a RecyclerView, building the last row differently from the rest.
 * getItemViewType marks only the final position as TYPE_LAST, and onCreateViewHolder uses that
 * type to show either the main layout or the button row in a new holder. RecyclerView recycles
 * holders per view type, so this choice, made once at creation, stays right when the holder is
 * rebound. Row clicks go through CategoryClickListener back to onItemClick, which passes the
 * UserProfile at the clicked position to the constructor's callback.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import binding.ItemUserProfileBinding;

import androidx.viewbinding.ViewBindings;

import app.adapter2.Helpers;

import app.melrevex.CategoryClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.UserProfile;

/**
 * Raw ListAdapter, so getItem returns Object and is cast to UserProfile where it is used.
 */
public final class UserProfileAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * TYPE_NORMAL is 1 and TYPE_LAST is 2, both set in the constructor; RecyclerView only needs
     * them to differ so the two row kinds go to separate holder pools.
     */
    private final int TYPE_LAST;
    private final int TYPE_NORMAL;

    /**
     * Receives the clicked UserProfile.
     */
    private final Function1 onUserSelected;

    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return isContentSame((UserProfile) obj, (UserProfile) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return isSameItem((UserProfile) obj, (UserProfile) obj2);
        }

        // Uses UserProfile equality, so whether a row is rebound depends on what that equals
        // compares.
        public boolean isContentSame(UserProfile oldItem, UserProfile newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Both id and phone must match, so a profile whose phone changes under the same id is
        // treated as removed and re-added rather than updated in place.
        public boolean isSameItem(UserProfile oldItem, UserProfile newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId() && Intrinsics.areEqual(oldItem.getPhone(), newItem.getPhone());
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UserProfileAdapter(Function1 onUserSelected) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onUserSelected, "onUserSelected");
        this.onUserSelected = onUserSelected;

        this.TYPE_NORMAL = 1;
        this.TYPE_LAST = 2;
    }

    /**
     * The callback is required by the constructor, so every click delivers the item at the
     * holder's current position; a click while the row has no position is ignored.
     */
    private final void onItemClick(UserProfileViewHolder vh, View it) {

        // Unlike the handlers in HealthAdviceAdapter, no view is disabled here.
        Function1 function1 = this.onUserSelected;
        int position = vh.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
        function1.invoke(item);
    }

    /**
     * Reads the item from the ListAdapter's current list at the bound position and passes the
     * position to the holder along with it.
     */
    public void bindItem(UserProfileViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        vh.bind(position, (UserProfile) item);
    }

    @Override
    public UserProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // After inflation through Helpers.inflateLayout, each required child is looked up in turn,
        // with id naming the one being checked so the exception below reports the first missing
        // view.
        View rootView = Helpers.inflateLayout(parent, "parent", R.layout.item_relative_new_v2, parent, false);
        int id = R.id.consMainLayout;
        ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.consMainLayout);
        if (linearLayout != null) {
            id = R.id.guideline7;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
            if (guideline != null) {
                id = R.id.imvBigAvatar;
                RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.imvBigAvatar);
                if (imageView != null) {
                    id = R.id.llButton;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llButton);
                    if (linearLayout2 != null) {
                        id = R.id.tvSubName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubName);
                        if (textView != null) {
                            // Root is cast to RelativeLayout, so the layout's root must be one.
                            ItemUserProfileBinding binding = new ItemUserProfileBinding((RelativeLayout) rootView, linearLayout, imageView, linearLayout2, textView);
                            UserProfileViewHolder userProfileViewHolder = new UserProfileViewHolder(binding);
                            // The listener gets code 7, this adapter and the holder, and is set on
                            // the root view, so the whole row takes the click.
                            rootView.setOnClickListener(new CategoryClickListener(7, this, userProfileViewHolder));
                            // Visibility is set only here, at creation. Example: in a 3-item list,
                            // position 2 gets a holder with consMainLayout gone and llButton
                            // visible, and positions 0 and 1 get the reverse.
                            if (viewType == this.TYPE_LAST) {
                                linearLayout.setVisibility(View.GONE);
                                linearLayout2.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout.setVisibility(View.VISIBLE);
                                linearLayout2.setVisibility(View.GONE);
                            }
                            return userProfileViewHolder;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position gets TYPE_LAST. Example: with 3 items, positions 0 and 1 are
        // normal and position 2 is last. When items are appended, the layout that follows finds the
        // old last row's type changed and RecyclerView builds that row again as a normal one.
        return position < getItemCount() - 1 ? this.TYPE_NORMAL : this.TYPE_LAST;
    }

    // Entry point used by the shared click listener
    public static void dispatchItemClick(UserProfileAdapter adapter, UserProfileViewHolder vh, View view) {
        adapter.onItemClick(vh, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns UserProfileViewHolder.
        bindItem((UserProfileViewHolder) holder, position);
    }
}
