/*
 * Renders a list of suggestion groups as collapsible cards, each holding a nested list of its
 * suggestions. bindGroup writes the title with the item count, applies the group's stored collapse
 * state, and builds a child list whose clicks go to the listener passed to the constructor.
 * Collapse state is stored on each SuggestionGroup, so a tap on the card title changes it in the
 * model and the state survives view recycling.
 */
package app.suggestion2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.IndicationsCollapseBinding;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Suggestion;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup;

public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.GroupViewHolder> {
   private final List<SuggestionGroup> groups;
   private final Context context;
   private final OnItemClickListener listener;
   private ArrayList<Suggestion> advanceServices;

   public SuggestionAdapter(List<SuggestionGroup> data, Context context, OnItemClickListener listener) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(context, "context");
      this.groups = data;
      this.context = context;
      this.listener = listener;
      this.advanceServices = new ArrayList();
   }

   public void bindGroup(GroupViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      SuggestionGroup item = this.groups.get(position);
      // The title shows the name and the count: a group "Labs" with 4 items reads "Labs (4)", and
      // a group with null items reads "Labs (null)" because the null Integer is concatenated.
      holder.getTitleView().setText(item.getGroupName() + " (" + (item.getItems() != null ? Integer.valueOf(item.getItems().size()) : null) + ')');
      if (item.isCollapse()) {
         holder.getExpandArrow().setImageResource(R.drawable.ic_left_arrow_blue);
         holder.getSuggestionList().setVisibility(View.GONE);
      } else {
         holder.getExpandArrow().setImageResource(R.drawable.ic_down_arrow_blue);
         holder.getSuggestionList().setVisibility(View.VISIBLE);
      }

      // Runs after the collapse branch, so a group with null or empty items stays hidden even when
      // expanded; for any other group a fresh child adapter is built on every bind.
      if (item.getItems() == null || item.getItems().isEmpty()) {
         holder.getSuggestionList().setVisibility(View.GONE);
      } else {
         Context context = this.context;
         RecyclerView suggestionList = holder.getSuggestionList();
         List<Suggestion> items = item.getItems();
         Intrinsics.checkNotNull(items);
         this.setupChildList(context, suggestionList, items);
      }

      // The lambda captures this bind's item and holder and is replaced on each rebind, so a tap
      // toggles the group the card currently shows.
      holder.getCardTitle().setOnClickListener(view -> onGroupClick(item, holder, view));
   }

   // Flips the group's collapsed state and shows or hides its suggestion list.
   private static final void toggleCollapse(SuggestionGroup item, GroupViewHolder holder, View view) {
      // The new state is written to the model first, so a later bindGroup for this position shows
      // the same state.
      item.setCollapse(!item.isCollapse());
      if (item.isCollapse()) {
         holder.getExpandArrow().setImageResource(R.drawable.ic_left_arrow_blue);
         holder.getSuggestionList().setVisibility(View.GONE);
      } else {
         holder.getExpandArrow().setImageResource(R.drawable.ic_down_arrow_blue);
         holder.getSuggestionList().setVisibility(View.VISIBLE);
      }

   }

   /**
    * Public static entry used by the title click lambda.
    */
   public static void onGroupClick(SuggestionGroup item, GroupViewHolder holder, View view) {
      toggleCollapse(item, holder, view);
   }

   private final void setupChildList(Context context, RecyclerView recyclerView, List<Suggestion> suggestions) {
      // Before the child list is built, suggestions flagged as advance services are appended to
      // advanceServices.
      for(Suggestion suggestion : suggestions) {
         if (suggestion.isAdvanceService()) {
            this.advanceServices.add(suggestion);
         }
      }

      recyclerView.setHasFixedSize(true);
      // Turns off splitting touch events across child views, so a multi-touch gesture goes to one
      // row at a time.
      recyclerView.setMotionEventSplittingEnabled(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // The child adapter is the app.suggestion.SuggestionAdapter class, not this one. Its clicks
      // pass the position inside this group's child list, not the group position, to the outer
      // listener, and they are dropped when that listener is null.
      app.suggestion.SuggestionAdapter childAdapter = new app.suggestion.SuggestionAdapter(suggestions);
      childAdapter.setListener(new OnItemClickListener() {
         @Override
         public void onItemClick(int position, Object obj) {
            this.forwardClick(position, (Suggestion) obj);
         }

         public void forwardClick(int position, Suggestion obj) {
            OnItemClickListener listener = SuggestionAdapter.this.getListener();
            if (listener != null) {
               listener.onItemClick(position, obj);
            }

         }
      });
      recyclerView.setAdapter(childAdapter);
   }

   public final OnItemClickListener getListener() {
      return this.listener;
   }

   @Override
   public int getItemCount() {
      return this.groups.size();
   }

   @Override
   public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      IndicationsCollapseBinding binding = IndicationsCollapseBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new GroupViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(GroupViewHolder holder, int position) {
      this.bindGroup(holder, position);
   }

   /**
    * Caches the title text, nested list, arrow image and clickable title bar of one group card so
    * bindGroup and toggleCollapse do not have to look them up again.
    */
   public static final class GroupViewHolder extends RecyclerView.ViewHolder {
      private final TextView titleView;
      private final RecyclerView suggestionList;
      private final ImageView expandArrow;
      private final RelativeLayout cardTitle;

      public GroupViewHolder(IndicationsCollapseBinding itemView) {
         super(itemView.rootView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         TextView tvTitle = itemView.tvTitle;
         Intrinsics.checkNotNullExpressionValue(tvTitle, "itemView.tvTitle");
         this.titleView = tvTitle;
         RecyclerView rvSuggestion = itemView.rvSuggestion;
         Intrinsics.checkNotNullExpressionValue(rvSuggestion, "itemView.rvSuggestion");
         this.suggestionList = rvSuggestion;
         ImageView imvExpand = itemView.imvExpand;
         Intrinsics.checkNotNullExpressionValue(imvExpand, "itemView.imvExpand");
         this.expandArrow = imvExpand;
         RelativeLayout cardTitle = itemView.cardTitle;
         Intrinsics.checkNotNullExpressionValue(cardTitle, "itemView.cardTitle");
         this.cardTitle = cardTitle;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }

      public final RecyclerView getSuggestionList() {
         return this.suggestionList;
      }

      public final ImageView getExpandArrow() {
         return this.expandArrow;
      }

      public final RelativeLayout getCardTitle() {
         return this.cardTitle;
      }
   }
}
