/*
 * Shows home menu entries as rows, each with an icon and a name, and reports the position of a
 * tapped row to one optional callback. setItems replaces the backing list and redraws every row.
 * onCreateViewHolder inflates a row, checks its child views and wires the click once per holder,
 * and onBindViewHolder passes the item at a position to HomeMenuViewHolder.bind. The listener is
 * read at tap time, so setListener works before or after rows exist.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import binding.HomeMenuItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.ai.R;

public final class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuViewHolder> {
    private Function1<? super Integer, Unit> listener;
    private final ArrayList<HomeMenuItem> items = new ArrayList<>();

    /**
     * Copies the given entries into the adapter's own list, so later changes to payload are not
     * shown until setItems is called again.
     */
    public final void setItems(List<HomeMenuItem> payload) {
        this.items.clear();
        this.items.addAll(payload);
        this.notifyDataSetChanged();
    }

    public final void setListener(Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public HomeMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu_item, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first view not
        // found; with imgIcon present but tvName absent, the message names tvName.
        int missingId = R.id.imgIcon;
        ShapeableImageView imgIcon = ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imgIcon != null) {
            missingId = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName != null) {
                LinearLayout root = (LinearLayout) view;
                HomeMenuItemBinding binding = new HomeMenuItemBinding(root, imgIcon, tvName);
                HomeMenuViewHolder holder = new HomeMenuViewHolder(binding);
                // Set once per holder, not on each bind. The position is read when the tap
                // happens, so a reused holder reports its current row, or NO_POSITION if it is no
                // longer bound.
                holder.itemView.setOnClickListener(v -> {
                    Function1<? super Integer, Unit> listener = this.listener;
                    if (listener != null) {
                        listener.invoke(holder.getAbsoluteAdapterPosition());
                    }
                });
                return holder;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(HomeMenuViewHolder holder, int position) {
        HomeMenuItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Row click (ClickDispatcher case 12): the same as the row's own click listener. */
    public static void onItemClick(HomeMenuAdapter adapter, HomeMenuViewHolder holder, View view) {
        holder.itemView.callOnClick();
    }
}
