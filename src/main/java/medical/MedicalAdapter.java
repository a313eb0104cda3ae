/*
 * Holds one position callback; the static onItemClick reads the clicked holder's position and
 * reports it.
 */
package medical;

import android.view.View;
import android.webkit.ValueCallback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a medical list adapter whose rows report their position on click; subclasses create and
 * bind the rows.
 */
public abstract class MedicalAdapter extends RecyclerView.Adapter<MedicalAdapter.MedicalViewHolder> {
    private ValueCallback<Integer> onItemSelected;

    public void setOnItemSelected(ValueCallback<Integer> listener) {
        this.onItemSelected = listener;
    }

    public static class MedicalViewHolder extends RecyclerView.ViewHolder {
        public MedicalViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** CategoryClickListener case 19. */
    public static void onItemClick(MedicalAdapter adapter, MedicalViewHolder holder, View view) {
        // The absolute position counts within the outermost adapter, so it differs from this
        // adapter's own position when this adapter is nested in a ConcatAdapter.
        int position = holder.getAbsoluteAdapterPosition();
        // A NO_POSITION result, as for a row being removed, and an unset callback both drop the
        // click.
        if (adapter.onItemSelected != null && position != RecyclerView.NO_POSITION) {
            adapter.onItemSelected.onReceiveValue(position);
        }
    }
}
