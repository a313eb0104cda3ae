/*
 * Lists service items as card rows, using ListAdapter so each submitted list is diffed by
 * ServiceDiffCallback. onCreateViewHolder inflates item_my_doctor_v2, checks that every required
 * child exists and builds a ServiceItemBinding. It also attaches a ContactClickListener to five
 * views. A tap travels from the listener through a public static dispatch method to a private
 * handler, which looks up the holder's current item and calls onItemClick with a ContactAction and
 * that item. onBindViewHolder passes the item and two colors, resolved once in the constructor, to
 * ServiceItemViewHolder.bind.
 */
package app.doctor.department;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import binding.ServiceItemBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.MkServiceItem;

import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import app.adapter2.Helpers;

import extensions.ViewExtensionsKt;

/**
 * ListAdapter holds the current list, so getItem reads the list most recently submitted. Row
 * identity and content changes are decided by ServiceDiffCallback.
 */
public final class ServiceAdapter extends ListAdapter<MkServiceItem, ServiceItemViewHolder> {

    /* Companion */

    public static final Companion Companion = new Companion();

    /**
     * Holds only the diff callback type; the private constructor leaves the static Companion field
     * as the only instance.
     */
    public static final class Companion {
        private Companion() { }

        /* DiffUtil.ItemCallback for RecyclerView diffing */

        public static final class ServiceDiffCallback extends DiffUtil.ItemCallback<MkServiceItem> {
            /**
             * Called to check whether two objects represent the same item.
             * <p>
             * For example, if your items have unique ids, this method should check their id equality.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list.
             * @return True if the two items represent the same object or false if they are different.
             */
            @Override
            public boolean areItemsTheSame(@NonNull MkServiceItem oldItem, @NonNull MkServiceItem newItem) {
                // Rows count as the same item when their getId() values compare equal with ==.
                // Matching rows let DiffUtil report a change or a move instead of a removal and an
                // insertion.
                return oldItem.getId() == newItem.getId();
            }

            /**
             * Called to check whether two items have the same data.
             * <p>
             * This information is used to detect if the contents of an item have changed.
             * <p>
             * This method to check equality instead of {@link Object#equals(Object)} so
             * that you can change its behavior depending on your UI.
             * For example, if you are using DiffUtil with a
             * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
             * return whether the items' visual representations are the same.
             * <p>
             * This method is called only if {@link #areItemsTheSame(MkServiceItem, MkServiceItem)} returns
             * {@code true} for these items.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list.
             * @return True if the contents of the items are the same or false if they are different.
             */
            @Override
            public boolean areContentsTheSame(@NonNull MkServiceItem oldItem, @NonNull MkServiceItem newItem) {
                // Contents match only when the three missed counts, the active flag, the avatar
                // and the name all match; Objects.equals treats two nulls as equal. A change in
                // any field not listed here does not count as a content change, so the row is not
                // rebound for it. Example: old and new differ only in countMissingChat, 0 against
                // 2. areItemsTheSame is true and this returns false, so DiffUtil reports a change
                // and the row is rebound.
                return (oldItem.getCountMissingCall() == newItem.getCountMissingCall()) &&
                        (oldItem.getCountMissingChat() == newItem.getCountMissingChat()) &&
                        (oldItem.getCountMissingVideo() == newItem.getCountMissingVideo()) &&
                        (oldItem.getActive() == newItem.getActive()) && // Equality check
                        (Objects.equals(oldItem.getAvatar(), newItem.getAvatar())) &&
                        (Objects.equals(oldItem.getName(), newItem.getName()));
            }
        }
    }

    /* Constructor */

    private final Function2 onItemClick;

    /**
     * Both colors are resolved once from the constructor's context and reused on every bind rather
     * than looked up per row.
     */
    private final int missingColor;
    private final int accentColor;

