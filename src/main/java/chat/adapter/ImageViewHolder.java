/*
 * Holds an image row: rootView is the whole item view and imageView is the picture inside it,
 * looked up once when the holder is built.
 */
package chat.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.ai.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View rootView;

        public ImageViewHolder(View view){
            super(view);

            this.rootView = view;
            this.imageView = this.itemView.findViewById(R.id.imgHinh);
        }
    }
