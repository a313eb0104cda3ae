/*
 * Shows SuggestionGroup entries as collapsible cards: a header with the group name and entry
 * count, and a nested list of Suggestion rows driven by a SuggestionAdapter. Binding follows the
 * group's collapse flag for the arrow and list visibility and clears the nested adapter for empty
 * groups. For other groups it builds a new nested adapter whose taps are forwarded to the listener
 * given at construction. While building a nested list, it also gathers the entries marked as
 * advance services into an adapter-wide list. Header taps flip the collapse flag stored on the
 * model and update the card in place.
 */
package app.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import binding.IndicationsCollapseBinding;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Suggestion;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup;

public final class SuggestionGroupAdapter extends RecyclerView.Adapter<SuggestionGroupAdapter.SuggestionGroupViewHolder> {
   private final List<SuggestionGroup> data;
   private final Context context;
   private final OnItemClickListener itemClickListener;
   /**
    * Appended to by setupNestedList on each bind of a non-empty group; this class never clears it.
    */
   private ArrayList<Suggestion> advanceSuggestions = new ArrayList<>();

   public SuggestionGroupAdapter(List<SuggestionGroup> data, Context context, OnItemClickListener itemClickListener) {
      this.data = data;
      this.context = context;
      this.itemClickListener = itemClickListener;
   }

   /** Entry point of app.search.IndexedClickListener (case 13). */
   public static void handleToggle(SuggestionGroup item, SuggestionGroupViewHolder holder, View view) {
      toggleCollapse(item, holder, view);
   }

   /**
    * Flips the collapse flag on the model before reading it, so the card shows the new state and a
    * later rebind of this position shows the same state; the view argument is not used.
    */
   private static final void toggleCollapse(SuggestionGroup item, SuggestionGroupViewHolder holder, View view) {
      item.setCollapse(!item.isCollapse());
      if (item.isCollapse()) {
         holder.getExpandIcon().setImageResource(R.drawable.ic_left_arrow_blue);
         holder.getSuggestionList().setVisibility(View.GONE);
      } else {
         holder.getExpandIcon().setImageResource(R.drawable.ic_down_arrow_blue);
         holder.getSuggestionList().setVisibility(View.VISIBLE);
      }

   }

   /**
    * Runs once per bind of a non-empty group: it first adds that group's advance-service entries
    * to advanceSuggestions, then installs a new layout manager and SuggestionAdapter over the same
    * list.
    */
   private final void setupNestedList(Context context, RecyclerView recyclerView, List<Suggestion> data) {
      // Collect the suggestions that are advance services
      for (Suggestion item : data) {
         if (item.isAdvanceService()) {
            this.advanceSuggestions.add(item);
         }
      }

      recyclerView.setHasFixedSize(true);
      recyclerView.setMotionEventSplittingEnabled(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      SuggestionAdapter adapter = new SuggestionAdapter(data);
      adapter.setListener(new OnItemClickListener() {
         @Override
         public void onItemClick(int pos, Object item) {
            onSuggestionClicked(pos, (Suggestion) item);
         }

         public void onSuggestionClicked(int pos, Suggestion item) {
            // The forwarded index is the row's position within this group's nested list; if the
            // parent listener is null, the tap is dropped.
            OnItemClickListener parentListener = SuggestionGroupAdapter.this.getItemClickListener();
            if (parentListener != null) {
               parentListener.onItemClick(pos, item);
            }

         }
      });
      recyclerView.setAdapter(adapter);
   }

   public void bindGroup(SuggestionGroupViewHolder holder, int position) {
      SuggestionGroup item = this.data.get(position);
      TextView titleText = holder.getTitleText();
      StringBuilder title = (new StringBuilder()).append(item.getGroupName()).append(" (");
      List<Suggestion> items = item.getItems();
      // Gives for example "Urgent (2)", and "Urgent (null)" when the entry list is null; the count
      // is the full list size whatever the advance-service flags are.
      titleText.setText(title.append(items != null ? items.size() : null).append(')').toString());
      if (item.isCollapse()) {
         holder.getExpandIcon().setImageResource(R.drawable.ic_left_arrow_blue);
         holder.getSuggestionList().setVisibility(View.GONE);
      } else {
         holder.getExpandIcon().setImageResource(R.drawable.ic_down_arrow_blue);
         holder.getSuggestionList().setVisibility(View.VISIBLE);
      }

      Collection<Suggestion> groupItems = item.getItems();
      boolean isEmpty;
      if (groupItems != null && !groupItems.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // The header stays visible for an empty group here, so the card still shows its title with a
      // count of zero or null; only the list is hidden.
      if (isEmpty) {
         holder.getSuggestionList().setVisibility(View.GONE);
         // Detaching the adapter keeps a recycled holder from still showing the rows of the group
         // it displayed before.
         holder.getSuggestionList().setAdapter(null);
      } else {
         Context context = this.context;
         RecyclerView suggestionList = holder.getSuggestionList();
         List<Suggestion> nestedItems = item.getItems();
         this.setupNestedList(context, suggestionList, nestedItems);
      }

      // Replaced on every bind so the tap toggles the group now bound to this holder.
      holder.getCardTitle().setOnClickListener(view -> toggleCollapse(item, holder, view));
   }

   @Override
   public SuggestionGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Layout inflation and child lookup are left to IndicationsCollapseBinding.inflate, instead
      // of the per-id checks the other two adapters do.
      IndicationsCollapseBinding binding = IndicationsCollapseBinding.inflate(inflater, parent);
      return new SuggestionGroupViewHolder(binding);
   }

   public final OnItemClickListener getItemClickListener() {
      return this.itemClickListener;
   }

   @Override
   public int getItemCount() {
      return this.data.size();
   }

   @Override
   public void onBindViewHolder(SuggestionGroupViewHolder holder, int position) {
      this.bindGroup(holder, position);
   }

   /**
    * Holds the four child views of one suggestion group card, taken once from the binding.
    */
   public static final class SuggestionGroupViewHolder extends RecyclerView.ViewHolder {
      private final TextView titleText;
      private final RecyclerView suggestionList;
      private final ImageView expandIcon;
      private final RelativeLayout cardTitle;

      public SuggestionGroupViewHolder(IndicationsCollapseBinding itemView) {
         super(itemView.rootView);
         TextView titleText = itemView.tvTitle;
         this.titleText = titleText;
         RecyclerView suggestionList = itemView.rvSuggestion;
         this.suggestionList = suggestionList;
         ImageView expandIcon = itemView.imvExpand;
         this.expandIcon = expandIcon;
         RelativeLayout cardTitle = itemView.cardTitle;
         this.cardTitle = cardTitle;
      }

      public final TextView getTitleText() {
         return this.titleText;
      }

      public final RecyclerView getSuggestionList() {
         return this.suggestionList;
      }

      public final ImageView getExpandIcon() {
         return this.expandIcon;
      }

      public final RelativeLayout getCardTitle() {
         return this.cardTitle;
      }
   }
}