    /**
     * The context is used only to resolve the two colors and is not stored. onItemClick is later
     * invoked with a ContactAction first and an MkServiceItem second.
     */
    public ServiceAdapter(Context context, Function2 onItemClick) {
        // DIFF_CALLBACK is declared further down, but static fields are initialized when the class
        // loads, before any constructor runs, so it is already set here.
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;

        this.missingColor = ContextCompat.getColor(context, R.color.color_c0c0bf);
        this.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
    }

    /* DiffUtil.ItemCallback for RecyclerView diffing */

    private static final Companion.ServiceDiffCallback DIFF_CALLBACK = new Companion.ServiceDiffCallback();


    /* ListAdapter overrides */

    @Override
    public void onBindViewHolder(@NonNull ServiceItemViewHolder holder, int position) {
        // Reads from the list ListAdapter currently holds, which may be newer than the list that
        // existed when the holder was created.
        MkServiceItem item = getItem(position);
 
            // Both colors go to every bind; the choice between them is made inside bind.
            holder.bind(item,accentColor,missingColor);

    }

    /* OnItemClick handler */
    private static void onAvatarClick(ServiceAdapter adapter,ServiceItemViewHolder holder,View view) {
        // Avatar taps map to VIEW_PROFILE. Unlike the other handlers, this one passes the view to
        // preventDoubleClick before checking the position, so that call happens even for a tap
        // that is then dropped.
        ContactAction contactAction = ContactAction.VIEW_PROFILE;
        ViewExtensionsKt.preventDoubleClick(view);
        // The item is looked up by current position when tapped; a holder that is gone gives -1,
        // and the tap is then ignored.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The position is read again at this point, in the same click callback, to fetch the item
        // shown by this holder now.
        adapter.onItemClick.invoke(contactAction, adapter.getItem(holder.getAbsoluteAdapterPosition()));
    }
    /**
     * Name taps send the same VIEW_PROFILE action as avatar taps, so onItemClick cannot tell the
     * two apart.
     */
    private static void onNameClick(ServiceAdapter adapter,ServiceItemViewHolder holder,View view) {
        // The position is checked first. A holder no longer bound to the adapter gives NO_POSITION
        // (-1), and the tap is dropped before preventDoubleClick sees the view.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        ViewExtensionsKt.preventDoubleClick(view);
        ContactAction contactAction = ContactAction.VIEW_PROFILE;
        adapter.onItemClick.invoke(contactAction, adapter.getItem(holder.getAbsoluteAdapterPosition()));
    }
    /**
     * Taps on the message action send CHAT with the current item.
     */
    private static void onChatClick(ServiceAdapter adapter,ServiceItemViewHolder holder,View view) {
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;

        ViewExtensionsKt.preventDoubleClick(view);
        ContactAction contactAction = ContactAction.CHAT;
        adapter.onItemClick.invoke(contactAction, adapter.getItem(holder.getAbsoluteAdapterPosition()));


    }

    /**
     * Taps on the call action send CALL with the current item.
     */
    private static void onCallClick(ServiceAdapter adapter,ServiceItemViewHolder holder,View view) {
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;

        ViewExtensionsKt.preventDoubleClick(view);
        ContactAction contactAction = ContactAction.CALL;
        adapter.onItemClick.invoke(contactAction, adapter.getItem(holder.getAbsoluteAdapterPosition()));


    }

    /**
     * Taps on the video action send VIDEO with the current item.
     */
    private static void onVideoClick(ServiceAdapter adapter,ServiceItemViewHolder holder,View view) {
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;

        ViewExtensionsKt.preventDoubleClick(view);
        ContactAction contactAction = ContactAction.VIDEO;
        adapter.onItemClick.invoke(contactAction, adapter.getItem(holder.getAbsoluteAdapterPosition()));



    }

    /* Entry points used by ContactClickListener */

    public static void dispatchCallClick(ServiceAdapter adapter, ServiceItemViewHolder holder, View view) {
        // These public wrappers let ContactClickListener, a separate class, reach the private
        // handlers, which it cannot call directly. Each one forwards its arguments unchanged.
        onCallClick(adapter, holder, view);
    }

