/*
 * Lists attached Media items as thumbnails. A PDF shows a fixed PDF icon inside a card, and any
 * other type loads its URL into a rounded image. Each row's click goes through
 * CategoryClickListener to onMediaItemClick, which reports the row's adapter position to the
 * ValueCallback set by setListener and then redraws that row. setListener has to be called before
 * the first click.
 */
package app.clinical;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;
import app.melrevex.CategoryClickListener;

import binding.MediaItemBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Media;
import vn.fenmelio.velsaren.model.MediaType;

public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Set only through setListener and has no default, so a click before it is set throws an
     * uninitialized-property exception.
     */
    private ValueCallback<Integer> listener;
    private final ArrayList<Media> mediaList = new ArrayList<>();

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        private final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Both branches set the visibility of the image and the card, so a recycled row that
         * switches between PDF and image shows only the right one.
         */
        public final void bindMedia(Media item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Any extension other than pdf, including null, is treated as an image.
            if (item.getMediaExtension() != MediaType.pdf) {
                RoundedImageView roundedImageView = this.binding.imgPrescription;
                Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.imgPrescription");
                ViewHelpers.loadImage(roundedImageView, item.getMediaUrl(), R.drawable.ic_placeholder);
                this.binding.imgPrescription.setVisibility(View.VISIBLE);
                this.binding.cardView.setVisibility(View.GONE);
                return;
            }
            this.binding.imgPdf.setImageResource(R.drawable.ic_pdf);
            this.binding.imgPrescription.setVisibility(View.GONE);
            this.binding.cardView.setVisibility(View.VISIBLE);
        }
    }

    private static final void dispatchMediaClick(MediaAdapter this$0, MediaViewHolder $vh, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($vh, "$vh");
        ValueCallback<Integer> valueCallback = this$0.listener;
        if (valueCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        // The position is read at click time rather than captured at bind, so it follows rows that
        // have moved. notifyItemChanged then rebinds that row.
        valueCallback.onReceiveValue($vh.getAbsoluteAdapterPosition());
        this$0.notifyItemChanged($vh.getAbsoluteAdapterPosition());
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the contents are copied in and
     * every row is redrawn.
     */
    public final void setMediaList(ArrayList<Media> list) {
        if (list != null) {
            this.mediaList.clear();
            this.mediaList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void bindItem(MediaViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        Object obj = this.mediaList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        vh.bindMedia((Media) obj);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_picture_prescription, then checks each needed child in turn. viewId tracks
        // the one being checked, so the thrown exception names the missing view.
        View itemView = Helpers.inflateLayout(parent, "parent", R.layout.item_picture_prescription, parent, false);
        int viewId = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, R.id.cardView);
        if (cardView != null) {
            viewId = R.id.imgPdf;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(itemView, R.id.imgPdf);
            if (roundedImageView != null) {
                viewId = R.id.imgPrescription;
                RoundedImageView imgPrescription = (RoundedImageView) ViewBindings.findChildViewById(itemView, R.id.imgPrescription);
                if (imgPrescription != null) {
                    MediaItemBinding binding = new MediaItemBinding((LinearLayout) itemView, cardView, roundedImageView, imgPrescription);
                    MediaViewHolder vh = new MediaViewHolder(binding);
                    // CategoryClickListener with code 18 carries this adapter and holder;
                    // onMediaItemClick is the static entry that forwards to dispatchMediaClick.
                    vh.itemView.setOnClickListener(new CategoryClickListener(18, this, vh));
                    return vh;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setListener(ValueCallback<Integer> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public static void onMediaItemClick(MediaAdapter adapter, MediaViewHolder vh, View view) {
        dispatchMediaClick(adapter, vh, view);
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MediaViewHolder) holder, position);
    }
}
