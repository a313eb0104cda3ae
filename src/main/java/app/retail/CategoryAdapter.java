/*
 * Displays categories in a RecyclerView with one position highlighted as selected.
 * onCreateViewHolder attaches a RetailClickListener with id 0, which calls the static
 * dispatchItemClick and then the private click body; that body updates selectedPosition, notifies
 * the listener and redraws. onBindViewHolder uses selectedPosition to choose the background and
 * text color, and it loads the category's first priority-1 photo. setSelectedPosition changes the
 * selection without calling the listener.
 */
package app.retail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter2.Helpers;

import listener.OnItemClickListener;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Category;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import androidx.core.content.ContextCompat;

public final class CategoryAdapter extends Adapter<ViewHolder> {
   private final Context context;
   private final ArrayList<Category> categories;
   /**
    * Defaults to 0, so the first category is highlighted before any click or setSelectedPosition
    * call.
    */
   private int selectedPosition;
   private Drawable backgroundSelected;
   private Drawable backgroundNormal;
   private int selectedTextColor;
   private int textColorNormal;
   private OnItemClickListener listener;

   /**
    * Colors and drawables are resolved once here and shared by every row. The caller's list is
    * kept as passed, so changes to it need a notify call from the caller.
    */
   public CategoryAdapter(Context context, ArrayList<Category> data) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(data, "data");
      this.context = context;
      this.categories = data;
      this.textColorNormal = ContextCompat.getColor(context, R.color.black);
      this.selectedTextColor = ContextCompat.getColor(context, R.color.colorAccent);
      this.backgroundNormal = ContextCompat.getDrawable(context, R.drawable.bg_production_search_box);
      this.backgroundSelected = ContextCompat.getDrawable(context, R.drawable.bg_production_selection);
   }

   private static final void onCreateViewHolder$lambda$1$lambda$0(CategoryViewHolder $holder, CategoryAdapter this$0, View it) {
      Intrinsics.checkNotNullParameter($holder, "$holder");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ViewHelpers.disableBriefly(it);
      // getAbsoluteAdapterPosition can be NO_POSITION (-1) while a layout is pending.
      // Such clicks are ignored.
      int position = $holder.getAbsoluteAdapterPosition();
      if (position == -1) {
         return;
      }
      Object item = this$0.categories.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "data[position]");
      Category model = (Category)item;
      // Tapping the row that is already selected does nothing: no listener call and no redraw.
      // Tapping row 2 while row 0 is selected sets selectedPosition to 2, reports (2, category)
      // and redraws, so row 0 loses its highlight.
      if (this$0.selectedPosition != position) {
         this$0.selectedPosition = position;
         OnItemClickListener itemListener = this$0.listener;
         if (itemListener != null) {
            itemListener.onItemClick(position, model);
         }

         // A full refresh is used because both the old and the new selected rows need rebinding.
         this$0.notifyDataSetChanged();
      }

   }

   @Override
   public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = Helpers.inflateLayout(parent, "parent", R.layout.item_catogory_production, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      CategoryViewHolder holder = new CategoryViewHolder(view);
      // Each holder gets its own listener that carries the holder and this adapter, so a click
      // reads the holder's current position rather than a position captured at bind time.
      holder.itemView.setOnClickListener(new RetailClickListener(0, holder, this));
      return holder;
   }

   public void onBindViewHolder(CategoryViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.categories.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "data[position]");
      Category model = (Category)item;
      // Both branches set the background and the text color, so a recycled row never keeps an
      // earlier highlight.
      if (position == this.selectedPosition) {
         holder.itemView.setBackground(this.backgroundSelected);
         holder.getName().setTextColor(this.selectedTextColor);
      } else {
         holder.itemView.setBackground(this.backgroundNormal);
         holder.getName().setTextColor(this.textColorNormal);
      }

      // The first photo with priority 1 is shown as the category image
      List<Photo> urls = model.getUrls();
      Photo mainPhoto;
      // If the photo list is null or has no priority-1 photo, mainPhoto is null and loadImage gets
      // a null URL along with the placeholder.
      if (urls != null) {
         Iterator iterator = urls.iterator();
         Object found;

         // Stops at the first match, so later priority-1 photos are ignored.
         while(true) {
            if (iterator.hasNext()) {
               found = iterator.next();
               if (((Photo)found).getPriority() != 1) {
                  continue;
               }

               break;
            }

            found = null;
            break;
         }

         mainPhoto = (Photo)found;
      } else {
         mainPhoto = null;
      }

      ImageView imageView = holder.getImage();
      Intrinsics.checkNotNullExpressionValue(imageView, "holder.imvCate");
      ViewHelpers.loadImage(imageView, mainPhoto != null ? mainPhoto.getUrl() : null, R.drawable.ic_placeholder);
      holder.getName().setText(model.getCategoryName());
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      // RecyclerView calls this generic overload. The cast holds because onCreateViewHolder only
      // creates CategoryViewHolder.
      this.onBindViewHolder((CategoryViewHolder)holder, position);
   }

   /**
    * Ignores -1 and the current position. Any other value, even one past the end of the list, is
    * stored and triggers a redraw, and the listener is not called.
    */
   public final void setSelectedPosition(int selectedPosition) {
      if (selectedPosition != -1 && selectedPosition != this.selectedPosition) {
         this.selectedPosition = selectedPosition;
         this.notifyDataSetChanged();
      }

   }

   public final void setOnCategorySelectedListener(OnItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.categories.size();
   }

   /**
    * RetailClickListener case 0 uses this static entry point to reach the private click body.
    */
   public static void dispatchItemClick(CategoryViewHolder holder, CategoryAdapter adapter, View view) {
      onCreateViewHolder$lambda$1$lambda$0(holder, adapter, view);
   }

   /**
    * Looks up the image and name views once per holder, so binding avoids repeated findViewById
    * calls.
    */
   public static final class CategoryViewHolder extends ViewHolder {
      private final ImageView imageView;
      private final TextView nameView;

      public CategoryViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         this.imageView = (ImageView)itemView.findViewById(R.id.imvCategory);
         this.nameView = (TextView)itemView.findViewById(R.id.tvName);
      }

      public final ImageView getImage() {
         return this.imageView;
      }

      public final TextView getName() {
         return this.nameView;
      }
   }
}
