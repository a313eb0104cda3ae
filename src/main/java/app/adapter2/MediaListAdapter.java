/*
 * Shows media items in a fixed, unfiltered list, each as an image loaded from its URL and a label.
 * Each row's click goes through ClickDispatcher kind 0 back to onItemClick with the position
 * captured at bind. From there it goes to the Invokable set by setItemClickListener. View holders
 * are built by finding the two child views in the inflated layout by hand.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import binding.MediaItemBinding;
import callback.Invokable;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import ui.ViewInflater;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Media;

public final class MediaListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; edits to it show only after the adapter is notified.
     */
    private final List<Media> mediaItems;
    private final Context context;
    /**
     * Null until setItemClickListener; clicks before that are dropped.
     */
    private Invokable itemClickListener;


    public MediaListAdapter(List<Media> data, Context context) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.mediaItems = data;
        this.context = context;
    }

    public final void setItemClickListener(Invokable listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemClickListener = listener;
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView image;
        private final TextView name;


        public MediaViewHolder(MediaItemBinding item) {
            super(item.rootView);
            Intrinsics.checkNotNullParameter(item, "itemView");
            RoundedImageView iconView = item.imgIcon;
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.imgIcon");
            this.image = iconView;
            TextView fileNameView = item.tvFileName;
            Intrinsics.checkNotNullExpressionValue(fileNameView, "itemView.tvFileName");
            this.name = fileNameView;
        }

        public final RoundedImageView getImage() {
            return this.image;
        }

        public final TextView getName() {
            return this.name;
        }
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    public void onBindViewHolder(MediaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Media mediaItem = mediaItems.get(position);
        ViewHelpers.loadImage(holder.getImage(), mediaItem.getMediaUrl(), 0);
        holder.getName().setText(mediaItem.getLabelImage());
        // The position is fixed when the row is bound; if items move without a rebind, the click
        // reports the old index.
        holder.itemView.setOnClickListener(new ClickDispatcher(position,0,this));
    }

    /**
     * Passes that bound position unchanged to the listener.
     */
    private static final void dispatchItemClick(MediaListAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.invoke(position);
        }

    }

    public static void onItemClick(MediaListAdapter adapter, int position, View view) {
        dispatchItemClick(adapter, position, view);
    }

    // Binds the item views by hand and reports the first missing one.
    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_medical_record, parent, false);
        // missingId tracks the lookup in progress. If imgIcon is absent the error names imgIcon;
        // if imgIcon is found but tvFileName is not, it names tvFileName.
        int missingId = R.id.imgIcon;
        RoundedImageView iconView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (iconView != null) {
            missingId = R.id.tvFileName;
            TextView fileNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileName);
            if (fileNameView != null) {
                // The layout's root must be a CardView, or this cast throws ClassCastException.
                MediaItemBinding binding = new MediaItemBinding((CardView) view, iconView, fileNameView);
                return new MediaViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Bridges the untyped callback; the cast holds since onCreateViewHolder only returns
     * MediaViewHolder or throws.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((MediaViewHolder)holder, position);
    }
}
