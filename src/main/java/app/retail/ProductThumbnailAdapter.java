/*
 * Shows a product's photos as a row of thumbnails and marks one as selected by swapping the
 * indicator's background. The selection starts at position 0, the int default, and changes either
 * from outside through setSelectedPosition or through a click handled by dispatchItemClick. Both
 * paths ignore NO_POSITION and the position already selected, and both redraw every row with
 * notifyDataSetChanged so the old and new indicators update. Only the click path calls the
 * listener, passing the position and its Photo.
 */
package app.retail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Photo;

import androidx.core.content.ContextCompat;
import listener.OnItemClickListener;

public final class ProductThumbnailAdapter extends RecyclerView.Adapter {
	private int selectedPosition;
	private OnItemClickListener listener;
	private final Context context;
	private final List<Photo> photos;
	/**
	 * Each drawable is loaded once, and that same instance is set on every indicator that needs
	 * it.
	 */
	private final Drawable selectedBackground;
	private final Drawable defaultBackground;

	public ProductThumbnailAdapter(Context context, List<Photo> photos) {
		super();
		this.context = context;
		this.photos = photos;
		this.selectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_production_selection);
		this.defaultBackground = ContextCompat.getDrawable(context, R.drawable.bg_production_search_box);
	}

	public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
		private final ImageView thumbnail;
		private final View indicator;

		public ThumbnailViewHolder(View itemView) {
			super(itemView);
			thumbnail = (ImageView) itemView.findViewById(R.id.imvProduct);
			indicator = itemView.findViewById(R.id.indicator);
		}

		public final ImageView getThumbnail() {
			return thumbnail;
		}

		public final View getIndicator() {
			return indicator;
		}
	}

	public final void setSelectedPosition(int position) {
		// Selecting from outside does not call the listener.
		if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
			selectedPosition = position;
			notifyDataSetChanged();
		}
	}

	public final void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return photos.size();
	}

	public void bindItem(ThumbnailViewHolder holder, int position) {
		ImageView thumbnail = holder.getThumbnail();
		ViewHelpers.loadImage(
			thumbnail,
			photos.get(position).getUrl(),
			R.drawable.ic_placeholder
		);

		// Both branches set the background so a reused holder drops a stale selection mark.
		if (selectedPosition == position) {
			holder.getIndicator().setBackground(selectedBackground);
		} else {
			holder.getIndicator().setBackground(defaultBackground);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ThumbnailViewHolder) holder, position);
	}

	@Override
	public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
			R.layout.item_small_detail_product,
			parent, false
		);

		ThumbnailViewHolder holder = new ThumbnailViewHolder(view);

		// Built with code 3 and this holder and adapter; dispatchItemClick takes the same holder
		// and adapter plus the clicked view.
		holder.itemView.setOnClickListener(new RetailClickListener(3, holder, this));

		return holder;
	}

	public static void dispatchItemClick(ThumbnailViewHolder holder, ProductThumbnailAdapter adapter, View it) {
		ViewUtils.preventDoubleClick(it);
		// The position can be NO_POSITION while the row is being removed; such a click is
		// ignored.
		int newSelectedPosition = holder.getAdapterPosition();

		if (newSelectedPosition != RecyclerView.NO_POSITION
				&& adapter.selectedPosition != newSelectedPosition) {
			// The selection is stored before the listener is called, and the full redraw comes
			// after it. For example, with row 0 selected, a tap on row 2 sets 2, passes 2 and
			// photos.get(2) to the listener, then rebinds all rows so that row 0 loses its mark.
			adapter.selectedPosition = newSelectedPosition;
			OnItemClickListener listener = adapter.listener;
			if (listener != null) {
				listener.onItemClick(
					newSelectedPosition, adapter.photos.get(newSelectedPosition)
				);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
