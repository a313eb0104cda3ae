/*
 * Shows selection items as buttons in a list and tracks a single selected position, where -1 means
 * none. bind marks the button at that position as selected. It shows the verify icon on that row
 * only while the enabled flag is set. A button tap moves the selection to its row unless the flag
 * is set, then reports the item at the selected position to the listener. setSelectedPosition and
 * setEnabled only store values, so the caller must notify the adapter for the rows to redraw.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.ButtonViewHolder> {
    /**
     * Starts false. While true, taps cannot move the selection.
     */
    private boolean enabled;
    private final Context context;
    private List<SelectionItem> items;
    private final OnButtonItemSelectedListener listener;
    /**
     * Compared with getAdapterPosition in both bind and the click handler.
     */
    private int selectedPosition;

    public SingleChoiceAdapter(
            Context context,
            List<SelectionItem> items,
            OnButtonItemSelectedListener onButtonItemSelected) {
        this.context = context;
        this.items = items;
        listener = onButtonItemSelected;
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder singleViewHolder, int i) {
        singleViewHolder.bind(items.get(i));
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_button, viewGroup, false);
        return new ButtonViewHolder(view);
    }

    public final OnButtonItemSelectedListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface OnButtonItemSelectedListener {

        void onItemSelected(SelectionItem item);
    }

    public final class ButtonViewHolder extends RecyclerView.ViewHolder {
        private final MaterialButton button;
        private final ImageButton verifyButton;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_item);
            verifyButton = itemView.findViewById(R.id.iconVerifyFemale);
        }

        /** Click of the row (ClickDispatcher case 9): the same as a tap on its button. */
        public static void onItemClick(SingleChoiceAdapter adapter, ButtonViewHolder holder, View view) {
            holder.button.callOnClick();
        }

        public final void bind(SelectionItem item) {
            // The -1 check keeps a row whose getAdapterPosition is RecyclerView.NO_POSITION (-1)
            // from showing as selected when nothing is chosen.
            button.setSelected(selectedPosition != -1 && selectedPosition == getAdapterPosition());
            button.setText(item.getName());
            // The icon is shown on the selected row while enabled and hidden on every other row.
            if (selectedPosition == getAdapterPosition() && enabled) {
                verifyButton.setVisibility(View.VISIBLE);
            } else {
                verifyButton.setVisibility(View.GONE);
            }
            button.setOnClickListener(view -> {
                // While enabled the selection is fixed; the current one is reported again
                if (!enabled) {
                    button.setSelected(true);
                    if (selectedPosition != getAdapterPosition()) {
                        // The old row is rebound so that it shows as unselected. For example, with
                        // row 2 selected, tapping row 4 refreshes row 2, sets the position to 4
                        // and reports items.get(4).
                        notifyItemChanged(selectedPosition);
                        selectedPosition = getAdapterPosition();
                    }
                }
                // The item at selectedPosition is reported; nothing is reported while it is still -1.
                if (selectedPosition != -1) {
                    getListener().onItemSelected(items.get(selectedPosition));
                }
            });
        }
    }
}
