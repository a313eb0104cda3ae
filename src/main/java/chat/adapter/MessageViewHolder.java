/*
 * Caches the views of a chat message row, including an attachment preview with an image, video
 * icon, progress bar and time, and wires the root view. Taps go to a ClickDispatcher of kind 4,
 * built with the adapter and this holder. Long presses go to a NoOpLongClickListener that returns
 * false. VideoUploadStatusListener later reads videoIconView and progressBar from this holder.
 */
package chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click2.ClickDispatcher;
import vn.fenmelio.velsaren.ai.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

        public static final int CLASS_INIT;

        static {
            CLASS_INIT = 0;
        }

        public final LinearLayout messageLayout;
        public final TextView messageView;
        public final TextView createdAtView;
        public final TextView alphabeticImageView;
        public final FrameLayout avatarContainer;
        public final RelativeLayout attachmentPreviewLayout;
        public final View rootView;
        public final View selectView;
        public final ImageView previewImage;
        public final ImageView videoIconView;
        public final ProgressBar progressBar;
        public final TextView previewTimeView;
        public final RelativeLayout mediaLayout;

        public MessageViewHolder(MessageAdapter adapter, View view) {
            super(view);

            rootView = view.findViewById(R.id.rootView);
            messageLayout = view.findViewById(R.id.messageLayout);
            // The message text id comes from a different R class than the other ids here.
            messageView = view.findViewById(vn.fenmelio.milatro.R.id.message);
            // Limits the text width to 65% of the adapter's screenWidth, for example 1080 px gives
            // 702; the int cast drops any fraction. Layouts without a message view skip this step.
            if (messageView != null) {
                messageView.setMaxWidth((int) (adapter.screenWidth * 0.65));
            }
            createdAtView = view.findViewById(R.id.createdAtTime);
            alphabeticImageView = view.findViewById(R.id.tvAlphabeticImage);
            ImageView contactImage = view.findViewById(R.id.contactImage);
            avatarContainer = view.findViewById(R.id.v_avatar_received);

            attachmentPreviewLayout = view.findViewById(R.id.attachment_preview_layout);
            mediaLayout = view.findViewById(R.id.mediaLayout);
            selectView = view.findViewById(R.id.v_select);
            ImageView checkImageView = view.findViewById(R.id.checkImageView);
            // These four lookups search only inside attachmentPreviewLayout, so the row layout
            // must contain that id or a NullPointerException is thrown here.
            previewImage = attachmentPreviewLayout.findViewById(R.id.preview);
            videoIconView = attachmentPreviewLayout.findViewById(R.id.video_icon);
            progressBar = attachmentPreviewLayout.findViewById(R.id.progressBar);
            previewTimeView = attachmentPreviewLayout.findViewById(R.id.previewTime);

            rootView.setOnClickListener(
                    new ClickDispatcher(4, adapter, this));
            rootView.setOnLongClickListener(new NoOpLongClickListener(1));
        }
    }
