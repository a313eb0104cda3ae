/*
 * Shows a read-only list of Value entries in a RecyclerView, one text row per entry.
 * onCreateViewHolder inflates item_disease_check and keeps its tvName view in a DiseaseViewHolder.
 * onBindViewHolder casts the holder and calls bind, which fills in that text. The list is held by
 * reference, so its current size and contents are read on every bind.
 */
package app.healthprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;

public final class DiseaseCheckAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<Value> items;

    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public DiseaseViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tvName);
        }

        public final TextView getNameView() {
            return nameView;
        }
    }

    public DiseaseCheckAdapter(List<Value> data, Context context) {
        items = data;
        this.context = context;
    }

    /**
     * An entry with a null or empty advanceValue shows only its title; otherwise the title and
     * advanceValue are joined by a spaced dash, so title "A" with advanceValue "B" shows "A - B".
     */
    public void bind(DiseaseViewHolder holder, int position) {
        Value item = items.get(position);
        CharSequence advanceValue = item.getAdvanceValue();
        if (advanceValue == null || advanceValue.length() == 0) {
            holder.getNameView().setText(item.getTitle());
        } else {
            holder.getNameView().setText(item.getTitle() + " - " + item.getAdvanceValue());
        }
    }

    @Override
    public DiseaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_disease_check, parent, false);

        DiseaseViewHolder holder = new DiseaseViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((DiseaseViewHolder)holder, position);
    }
}
