/*
 * Lists vaccinations with their actual date and a description built from the names of the vaccines
 * they contain. Each bind rebuilds the description and installs a ClickAction holding the adapter,
 * the bind-time position and the vaccination. On click, dispatchItemClick first passes the view to
 * ViewExtensions.handleClick, then reports the position and vaccination to the listener.
 * FutureInjectionAdapter uses this adapter as the inner list of each shot row.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import util.ViewExtensions;
import listener.OnItemClickListener;
import unnamed.LayoutInflaterUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.Vaccination;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;
import wh.ClickAction;

public final class VaccinationCalendarAdapter extends RecyclerView.Adapter {
   private final List<Vaccination> vaccinations;
   private final Context context;
   private final OnItemClickListener listener;

   public VaccinationCalendarAdapter(List<Vaccination> data, Context context, OnItemClickListener listener) {
      this.vaccinations = data;
      this.context = context;
      this.listener = listener;
   }

   public void onBindViewHolder(VaccinationCalendarViewHolder holder, int position) {
      Vaccination vaccination = this.vaccinations.get(position);
      List<Vaccine> vaccines = vaccination.getVaccines();
      String names = "";

      // Each pass rebuilds names from the text so far through LayoutInflaterUtils.builderOf,
      // adding the vaccine's name and its per-shot name in parentheses. An empty vaccine list
      // leaves the description empty.
      for (Vaccine vaccine : vaccines) {
         names = LayoutInflaterUtils.builderOf(names).append(vaccine.getVaccineName()).append(" (")
               .append(vaccine.getNamePerShots()).append(')').toString();
      }

      holder.getDateView().setText(vaccination.getActualDateDisplay());
      holder.getDescView().setText(names);
      // 6 selects the calendar item click inside the shared listener
      holder.itemView.setOnClickListener(new ClickAction(this, position, vaccination, 6));
   }

   @Override
   public VaccinationCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_vaccination_calendar, parent, false);
      return new VaccinationCalendarViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.vaccinations.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((VaccinationCalendarViewHolder) holder, position);
   }

   private static final void onBindViewHolder$lambda$4$lambda$3(VaccinationCalendarAdapter this$0, int $position, Vaccination $vaccination, View it) {
      // Runs before the listener is checked, so it happens even when the listener is null.
      ViewExtensions.handleClick(it);
      // Inside FutureInjectionAdapter, this listener is the one that forwards to the outer
      // listener with this list's position.
      OnItemClickListener listener = this$0.listener;
      if (listener != null) {
         listener.onItemClick($position, $vaccination);
      }
   }

   // Entry point used by the shared click listener
   public static void dispatchItemClick(VaccinationCalendarAdapter adapter, int position, Vaccination vaccination, View view) {
      onBindViewHolder$lambda$4$lambda$3(adapter, position, vaccination, view);
   }

   public static final class VaccinationCalendarViewHolder extends RecyclerView.ViewHolder {
      private final TextView dateView;
      private final TextView descView;

      public VaccinationCalendarViewHolder(View itemView) {
         super(itemView);
         this.dateView = (TextView)itemView.findViewById(R.id.tvDate);
         this.descView = (TextView)itemView.findViewById(R.id.tvDesc);
      }

      public final TextView getDateView() {
         return this.dateView;
      }

      public final TextView getDescView() {
         return this.descView;
      }
   }
}
