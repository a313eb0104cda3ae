/*
 * Holds a video row: the item view itself plus its duration label and thumbnail image, each looked
 * up once by id when the holder is built.
 */
package chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.ai.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView durationView;
        public final ImageView thumbnailView;

        public VideoViewHolder(View view) {
            super(view);
            this.rootView = view;
            // itemView is the view passed to super, so these lookups search the same view.
            this.durationView = this.itemView.findViewById(R.id.videoduration);
            this.thumbnailView = this.itemView.findViewById(R.id.videothumbnail);
        }
    }
