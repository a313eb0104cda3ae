/*
 * Caches the views of a call-history row so binding code can fill its icon, title, time, call
 * button and unsupported notice without looking them up again.
 */
package chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.ai.R;

public final class CallHistoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView callIcon;
        public final TextView titleView;
        public final TextView timeView;
        public final TextView callButton;
        public final TextView unsupportedView;

        public CallHistoryViewHolder(View itemView) {
            super(itemView);
            // Each lookup runs once, when the holder is built; an id missing from the layout
            // leaves its final field null.
            callIcon = itemView.findViewById(R.id.imvcall);
            titleView = itemView.findViewById(R.id.tvTitleCall);
            timeView = itemView.findViewById(R.id.tvTime);
            callButton = itemView.findViewById(R.id.tvToCall);
            unsupportedView = itemView.findViewById(R.id.tvUnsupport);
        }
    }
