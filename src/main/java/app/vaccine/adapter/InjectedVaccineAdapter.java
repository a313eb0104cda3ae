/*
 * Lists vaccines as rows whose whole area toggles a check icon. Each bind sets the name text,
 * picks the shared checked or unchecked drawable from the vaccine's flag, and installs a
 * ClickAction built from the item, the adapter and the bind-time position, in the order
 * dispatchItemClick takes them. A click flips the flag on the Vaccine object itself, redraws all
 * rows, then reports the position and vaccine to the listener.
 */
package app.vaccine.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.OnItemClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;
import wh.ClickAction;

public final class InjectedVaccineAdapter extends RecyclerView.Adapter {
   private final List<Vaccine> vaccines;
   private final Context context;
   private final OnItemClickListener listener;
   /**
    * Loaded once per adapter; every row reuses these two drawables.
    */
   private final Drawable checkedIcon;
   private final Drawable uncheckedIcon;

   public InjectedVaccineAdapter(List<Vaccine> data, Context context, OnItemClickListener listener) {
      this.vaccines = data;
      this.context = context;
      this.listener = listener;
      this.checkedIcon = ContextCompat.getDrawable(context, R.drawable.ic_check_vaccine);
      this.uncheckedIcon = ContextCompat.getDrawable(context, R.drawable.ic_uncheck_vaccine);
   }

   public void onBindViewHolder(InjectedVaccineViewHolder holder, int position) {
      Vaccine item = this.vaccines.get(position);
      // The name text is the vaccine name followed by its per-shot name in parentheses, so a
      // vaccine A with per-shot name B shows "A (B)".
      holder.getNameView().setText(item.getVaccineName() + " (" + item.getNamePerShots() + ")");
      holder.getCheckImage().setImageDrawable(item.isCheck() ? this.checkedIcon : this.uncheckedIcon);
      holder.itemView.setOnClickListener(new ClickAction(item, this, position));
   }

   @Override
   public InjectedVaccineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_injected_modify_vaccination, parent, false);
      return new InjectedVaccineViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.vaccines.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((InjectedVaccineViewHolder) holder, position);
   }

   private static final void onBindViewHolder$lambda$3$lambda$2(Vaccine $item, InjectedVaccineAdapter this$0, int $position, View it) {
      // The flag is flipped before notifyDataSetChanged so the redraw shows the new icon. The
      // listener, if any, sees the already-toggled vaccine and a position captured at bind time.
      $item.setCheck(!$item.isCheck());
      this$0.notifyDataSetChanged();
      OnItemClickListener listener = this$0.listener;
      if (listener != null) {
         listener.onItemClick($position, $item);
      }
   }

   // Entry point used by the shared click listener
   public static void dispatchItemClick(Vaccine vaccine, InjectedVaccineAdapter adapter, int position, View view) {
      onBindViewHolder$lambda$3$lambda$2(vaccine, adapter, position, view);
   }

   public static final class InjectedVaccineViewHolder extends RecyclerView.ViewHolder {
      private final ImageView checkImage;
      private final TextView nameView;

      public InjectedVaccineViewHolder(View itemView) {
         super(itemView);
         this.checkImage = (ImageView)itemView.findViewById(R.id.imvCheck);
         this.nameView = (TextView)itemView.findViewById(R.id.tvName);
      }

      public final ImageView getCheckImage() {
         return this.checkImage;
      }

      public final TextView getNameView() {
         return this.nameView;
      }
   }
}
