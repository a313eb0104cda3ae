/*
 * Shows a list of UserProfile entries as cards and reports taps on them. onCreateViewHolder
 * inflates the dependent_item layout, checks that each required child view exists, wraps them in a
 * DependentViewHolder and attaches a ClickDispatcher to the row. onBindViewHolder then fills that
 * holder from the list entry at its position. A tap goes through the dispatcher to onItemClick,
 * then handleClick, then the private lambda, which hands the current position and its entry to the
 * OnItemClickListener. The list is read at bind time and again at click time, so both paths see
 * its contents as they are at that moment.
 */
package app.adapter2;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import binding.DependentItemBinding;

import androidx.viewbinding.ViewBindings;
import ui.ViewInflater;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import listener.OnItemClickListener;
import app.click2.ClickDispatcher;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.UserProfile;

public final class DependentAdapter extends RecyclerView.Adapter {
   /**
    * The caller's list itself, stored without a copy. Any change the caller makes is what
    * getItemCount, bind and click will read, so the caller has to notify the adapter after
    * changing it.
    */
   private final ArrayList<UserProfile> users;
   private final OnItemClickListener listener;

   public DependentAdapter(ArrayList<UserProfile> data, OnItemClickListener listener) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.users = data;
      this.listener = listener;
   }

   /**
    * Click target for an item. The holder's current adapter position is read at click time, not
    * when the holder was created. If the holder has no position (-1), the click is ignored.
    */
   private static final void onCreateViewHolder$lambda$2$lambda$1(DependentAdapter this$0, DependentAdapter.DependentViewHolder $holder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($holder, "$holder");
      // The position is read once. The same index is passed to the listener and used for the
      // lookup.
      int position = $holder.getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      this$0.listener.onItemClick(position, this$0.users.get(position));
   }

   public void bindItem(DependentAdapter.DependentViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // A position outside 0 to size minus 1 makes ArrayList.get throw IndexOutOfBoundsException
      // before anything is bound.
      Object item = this.users.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "data[position]");
      holder.bind((UserProfile) item);
   }

   @Override
   public DependentAdapter.DependentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, "parent", R.layout.dependent_item, parent, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = R.id.imgAvatar;
      RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imgAvatar);
      // Before each lookup, missingId is set to the id about to be searched, so when a lookup
      // returns null that view's id is the one left over. For example, if imgAvatar and tvName
      // exist but tvRelationship does not, control falls through to the throw with missingId equal
      // to R.id.tvRelationship.
      if (imgAvatar != null) {
         missingId = R.id.tvName;
         TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
         if (tvName != null) {
            missingId = R.id.tvRelationship;
            TextView tvRelationship = (TextView) ViewBindings.findChildViewById(view, R.id.tvRelationship);
            if (tvRelationship != null) {
               // The inflated root is cast to MaterialCardView, so the layout's root must be of
               // that type or the cast throws ClassCastException.
               DependentItemBinding binding = new DependentItemBinding((MaterialCardView) view, imgAvatar, tvName, tvRelationship);
               DependentAdapter.DependentViewHolder holder = new DependentAdapter.DependentViewHolder(binding);
               // The listener is set once per holder here, not on every bind. The position is only
               // looked up when the tap happens, so a recycled holder needs no new listener.
               holder.itemView.setOnClickListener(new ClickDispatcher(10, this, holder));
               return holder;
            }
         }
      }

      // Reached only when a required child is absent. The resource name of that id goes into the
      // exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /** handleClick, under the name app.click2.ClickDispatcher (case 10) uses. */
   public static void onItemClick(DependentAdapter adapter, DependentAdapter.DependentViewHolder holder, View view) {
      handleClick(adapter, holder, view);
   }

   /**
    * Public bridge to the private click lambda, so code outside this class can run it with the
    * adapter and holder it is given.
    */
   public static void handleClick(DependentAdapter adapter, DependentAdapter.DependentViewHolder holder, View view) {
      onCreateViewHolder$lambda$2$lambda$1(adapter, holder, view);
   }

   @Override
   public int getItemCount() {
      // The row count is the shared list's current size, so an empty list gives zero rows.
      return this.users.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only returns DependentViewHolder instances.
      this.bindItem((DependentAdapter.DependentViewHolder) holder, position);
   }

   /**
    * Keeps direct references to the avatar, name and relationship views, so bind does no view
    * lookups.
    */
   public static final class DependentViewHolder extends RecyclerView.ViewHolder {
      private final RoundedImageView avatar;
      private final TextView name;
      private final TextView relationship;

      public DependentViewHolder(DependentItemBinding itemView) {
         // The binding's root becomes itemView. super must run first, so this runs before the
         // not-null check on the binding.
         super(itemView.root);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         RoundedImageView avatarView = itemView.imgAvatar;
         Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.imgAvatar");
         this.avatar = avatarView;
         TextView nameView = itemView.tvName;
         Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvName");
         this.name = nameView;
         TextView relationshipView = itemView.tvRelationship;
         Intrinsics.checkNotNullExpressionValue(relationshipView, "itemView.tvRelationship");
         this.relationship = relationshipView;
      }

      public final void bind(UserProfile item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.name.setText(item.getName());
         String dob = item.getDob();
         String displayDate = "";
         // Both branches fill the same dependent_relative_dob string, with the relation name first
         // and the date second. Only the way the date argument is built differs, and a null dob
         // gives an empty date.
         if (dob != null) {
            TextView relationshipView = this.relationship;
            Context context = this.itemView.getContext();
            Object[] args = new Object[2];
            args[0] = item.getRelationName();
            String dobValue = item.getDob();
            // The dob is read again and an empty string skips parsing, so displayDate stays empty.
            if (!(dobValue == null || dobValue.length() == 0)) {
               try {
                  // The stored date is read as year-month-day and shown as day.month.year with
                  // two-digit day and month. On a parse failure the exception is swallowed and the
                  // date part stays empty. SimpleDateFormat.parse reads from the start of the
                  // string and need not use all of it, so text after a valid date does not cause a
                  // failure.
                  displayDate = DateFormat.format("dd.MM.yyyy",
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dobValue)).toString();
               } catch (Exception e) {
               }
            }

            args[1] = displayDate;
            relationshipView.setText(context.getString(R.string.dependent_relative_dob, args));
         } else {
            this.relationship.setText(this.itemView.getContext()
                  .getString(R.string.dependent_relative_dob, item.getRelationName(), ""));
         }

         RoundedImageView avatarView = this.avatar;
         String avatarUrl = item.getAvatar();
         String userName = item.getName();
         // When the name is null, "N A" is passed in its place. The three numbers go to
         // ViewHelpers.loadAvatar as they are.
         ViewHelpers.loadAvatar(avatarView, avatarUrl, userName == null ? "N A" : userName, 80, 0, 24);
      }
   }
}
