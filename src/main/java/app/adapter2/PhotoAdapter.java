/*
 * Shows a list of image strings as rounded image rows and sizes each one when it is bound.
 * Full-screen mode uses a density-scaled box. When itemSize is 0, the size depends on how many
 * photos there are. Otherwise each row is a square of itemSize pixels. Each row's view is the
 * image view itself.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import binding.RoundedImagesBinding;

import app.core.AppContext;
import kotlin.math.MathKt;
import util.ViewExtensions;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
   /**
    * Side length in pixels of square rows; 0 selects the sizing based on photo count.
    */
   private final int itemSize;
   /**
    * Takes precedence over itemSize and leaves the right margin unset.
    */
   private final boolean fullScreen;
   private final List<String> photos;

   public PhotoAdapter(List<String> data, int itemSize, boolean fullScreen) {
      super();
      this.photos = data;
      this.itemSize = itemSize;
      this.fullScreen = fullScreen;
   }

   public void bindPhoto(PhotoAdapter.PhotoViewHolder holder, int position) {
      // Stays 0 unless several photos are sized by count, so every other layout gets no gap.
      int rightMargin = 0;
      FrameLayout.LayoutParams lp;
      if (this.fullScreen) {
         VelsaRenApplication application = VelsaRenApplication.instance;
         // Scale the base size by the screen density against the 160 dpi baseline
         float xdpi = AppContext.get().getResources().getDisplayMetrics().xdpi;
         float baseDpi = 160;
         // For example, an xdpi of 320 gives 320 / 160 * 89 = 178 pixels wide and 320 / 160 * 99 =
         // 198 pixels tall.
         int width = MathKt.roundToInt(xdpi / baseDpi * 89);
         int height = MathKt.roundToInt(AppContext.get().getResources().getDisplayMetrics().xdpi / baseDpi * 99);
         lp = new FrameLayout.LayoutParams(width, height);
      } else if (this.itemSize == 0) {
         int width;
         // With more than one photo, each row gets the width returned by e_2.b(200F) plus a right
         // margin. A single photo gets -1, which is LayoutParams.MATCH_PARENT, and the height here
         // is always -1.
         if (this.photos.size() > 1) {
            width = com.bumptech.glide.e_2.b(200.0F);
            rightMargin = com.bumptech.glide.e_2.b(10.0F);
         } else {
            width = -1;
         }

         lp = new FrameLayout.LayoutParams(width, -1);
      } else {
         // A square box; for example, an itemSize of 120 gives 120 by 120 pixels.
         lp = new FrameLayout.LayoutParams(this.itemSize, this.itemSize);
      }

      if (!this.fullScreen) {
         lp.rightMargin = rightMargin;
      }
      // New params are set on every bind, so a recycled view never keeps an earlier size or
      // margin.
      holder.getImageView().setLayoutParams(lp);
      ViewExtensions.loadImage(holder.getImageView(), this.photos.get(position));
   }

   @Override
   public PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.item_photo_view, parent, false);
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      RoundedImageView imageView = (RoundedImageView) view;
      // The inflated root is the RoundedImageView itself, so it is passed as both the root and the
      // image view.
      RoundedImagesBinding binding = new RoundedImagesBinding(imageView, imageView);
      return new PhotoViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.photos.size();
   }

   @Override
   public void onBindViewHolder(PhotoAdapter.PhotoViewHolder holder, int position) {
      this.bindPhoto(holder, position);
   }

   public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
      private final RoundedImageView imageView;

      public PhotoViewHolder(RoundedImagesBinding itemView) {
         super(itemView.rootView);
         this.imageView = itemView.imgPhoto;
      }

      public final RoundedImageView getImageView() {
         return this.imageView;
      }
   }
}