    /**
     * Used for code 0, the avatar.
     */
    public static void dispatchAvatarClick(ServiceAdapter adapter, ServiceItemViewHolder holder, View view) {
        onAvatarClick(adapter, holder, view);
    }

    /**
     * Used for code 1, the owner name.
     */
    public static void dispatchNameClick(ServiceAdapter adapter, ServiceItemViewHolder holder, View view) {
        onNameClick(adapter, holder, view);
    }

    /**
     * Used for code 4 and for any code the listener does not recognize.
     */
    public static void dispatchVideoClick(ServiceAdapter adapter, ServiceItemViewHolder holder, View view) {
        onVideoClick(adapter, holder, view);
    }

    /**
     * Used for code 2, the message action.
     */
    public static void dispatchChatClick(ServiceAdapter adapter, ServiceItemViewHolder holder, View view) {
        onChatClick(adapter, holder, view);
    }

    /**
     * Runs once per new holder. The listeners set here stay with the holder when it is recycled,
     * and bind only updates content.
     */
    @Override
    public @NonNull ServiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {
        // The lookups below require this layout to contain all eighteen child views they check.
        View itemView = Helpers.inflate(parent, "parent", R.layout.item_my_doctor_v2, parent, false);
        // ID of the first view not found, reported in the error below
        int missingId = R.id.actionCall;
        // Eighteen lookups run in a fixed order, and the first null stops the chain. Example: if
        // the first six exist but imgAnchor1 does not, the error names imgAnchor1.
        ConstraintLayout actionCall = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.actionCall);
        if (actionCall != null) {
            missingId = R.id.actionSms;
            ConstraintLayout actionSms = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.actionSms);
            if (actionSms != null) {
                missingId = R.id.actionVideoCall;
                ConstraintLayout actionVideoCall = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.actionVideoCall);
                if (actionVideoCall != null) {
                    missingId = R.id.img1;
                    ImageView img1 = (ImageView) ViewBindings.findChildViewById(itemView, R.id.img1);
                    if (img1 != null) {
                        missingId = R.id.img2;
                        ImageView img2 = (ImageView) ViewBindings.findChildViewById(itemView, R.id.img2);
                        if (img2 != null) {
                            missingId = R.id.img3;
                            ImageView img3 = (ImageView) ViewBindings.findChildViewById(itemView, R.id.img3);
                            if (img3 != null) {
                                missingId = R.id.imgAnchor1;
                                // The three anchors are checked only for presence. Their views are
                                // not kept or passed to the binding.
                                if (ViewBindings.findChildViewById(itemView, R.id.imgAnchor1) != null) {
                                    missingId = R.id.imgAnchor2;
                                    if (ViewBindings.findChildViewById(itemView, R.id.imgAnchor2) != null) {
                                        missingId = R.id.imgAnchor3;
                                        if (ViewBindings.findChildViewById(itemView, R.id.imgAnchor3) != null) {
                                            missingId = R.id.imvBigAvatar;
                                            RoundedImageView imvBigAvatar = (RoundedImageView) ViewBindings.findChildViewById(itemView,
                                                    R.id.imvBigAvatar);
                                            if (imvBigAvatar != null) {
                                                // line1's id comes from another package's R class,
                                                // but the lookup still searches this row's children.
                                                // Like line2, it is only checked for presence.
                                                missingId = vn.fenmelio.milatro.R.id.line1;
                                                if (ViewBindings.findChildViewById(itemView, vn.fenmelio.milatro.R.id.line1) != null) {
                                                    missingId = R.id.line2;
                                                    if (ViewBindings.findChildViewById(itemView, R.id.line2) != null) {
                                                        missingId = R.id.tvMissedCall;
                                                        TextView tvMissedCall = (TextView) ViewBindings.findChildViewById(itemView,
                                                                R.id.tvMissedCall);
                                                        if (tvMissedCall != null) {
                                                            missingId = R.id.tvMissedMsg;
                                                            TextView tvMissedMsg = (TextView) ViewBindings.findChildViewById(itemView,
                                                                    R.id.tvMissedMsg);
                                                            if (tvMissedMsg != null) {
                                                                missingId = R.id.tvMissedVideo;
                                                                TextView tvMissedVideo = (TextView) ViewBindings.findChildViewById(itemView,
                                                                        R.id.tvMissedVideo);
                                                                if (tvMissedVideo != null) {
                                                                    missingId = R.id.txt_owner_name;
                                                                    TextView txtOwnerName = (TextView) ViewBindings.findChildViewById(itemView,
                                                                            R.id.txt_owner_name);
                                                                    if (txtOwnerName != null) {
                                                                        missingId = R.id.txt_title_product;
                                                                        TextView txtTitleProduct = (TextView) ViewBindings.findChildViewById(itemView,
                                                                                R.id.txt_title_product);
                                                                        if (txtTitleProduct != null) {
                                                                            missingId = R.id.txt_title_product2;
                                                                            TextView txtTitleProduct2 = (TextView) ViewBindings.findChildViewById(itemView,
                                                                                    R.id.txt_title_product2);
                                                                            if (txtTitleProduct2 != null) {
                                                                                // The cast requires the layout's root to be a
                                                                                // MaterialCardView. The constructor arguments must
                                                                                // stay in the order ServiceItemBinding declares.
                                                                                ServiceItemBinding itemBinding = new ServiceItemBinding(
                                                                                        (MaterialCardView) itemView,
                                                                                        actionCall, actionSms, actionVideoCall,
                                                                                        img1, img2, img3, imvBigAvatar,
                                                                                        tvMissedCall, tvMissedMsg, tvMissedVideo,
                                                                                        txtOwnerName, txtTitleProduct, txtTitleProduct2);

                                                                                // The holder is declared final and captured by every
                                                                                // listener. Each listener reads the holder's
                                                                                // position at tap time, which stays correct after
                                                                                // the holder is rebound to another row.
                                                                                final ServiceItemViewHolder holder = new ServiceItemViewHolder(itemBinding);

                                                                                // Avatar View
                                                                                itemBinding.imvBigAvatar.setOnClickListener(
                                                                                        new ContactClickListener(this, holder, 0));
                                                                                // The owner name uses code 1, which leads to the
                                                                                // VIEW_PROFILE action like the avatar.
                                                                                itemBinding.txtOwnerName.setOnClickListener(
                                                                                        new ContactClickListener(this, holder, 1));
                                                                                // Codes 2, 3 and 4 must match the switch in
                                                                                // ContactClickListener.onClick; changing one side
                                                                                // alone would send taps to the wrong action.
                                                                                itemBinding.actionSms.setOnClickListener(
                                                                                        new ContactClickListener(this, holder, 2));
                                                                                // The call container uses code 3.
                                                                                itemBinding.actionCall.setOnClickListener(
                                                                                        new ContactClickListener(this, holder, 3));
                                                                                // The video container uses code 4, which the
                                                                                // listener also uses as its fallback.
                                                                                itemBinding.actionVideoCall.setOnClickListener(
                                                                                        new ContactClickListener(this, holder, 4));

                                                                                return holder;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eighteen lookups returns null; the message names the first
        // missing view.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Copies the data into a fresh list before submitting. ListAdapter skips a list that is the
     * same instance as its current one, so the copy lets the diff run each time. Later edits to
     * the caller's list also do not reach the adapter's list. An empty input clears all rows.
     */
    public void submitServices(@NonNull List<MkServiceItem> data) {
        final ArrayList<MkServiceItem> newData = new ArrayList<>();
        newData.addAll(data);
        submitList(newData);
    }
}
