/*
 * Handles the result of a video attachment upload. On success it shows the row's play icon and
 * hides its progress bar. It then stores the file path on the message and asks the Milatro client
 * to update the attachment.
 */
package chat.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.milatro.listener.StatusListener;
import com.milatro.messaging.Message;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.milatro.MyMilatro;

public final class VideoUploadStatusListener extends StatusListener {

        /**
         * Must be a MessageViewHolder; onSuccess casts it and throws ClassCastException otherwise.
         */
        public final RecyclerView.ViewHolder holder;
        public final Message message;
        public final String filePath;

        public VideoUploadStatusListener(RecyclerView.ViewHolder holder, Message message, String filePath) {
            this.holder = holder;
            this.message = message;
            this.filePath = filePath;
        }

        @Override
        public final void onSuccess() {
            if (((MessageViewHolder) holder).videoIconView != null) {
                ((MessageViewHolder) holder).videoIconView.setVisibility(View.VISIBLE);
            }

            if (((MessageViewHolder) holder).videoIconView != null) {
                ((MessageViewHolder) holder).videoIconView.setImageResource(R.drawable.play_big);
            }

            ((MessageViewHolder) holder).progressBar.setVisibility(View.GONE);
            // The path is set on the message before updateAttachment, so the client receives the
            // message with the new path.
            message.setFilePath(filePath);
            MyMilatro.INSTANCE.getClient().updateAttachment(message);
        }
    }
