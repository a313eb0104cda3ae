/*
 * Holds the views of a custom message row and wires its root view. Taps go to a ClickDispatcher of
 * kind 5, built with the adapter and this holder. Long presses go to a NoOpLongClickListener.
 */
package chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click2.ClickDispatcher;
import vn.fenmelio.velsaren.ai.R;

public final class CustomMessageViewHolder extends RecyclerView.ViewHolder {

        public static final int CLASS_INIT;

        static {
            CLASS_INIT = 0;
        }

        public final View rootView;
        public final View selectView;
        public final TextView messageView;

        public CustomMessageViewHolder(MessageAdapter adapter, View view) {
            super(view);

            messageView = view.findViewById(R.id.customMessage);

            rootView = view.findViewById(R.id.rootView);

            selectView = view.findViewById(R.id.v_select);
            ImageView checkImageView = view.findViewById(R.id.checkImageView);

            rootView.setOnClickListener(
                    new ClickDispatcher(5, adapter, this));
            // Kind 2 returns false, so the long press is not consumed and other handlers still
            // receive it.
            rootView.setOnLongClickListener(new NoOpLongClickListener(2));
        }
    }
