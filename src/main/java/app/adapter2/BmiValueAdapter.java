/*
 * Shows a fixed BMI reference table as a RecyclerView list that mixes header rows and value rows.
 * The constructor builds ten RecordValue rows in display order. getItemViewType chooses header or
 * value from each row's isGroup flag, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts to that holder and fills its text. Header rows show getNamebmi; value
 * rows show getDetailMBIKey and getDetailMBIValue.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import binding.BmiValueItemBinding;
import binding.RecordValueGroupBinding;

import androidx.viewbinding.ViewBindings;
import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.RecordValue;

public final class BmiValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * View type of value rows; it is always 1.
    */
   private final int childViewType;
   /**
    * Never assigned, so it keeps the int default of 0 and header rows use view type 0.
    */
   private int groupViewType;
   /**
    * The only rows displayed: getItemCount, getItemViewType and onBindViewHolder all read this
    * list.
    */
   private final List<RecordValue> items;
   private final ArrayList<RecordValue> RecordValues;
   private final Context Context;

   public BmiValueAdapter(ArrayList<RecordValue> data, Context Context) {
      super();
      this.RecordValues = data;
      this.Context = Context;
      this.items = new ArrayList();
      this.childViewType = 1;
      // The order here is the display order: positions 0 to 4 form the first block and positions 5
      // to 9 the second.
      this.items.add(new RecordValue("field name", false, "quota", "value", true, "Nam", (String)null, (String)null, true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "BMI < 19 ", "Người dưới cân", true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "20 <= BMI <= 25 ", "Người bình thường", true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "25 <= BMI <= 30 ", "Người quá cân", true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "BMI >=30 ", "Người béo phì", true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", true, "Nữ", (String)null, (String)null, true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "BMI < 18 ", "Người dưới cân", true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "18 <= BMI <= 23 ", "Người bình thường", true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "25 <= BMI <= 30 ", "Người quá cân", true, (String)null));
      this.items.add(new RecordValue("field name", false, "quota", "value", false, "", "BMI >=30 ", "Người béo phì", true, (String)null));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RecordValue item = this.items.get(position);
      // Compares the holder's type rather than the row itself, so the cast below matches whatever
      // onCreateViewHolder built for that type.
      if (holder.getItemViewType() == this.groupViewType) {
         ((BmiValueAdapter.BmiGroupViewHolder)holder).getGroupNameView().setText(item.getNamebmi());
      } else {
         BmiValueAdapter.BmiValueViewHolder valueHolder = (BmiValueAdapter.BmiValueViewHolder)holder;
         valueHolder.getDetailKeyView().setText(item.getDetailMBIKey());
         valueHolder.getDetailValueView().setText(item.getDetailMBIValue());
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Any type other than groupViewType gets a value row; with only types 0 and 1 in use, that
      // means type 1.
      if (viewType != this.groupViewType) {
         View view = LayoutInflaterUtils.inflate(parent, R.layout.item_bmi_value, parent, false);
         // i holds the id being looked up, so the exception names the first view that is missing.
         int i = R.id.tvNameBmi;
         TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameBmi);
         if (nameView != null) {
            i = R.id.tvNormalIndexBmi;
            TextView indexView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNormalIndexBmi);
            if (indexView != null) {
               // The layout root must be a LinearLayout, or this cast throws ClassCastException.
               LinearLayout root = (LinearLayout)view;
               BmiValueItemBinding binding = new BmiValueItemBinding(root, nameView, indexView);
               return new BmiValueAdapter.BmiValueViewHolder(binding);
            }
         }

         String resourceName = view.getResources().getResourceName(i);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // Header rows are inflated through the generated binding instead of being checked view by
         // view.
         RecordValueGroupBinding viewDataBinding = RecordValueGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         return new BmiValueAdapter.BmiGroupViewHolder(viewDataBinding);
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // For example, position 0 returns groupViewType when its isGroup is true, so it is created
      // and bound as a header.
      return this.items.get(position).isGroup() ? this.groupViewType : this.childViewType;
   }

   /**
    * Holds the two text views of a value row: the range key and its label.
    */
   public static final class BmiValueViewHolder extends RecyclerView.ViewHolder {
      private final TextView detailKeyView;
      private final TextView detailValueView;

      public BmiValueViewHolder(BmiValueItemBinding item) {
         super(item.rootView);
         this.detailKeyView = item.tvNameBmi;
         this.detailValueView = item.tvNormalIndexBmi;
      }

      public final TextView getDetailKeyView() {
         return this.detailKeyView;
      }

      public final TextView getDetailValueView() {
         return this.detailValueView;
      }
   }

   public static final class BmiGroupViewHolder extends RecyclerView.ViewHolder {
      private final TextView groupNameView;

      public BmiGroupViewHolder(RecordValueGroupBinding itemView) {
         super(itemView.rootView);
         this.groupNameView = itemView.tvGroupName;
      }

      public final TextView getGroupNameView() {
         return this.groupNameView;
      }
   }
}
