/*
 * Lists upcoming vaccination shots, one row per Shot, and each row holds its own vertical
 * RecyclerView of that shot's vaccinations. The outer bind fills the month and age texts, then
 * hands the row's inner list to bindVaccinations, which gives it a fresh
 * VaccinationCalendarAdapter on every bind. A click on an inner vaccination is passed on to this
 * adapter's listener. Callers therefore receive the vaccination and its index within that shot's
 * list, not the shot's own position.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.melrevex.LineDividerDecoration;
import listener.OnItemClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.Shot;
import vn.fenmelio.velsaren.model.vaccine.Vaccination;
import vn.fenmelio.velsaren.model.vaccine.YearMonth;

/**
 * Extends the raw RecyclerView.Adapter type, so the framework calls the ViewHolder-typed
 * onBindViewHolder further down, which casts the holder and forwards it to the typed overload.
 */
public final class FutureInjectionAdapter extends RecyclerView.Adapter {
   private final List<Shot> shots;
   private final Context context;
   private final OnItemClickListener listener;

   public FutureInjectionAdapter(List<Shot> data, Context context, OnItemClickListener listener) {
      this.shots = data;
      this.context = context;
      this.listener = listener;
   }

   /**
    * Typed bind, reached only through the casting override. The date text is the
    * vaccine_month_future string resource with the shot's month-year as its format argument, and
    * the age text is cleared when the shot has no YearMonth.
    */
   public void onBindViewHolder(FutureInjectionViewHolder holder, int position) {
      Shot shot = this.shots.get(position);
      holder.getDateView().setText(this.context.getString(R.string.vaccine_month_future, shot.getMonthYear()));
      TextView ageView = holder.getAgeView();
      YearMonth yearMonth = shot.getYearMonth();
      ageView.setText(yearMonth != null ? yearMonth.getDisplay() : null);
      List<Vaccination> vaccinations = shot.getVaccines();
      Context context = this.context;
      RecyclerView vaccineList = holder.getVaccineList();
      this.bindVaccinations(vaccinations, context, vaccineList);
   }

   @Override
   public FutureInjectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_future_vaccine_injection, parent, false);
      return new FutureInjectionViewHolder(view);
   }

   /**
    * Rebuilding the layout manager and adapter on each bind keeps a recycled row from showing the
    * previous shot's vaccinations. A null list hides the inner list, while an empty list still
    * shows it with no rows.
    */
   private final void bindVaccinations(List<Vaccination> list, Context context, RecyclerView recyclerView) {
      if (list != null) {
         recyclerView.setVisibility(View.VISIBLE);
         recyclerView.setHasFixedSize(true);
         // With splitting off, one gesture is not split across two inner rows at once.
         recyclerView.setMotionEventSplittingEnabled(false);
         recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
         recyclerView.setAdapter(new VaccinationCalendarAdapter(list, context, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
               dispatchClick(position, (Vaccination) item);
            }

            public void dispatchClick(int position, Vaccination vaccination) {
               // The listener is read through the outer instance at click time, and a null
               // listener drops the click.
               OnItemClickListener listener = FutureInjectionAdapter.this.getListener();
               if (listener != null) {
                  listener.onItemClick(position, vaccination);
               }
            }
         }));
         // Added only when none is present, so a recycled row's RecyclerView keeps a single
         // divider decoration across rebinds.
         if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LineDividerDecoration(context), -1);
         }
      } else {
         recyclerView.setVisibility(View.GONE);
      }
   }

   public final OnItemClickListener getListener() {
      return this.listener;
   }

   @Override
   public int getItemCount() {
      return this.shots.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindViewHolder((FutureInjectionViewHolder) holder, position);
   }

   public static final class FutureInjectionViewHolder extends RecyclerView.ViewHolder {
      private final TextView dateView;
      private final TextView ageView;
      private final RecyclerView vaccineList;

      public FutureInjectionViewHolder(View itemView) {
         super(itemView);
         this.dateView = (TextView)itemView.findViewById(R.id.tvDate);
         this.ageView = (TextView)itemView.findViewById(R.id.tvAge);
         this.vaccineList = (RecyclerView)itemView.findViewById(R.id.rvVaccine);
      }

      public final RecyclerView getVaccineList() {
         return this.vaccineList;
      }

      public final TextView getAgeView() {
         return this.ageView;
      }

      public final TextView getDateView() {
         return this.dateView;
      }
   }
}
