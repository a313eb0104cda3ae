/*
 * Shows a mixed list of suggestions in a RecyclerView. Each ObjectDataSuggest with type 1 is drawn
 * as a title header row, and every other type is drawn as a member row with an optional image and
 * a name. getItemViewType passes the item's type to onCreateViewHolder, which inflates and checks
 * the matching layout, and onBindViewHolder uses the same type to pick the holder to cast to. Both
 * holders read their item from the adapter's list by position. Each attaches a
 * SuggestClickListener that carries the bound item back to the onItemClick callback.
 */
package app.marketplace3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import util.ViewExtensions;
import androidx.viewbinding.ViewBindings;

import binding.ItemHeaderSuggestBinding;
import binding.ItemMemberSuggestBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place_v2.model.ObjectDataSuggest;

public final class SuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Called with the tapped ObjectDataSuggest, whether it came from a header row or a member row.
    */
   private final Function1 onItemClick;
   /**
    * The list is stored exactly as passed in, with no copy made here. Counts, types and binds all
    * read it live, so a caller that changes it has to notify the adapter.
    */
   private final ArrayList<ObjectDataSuggest> items;
   public static final SuggestAdapter.Companion Companion = new SuggestAdapter.Companion();

   public SuggestAdapter(ArrayList<ObjectDataSuggest> data, Function1 onItemClick) {
      super();
      this.items = data;
      this.onItemClick = onItemClick;
   }

   public final ArrayList<ObjectDataSuggest> getData() {
      return this.items;
   }

   public final Function1 getOnItemClick() {
      return this.onItemClick;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Type 1 here matches the view type that produced a HeaderViewHolder in onCreateViewHolder,
      // so the cast lines up. Any other type, such as 0 or 2, was given a MemberViewHolder.
      if (this.items.get(position).getType() == 1) {
         ((SuggestAdapter.HeaderViewHolder) holder).bind(position);
      } else {
         ((SuggestAdapter.MemberViewHolder) holder).bind(position);
      }
   }

   @Override
   public int getItemViewType(int position) {
      // The item's own type is the view type, so RecyclerView keeps one recycle pool per distinct
      // type value, even though every value other than 1 uses the member layout.
      return this.items.get(position).getType();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == 1) {
         // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
         // so the root's layout params are resolved.
         View view = inflater.inflate(R.layout.item_header_suggest, parent, false);
         LinearLayout layout = (LinearLayout) view;
         TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
         if (tvTitle == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         // The root LinearLayout fills both the root slot and the layout slot of the binding.
         ItemHeaderSuggestBinding bindingHeader = new ItemHeaderSuggestBinding(layout, layout, tvTitle);
         return new SuggestAdapter.HeaderViewHolder(bindingHeader);
      }
      View view = inflater.inflate(R.layout.item_member_suggest, parent, false);
      // missingId starts at imvDoctor and is moved to tvName or view18 when a later lookup fails,
      // so the exception names the first absent view.
      int missingId = R.id.imvDoctor;
      RoundedImageView imvDoctor = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imvDoctor);
      if (imvDoctor != null) {
         ConstraintLayout layout = (ConstraintLayout) view;
         TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
         if (tvName != null) {
            // view18 is only checked for presence; it is not stored in the binding.
            if (ViewBindings.findChildViewById(view, R.id.view18) != null) {
               ItemMemberSuggestBinding bindingMember = new ItemMemberSuggestBinding(layout, imvDoctor, layout, tvName);
               return new SuggestAdapter.MemberViewHolder(bindingMember);
            }
            missingId = R.id.view18;
         } else {
            missingId = R.id.tvName;
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final class MemberViewHolder extends RecyclerView.ViewHolder {
      private final ItemMemberSuggestBinding binding;

      /**
       * Passes the bound item, not its position, to the adapter's callback.
       */
      private static void onItemClicked(SuggestAdapter adapter, ObjectDataSuggest dataPosition, View view) {
         adapter.getOnItemClick().invoke(dataPosition);
      }

      public final void bind(int position) {
         // The item is captured now and held by the listener, so a later tap reports this item
         // even if positions have shifted since the bind.
         ObjectDataSuggest dataPosition = SuggestAdapter.this.getData().get(position);
         View layout = this.binding.layout;
         layout.setOnClickListener(new SuggestClickListener(SuggestAdapter.this, dataPosition, 1));
         // Visibility is set in both branches because a recycled holder keeps whatever the
         // previous item left. A member without an avatar hides the image, and its name is still
         // shown.
         if (dataPosition.getAvatar() != null) {
            this.binding.imvDoctor.setVisibility(View.VISIBLE);
            RoundedImageView imvDoctor = this.binding.imvDoctor;
            ViewExtensions.loadImage(imvDoctor, dataPosition.getAvatar(), R.drawable.ic_placeholder);
            this.binding.tvName.setText(dataPosition.getName());
         } else {
            this.binding.imvDoctor.setVisibility(View.GONE);
            this.binding.tvName.setText(dataPosition.getName());
         }
      }

      public MemberViewHolder(ItemMemberSuggestBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }

      /**
       * Entry point used by SuggestClickListener; it forwards to the private handler.
       */
      public static void dispatchClick(SuggestAdapter adapter, ObjectDataSuggest dataPosition, View view) {
         onItemClicked(adapter, dataPosition, view);
      }
   }

   public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      private final ItemHeaderSuggestBinding binding;

      private static void onItemClicked(SuggestAdapter adapter, ObjectDataSuggest dataPosition, View view) {
         adapter.getOnItemClick().invoke(dataPosition);
      }

      public final void bind(int position) {
         ObjectDataSuggest dataPosition = SuggestAdapter.this.getData().get(position);
         // Header rows reuse the item's name as their title text.
         this.binding.tvTitle.setText(dataPosition.getName());
         View layout = this.binding.layout;
         // Action 0 routes the tap to the header handler; member rows pass 1.
         layout.setOnClickListener(new SuggestClickListener(SuggestAdapter.this, dataPosition, 0));
      }

      public HeaderViewHolder(ItemHeaderSuggestBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }

      public static void dispatchClick(SuggestAdapter adapter, ObjectDataSuggest dataPosition, View view) {
         onItemClicked(adapter, dataPosition, view);
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
