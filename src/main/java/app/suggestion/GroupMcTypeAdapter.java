/*
 * Shows groups of DetailMcType entries as collapsible cards, each with a header giving the group
 * name and entry count and a nested vertical list of the group's entries. Binding a group sets the
 * arrow and list visibility from the group's collapse flag and hides the whole card content when
 * the group has no entries. Otherwise it builds a fresh DetailMcTypeAdapter for the nested list.
 * Taps on a nested row are passed up to the listener given at construction. Taps on the header
 * flip the collapse flag and update the arrow and list in place. The flag lives on the GroupMcType
 * model, so it survives recycling and rebinding.
 */
package app.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import binding.ItemExpandMcTypeParentBinding;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.DetailMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.GroupMcType;

public final class GroupMcTypeAdapter extends RecyclerView.Adapter<GroupMcTypeAdapter.GroupMcTypeViewHolder> {
   private final List<GroupMcType> data;
   private final Context context;
   /**
    * May be null; nested taps are then ignored, since the forwarding callback checks it before
    * calling.
    */
   private final OnItemClickListener listener;

   public GroupMcTypeAdapter(List<GroupMcType> data, Context context, OnItemClickListener listener) {
      this.data = data;
      this.context = context;
      this.listener = listener;
   }

   /** Entry point of app.search.IndexedClickListener (case 12). */
   public static void handleToggle(GroupMcType item, GroupMcTypeViewHolder holder, View view) {
      toggleCollapse(item, holder, view);
   }

   /**
    * Flips the flag first and then reads it, so the view follows the new state: a group that was
    * expanded becomes collapsed with the left arrow and a hidden list. The passed view is not
    * read.
    */
   private static final void toggleCollapse(GroupMcType item, GroupMcTypeViewHolder holder, View view) {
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
    * Called on every bind of a non-empty group, so each bind gives the nested list a new layout
    * manager and adapter over the group's current entries. Turning off motion event splitting
    * keeps a multi-touch gesture from being dispatched to more than one row.
    */
   private final void setupNestedList(Context context, RecyclerView recyclerView, List<DetailMcType> data) {
      recyclerView.setHasFixedSize(true);
      recyclerView.setMotionEventSplittingEnabled(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      DetailMcTypeAdapter adapterChild = new DetailMcTypeAdapter(data);
      adapterChild.setListener(new OnItemClickListener() {
         @Override
         public void onItemClick(int pos, Object item) {
            onGroupItemClicked(pos, (DetailMcType) item);
         }

         public void onGroupItemClicked(int pos, DetailMcType item) {
            // The index passed up is the row's position inside this group's nested list, not the
            // group's position in the outer list.
            OnItemClickListener parentListener = GroupMcTypeAdapter.this.getListener();
            if (parentListener != null) {
               parentListener.onItemClick(pos, item);
            }

         }
      });
      recyclerView.setAdapter(adapterChild);
   }

   public void bindGroup(GroupMcTypeViewHolder holder, int position) {
      GroupMcType item = this.data.get(position);
      TextView titleText = holder.getTitleText();
      // Builds for example "Blood (3)" for a group with three entries; when getItems returns null,
      // the boxed null is appended and the title reads "Blood (null)".
      StringBuilder title = (new StringBuilder()).append(item.getGroupName()).append(" (");
      ArrayList<DetailMcType> items = item.getItems();
      titleText.setText(title.append(items != null ? items.size() : null).append(')').toString());
      if (item.isCollapse()) {
         holder.getExpandIcon().setImageResource(R.drawable.ic_left_arrow_blue);
         holder.getSuggestionList().setVisibility(View.GONE);
      } else {
         holder.getExpandIcon().setImageResource(R.drawable.ic_down_arrow_blue);
         holder.getSuggestionList().setVisibility(View.VISIBLE);
      }

      Collection<DetailMcType> groupItems = item.getItems();
      boolean isEmpty;
      if (groupItems != null && !groupItems.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // Runs after the collapse branch, so an empty group ends up with both header and list hidden
      // whatever its collapse flag says.
      if (isEmpty) {
         holder.getCardTitle().setVisibility(View.GONE);
         holder.getSuggestionList().setVisibility(View.GONE);
      } else {
         holder.getCardTitle().setVisibility(View.VISIBLE);
         Context context = this.context;
         RecyclerView suggestionList = holder.getSuggestionList();
         ArrayList<DetailMcType> nestedItems = item.getItems();
         this.setupNestedList(context, suggestionList, nestedItems);
      }

      // Set on every bind so the handler captures the group now bound to this holder; a recycled
      // holder would otherwise toggle the group it showed before.
      holder.getCardTitle().setOnClickListener(view -> toggleCollapse(item, holder, view));
   }

   @Override
   public GroupMcTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_mc_type_parent, parent, false);
      // Id of the child view being looked up, reported if it is missing
      int missingId = R.id.cardTitle;
      RelativeLayout cardTitle = ViewBindings.findChildViewById(view, R.id.cardTitle);
      if (cardTitle != null) {
         // Each id is stored just before its lookup, so the thrown message names the first child
         // not found, checked in the order cardTitle, imvExpand, rvSuggestion, tvTitle.
         missingId = R.id.imvExpand;
         ImageView expandIcon = ViewBindings.findChildViewById(view, R.id.imvExpand);
         if (expandIcon != null) {
            missingId = R.id.rvSuggestion;
            RecyclerView suggestionList = ViewBindings.findChildViewById(view, R.id.rvSuggestion);
            if (suggestionList != null) {
               missingId = R.id.tvTitle;
               TextView titleText = ViewBindings.findChildViewById(view, R.id.tvTitle);
               if (titleText != null) {
                  ItemExpandMcTypeParentBinding binding = new ItemExpandMcTypeParentBinding((LinearLayout) view, cardTitle, expandIcon, suggestionList, titleText);
                  return new GroupMcTypeViewHolder(binding);
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final OnItemClickListener getListener() {
      return this.listener;
   }

   @Override
   public int getItemCount() {
      return this.data.size();
   }

   @Override
   public void onBindViewHolder(GroupMcTypeViewHolder holder, int position) {
      this.bindGroup(holder, position);
   }

   /**
    * Holds the four child views of one group card, taken once from the binding so that binds do
    * not search the view tree again.
    */
   public static final class GroupMcTypeViewHolder extends RecyclerView.ViewHolder {
      private final TextView titleText;
      private final RecyclerView suggestionList;
      private final ImageView expandIcon;
      private final RelativeLayout cardTitle;

      public GroupMcTypeViewHolder(ItemExpandMcTypeParentBinding itemView) {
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
