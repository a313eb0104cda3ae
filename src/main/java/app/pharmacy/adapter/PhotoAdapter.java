/*
 * Shows a list of photos from path strings, each in its own thumbnail cell. In placeholder mode
 * each path goes to ViewHelpers.loadImage with a placeholder drawable; otherwise each non-empty
 * path is loaded from a file with Glide into a fixed-size square cell, and an empty path collapses
 * its cell. Each bind attaches a click listener carrying the bound position, which ends in
 * handleItemClick and the OnPhotoClickListener.
 */
package app.pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.adapter2.ClickDispatcher;
import app.adapter2.Helpers;

import vn.fenmelio.velsaren.ai.R;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends RecyclerView.Adapter {
  private ArrayList<String> photoPaths;
  /**
   * Set only in the constructor, so one adapter always takes the same branch in bindItem.
   */
  private boolean usePlaceholder;
  private OnPhotoClickListener listener;
  /**
   * Used as both the width and the height of each visible cell in non-placeholder mode.
   */
  private final int thumbnailSize = com.bumptech.glide.e_2.b(120.0F);

  public PhotoAdapter(ArrayList<String> photoPaths, boolean usePlaceholder) {
    super();
    Intrinsics.checkNotNullParameter(photoPaths, "data");
    this.photoPaths = photoPaths;
    this.usePlaceholder = usePlaceholder;
  }

  @Override
  public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = Helpers.inflateLayout(parent, "parent", R.layout.item_photo_info_prescription, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new PhotoViewHolder(view);
  }

  private static final void handleItemClick(PhotoAdapter adapter, int position, View it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    OnPhotoClickListener onPhotoClickListener = adapter.listener;
    if (onPhotoClickListener != null) {
      onPhotoClickListener.onPhotoClick(position - 1);
    }
  }

  // Entry point for the item click listener created in bindItem.
  public static void dispatchItemClick(PhotoAdapter adapter, int position, View view) {
    handleItemClick(adapter, position, view);
  }

  /**
   * A second call replaces the listener; null is rejected by the parameter check.
   */
  public final void setOnPhotoClickListener(OnPhotoClickListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  public void bindItem(PhotoViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    if (this.usePlaceholder) {
      ImageView holderImage = holder.getPhotoView();
      Intrinsics.checkNotNullExpressionValue(holderImage, "holder.imgPhoto");
      ViewHelpers.loadImage(holderImage, this.photoPaths.get(position), R.drawable.ic_placeholder);
    } else {
      Object string = this.photoPaths.get(position);
      Intrinsics.checkNotNullExpressionValue(string, "data[position]");
      // An empty path hides the cell instead of loading anything.
      boolean isEmpty = ((CharSequence) string).length() == 0;
      if (isEmpty) {
        // Zero-size layout params, together with GONE, make the cell take no space; both are reset
        // in the other branch because holders are reused across positions.
        holder.itemView.setVisibility(View.GONE);
        View itemView = holder.itemView;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(0, 0);
        itemView.setLayoutParams(lp);
      } else {
        holder.itemView.setVisibility(View.VISIBLE);
        View itemView = holder.itemView;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(this.thumbnailSize, this.thumbnailSize);
        itemView.setLayoutParams(lp);
        Context imgRequest = holder.itemView.getContext();
        Glide.with(imgRequest).load(new File(this.photoPaths.get(position))).into(holder.getPhotoView());
      }
    }
    // The listener gets the position as it was at bind time, and a new listener replaces the old
    // one on every bind.
    holder.itemView.setOnClickListener(new ClickDispatcher(position, 6, this));
  }

  @Override
  public int getItemCount() {
    return this.photoPaths.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((PhotoViewHolder) holder, position);
  }

  public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
    private final ImageView photoView;

    public PhotoViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.photoView = (ImageView) itemView.findViewById(R.id.imgPhoto);
    }

    public final ImageView getPhotoView() {
      return this.photoView;
    }
  }

  public interface OnPhotoClickListener {
    void onPhotoClick(int position);
  }
}
