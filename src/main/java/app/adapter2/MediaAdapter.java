/*
 * Shows images in a RecyclerView in one of two modes, fixed at construction. When localFiles is
 * set, rows come from filePaths and Glide loads each image from a File. Otherwise rows come from
 * mediaList: the image is loaded from the media URL and the label text is set. getItemCount and
 * bindMedia check the same flag, so the list in use decides both the row count and the content.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import binding.PhotoMediaItemBinding;

import androidx.viewbinding.ViewBindings;
import util.ViewExtensions;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Media;

public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
   private final ArrayList<Media> mediaList;
   /**
    * Fixed for the adapter's lifetime; decides which of the two lists is read.
    */
   private final boolean localFiles;
   /**
    * Read only in local mode, where it must be non-null or getItemCount throws
    * NullPointerException.
    */
   private final ArrayList<String> filePaths;
   private final Context context;

   public MediaAdapter(ArrayList<Media> mediaList, Context context, ArrayList<String> filePaths, boolean localFiles) {
      super();
      this.mediaList = mediaList;
      this.context = context;
      this.filePaths = filePaths;
      this.localFiles = localFiles;
   }

   public void bindMedia(MediaAdapter.MediaViewHolder holder, int position) {
      RequestManager requestManager;
      File imgFile;
      if (this.localFiles) {
         // Local mode sets no label text, so the label view keeps whatever text it already had.
         requestManager = Glide.with(this.context);
         ArrayList<String> paths = this.filePaths;
         String filePath = paths.get(position);
         // Each path is wrapped in a File so that Glide's load(File) overload is used.
         imgFile = new File(filePath);
         requestManager.load(imgFile).into(holder.getPhotoView());
      } else {
         Media media = this.mediaList.get(position);
         ViewExtensions.loadImage(holder.getPhotoView(), media.getMediaUrl());
         holder.getLabelView().setText(media.getLabelImage());
      }

   }

   @Override
   public MediaAdapter.MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.item_photo_media_view, parent, false);
      // i holds the id being looked up, so the exception reports the first view that is missing.
      int i = R.id.imgPhoto;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, R.id.imgPhoto);
      if (photoView != null) {
         i = R.id.tvFileName;
         TextView fileNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileName);
         if (fileNameView != null) {
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout)view;
            PhotoMediaItemBinding binding = new PhotoMediaItemBinding(root, photoView, fileNameView);
            return new MediaAdapter.MediaViewHolder(binding);
         }
      }

      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int getItemCount() {
      int count;
      if (this.localFiles) {
         ArrayList<String> paths = this.filePaths;
         Integer size = paths != null ? paths.size() : null;
         // If filePaths is null, size is null and requireNonNull throws NullPointerException
         // instead of returning a count.
         count = Objects.requireNonNull(size);
      } else {
         // In remote mode, mediaList must be non-null.
         count = this.mediaList.size();
      }

      return count;
   }

   @Override
   public void onBindViewHolder(MediaAdapter.MediaViewHolder holder, int position) {
      this.bindMedia(holder, position);
   }

   public static final class MediaViewHolder extends RecyclerView.ViewHolder {
      private final PhotoView photoView;
      private final TextView labelView;

      public MediaViewHolder(PhotoMediaItemBinding itemView) {
         super(itemView.rootView);
         this.photoView = itemView.imgPhoto;
         this.labelView = itemView.tvFileName;
      }

      public final PhotoView getPhotoView() {
         return this.photoView;
      }

      public final TextView getLabelView() {
         return this.labelView;
      }
   }
}
