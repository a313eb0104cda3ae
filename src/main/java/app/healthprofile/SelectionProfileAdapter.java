/*
 * Shows a list of Value entries as checkable rows in a RecyclerView and edits that same list in
 * place. toggleSelection, reached through onItemClick, flips an entry's value between "true" and
 * "false" and redraws every row. A text watcher on each row copies typed text into the entry's
 * advanceValue. bind reads both values back to choose the check icon, whether the field is enabled
 * and whether its card is shown. getItems returns the list itself, so callers see the current
 * choices and typed text.
 */
package app.healthprofile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;

public final class SelectionProfileAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Both check-box drawables are loaded once in the constructor and shared by every row, and
     * bind picks one of them for each entry.
     */
    private final Drawable uncheckedIcon;
    private final Drawable checkedIcon;
    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView checkView;
        private final TextView nameView;
        private final EditText valueEdit;
        private final CardView cardView;

        public SelectionViewHolder(View itemView) {
            super(itemView);

            checkView = (ImageView) itemView.findViewById(R.id.imvCheck);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            valueEdit = (EditText) itemView.findViewById(R.id.edtValue);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
        }

        public final CardView getCardView() {
            return cardView;
        }

        public final EditText getValueEdit() {
            return valueEdit;
        }

        public final ImageView getCheckView() {
            return checkView;
        }

        public final TextView getNameView() {
            return nameView;
        }
    }

    /**
     * The list passed to the constructor, held by reference. toggleSelection and the text watcher
     * write into its Value objects, and getItems returns it.
     */
    private final List<Value> items;

    public SelectionProfileAdapter(List<Value> data, Context context) {
        items = data;
        this.context = context;
        this.uncheckedIcon = ContextCompat.getDrawable(context, R.drawable.ic_ai_health_icons_check_box);
        checkedIcon = ContextCompat.getDrawable(context, R.drawable.ic_ai_health_icons_check_box_check);
    }

    /**
     * A holder at NO_POSITION is ignored, so items.get is never called with -1. The value counts
     * as checked when it equals "true" ignoring case, so "TRUE" becomes "false", while null or any
     * other text becomes "true". notifyDataSetChanged then rebinds every row, not only this one.
     */
    private static final void toggleSelection(SelectionProfileAdapter adapter, SelectionViewHolder holder, View view) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        Value item = adapter.items.get(holder.getAdapterPosition());
        if (StringsKt.equals(item.getValue(), "true", true)) {
            item.setValue("false");
        } else {
            item.setValue("true");
        }
        adapter.notifyDataSetChanged();
    }

    public void bind(SelectionViewHolder holder, int position) {
        Value item = items.get(position);
        holder.getNameView().setText(item.getTitle());

        // The check icon and whether the field is enabled depend only on the value; the card
        // visibility set here is decided again below.
        if (StringsKt.equals(item.getValue(), "true", true)) {
            holder.getCheckView().setImageDrawable(checkedIcon);
            holder.getValueEdit().setEnabled(true);
            holder.getCardView().setVisibility(View.VISIBLE);
        } else {
            holder.getCheckView().setImageDrawable(uncheckedIcon);
            holder.getValueEdit().setEnabled(false);
            holder.getCardView().setVisibility(View.GONE);
        }

        // In the end the card is shown only when the entry is checked and optionIsAdvanceValue is
        // Boolean.TRUE; a null or false flag hides the card and clears the field.
        if (Boolean.TRUE.equals(item.getOptionIsAdvanceValue())) {
            if (StringsKt.equals(item.getValue(), "true", true)) {
                holder.getCardView().setVisibility(View.VISIBLE);
            } else {
                holder.getCardView().setVisibility(View.GONE);
            }

            holder.getValueEdit().setHint(item.getOptionHolderPlaceText());
            // setText fires the watcher added in onCreateViewHolder, which writes the text back to
            // the entry at the holder's adapter position.
            holder.getValueEdit().setText(item.getAdvanceValue());
        } else {
            holder.getCardView().setVisibility(View.GONE);
            // Clearing the field fires that watcher as well. When the holder has a position, the
            // watcher then stores an empty string in advanceValue, not null.
            holder.getValueEdit().setText(null);
        }

        // Links the edit view to the entry's option id through its tag, so code that holds only
        // the view can read the id.
        holder.getValueEdit().setTag(item.getPmcTypeOptionId());
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_selection_profile, parent, false);

        SelectionViewHolder holder = new SelectionViewHolder(view);
        // The watcher stores the typed text on whichever item the holder is bound to at that
        // moment. A NO_POSITION index (-1) during a layout change is skipped, as items.get would throw.
        holder.getValueEdit().addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Value item = items.get(position);
                item.setAdvanceValue(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Each holder gets a single click listener, built once here from this adapter and the
        // holder instead of on every bind.
        holder.itemView.setOnClickListener(new ClickDispatcher(6, this, holder));
        return holder;
    }

    /**
     * Public static entry point that forwards to the private toggleSelection.
     */
    public static void onItemClick(SelectionProfileAdapter adapter, SelectionViewHolder holder, View view) {
        toggleSelection(adapter, holder, view);
    }

    public final List<Value> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((SelectionViewHolder)holder, position);
    }
}
