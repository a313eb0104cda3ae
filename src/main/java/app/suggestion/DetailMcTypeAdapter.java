/*
 * Shows a list of DetailMcType entries as rows with a name label and reports taps to an optional
 * listener. onCreateViewHolder inflates the row layout and wraps its check image and name text in
 * a holder, throwing if either child is absent. onBindViewHolder writes the name and attaches a
 * click handler that looks up the row's current position when the tap happens. The handler reads
 * the listener field at tap time, so the listener can be set or replaced after rows are bound.
 */
package app.suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import binding.ItemDetailMcTypeBinding;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.DetailMcType;

public final class DetailMcTypeAdapter extends RecyclerView.Adapter<DetailMcTypeAdapter.DetailMcTypeViewHolder> {
   private final List<DetailMcType> data;
   private OnItemClickListener listener;
   /**
    * Same list object as data; getItemCount, binding and the click lookup all read it, so the
    * caller's list is the live source of rows.
    */
   private List<DetailMcType> items;

   public DetailMcTypeAdapter(List<DetailMcType> data) {
      this.data = data;
      this.items = this.data;
   }

   public void bindItem(DetailMcTypeViewHolder holder, int position) {
      DetailMcType data = this.items.get(position);
      holder.getNameText().setText(data.getName());
      holder.itemView.setOnClickListener(view -> {
         // Reads the position at tap time rather than capturing position, because the row may have
         // moved since it was bound; NO_POSITION means the holder is no longer tied to a row, and
         // the tap is then dropped.
         int current = holder.getBindingAdapterPosition();
         if (this.listener != null && current != RecyclerView.NO_POSITION) {
            this.listener.onItemClick(current, this.items.get(current));
         }
      });
   }

   @Override
   public DetailMcTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_mc_type, parent, false);
      // Id of the child view being looked up, reported if it is missing
      int missingId = R.id.imvCheck;
      ImageView checkImage = ViewBindings.findChildViewById(view, R.id.imvCheck);
      if (checkImage != null) {
         // Updated before each lookup so the exception names the view that failed: if imvCheck is
         // found but tvName is not, the message names tvName.
         missingId = R.id.tvName;
         TextView nameText = ViewBindings.findChildViewById(view, R.id.tvName);
         if (nameText != null) {
            ItemDetailMcTypeBinding binding = new ItemDetailMcTypeBinding((ConstraintLayout) view, checkImage, nameText);
            return new DetailMcTypeViewHolder(binding);
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Called with the position and item of a tapped row.
    */
   public final void setListener(OnItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(DetailMcTypeViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   /**
    * Keeps the row's child views taken once from the binding; the check image is stored but not
    * read by this adapter.
    */
   public static final class DetailMcTypeViewHolder extends RecyclerView.ViewHolder {
      private final ImageView checkImage;
      private final TextView nameText;

      public DetailMcTypeViewHolder(ItemDetailMcTypeBinding itemView) {
         super(itemView.rootView);
         ImageView checkImage = itemView.imvCheck;
         this.checkImage = checkImage;
         TextView nameText = itemView.tvName;
         this.nameText = nameText;
      }

      public final TextView getNameText() {
         return this.nameText;
      }
   }
}
