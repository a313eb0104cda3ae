/*
 * Holds a row that shows only a time label, looked up once by id when the holder is built.
 */
package chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.ai.R;

public final class TimeViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeView;

        public TimeViewHolder(View view) {
            super(view);

            this.timeView = (TextView) view.findViewById(R.id.timeTextView);
        }
    }
