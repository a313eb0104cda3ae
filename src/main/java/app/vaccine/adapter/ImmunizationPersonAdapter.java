/*
 * Shows people who have vaccination books, one row per book, with an optional footer row at the
 * end. load replaces the adapter's own list. showFooter and hideFooter toggle footerVisible, which
 * adds one to getItemCount, and getItemViewType then marks the position just past the last book as
 * the footer. Row clicks carry the bind-time position and book, and dispatchItemClick hands them
 * to the listener, ignoring the click when the listener is null.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import util.ViewExtensions;
import listener.OnItemClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.VaccinationBook;
import vn.fenmelio.velsaren.model.vaccine.YearMonth;
import wh.ClickAction;

public final class ImmunizationPersonAdapter extends RecyclerView.Adapter {
   private final Context context;
   private final OnItemClickListener listener;
   /**
    * Owned by the adapter: load copies the given elements in, so later changes to the caller's
    * list are not seen until the next load.
    */
   private final ArrayList<VaccinationBook> books;
   /**
    * When true, one footer row is added after the books; it is read only through getItemCount and
    * isFooterShown.
    */
   private boolean footerVisible;

   public ImmunizationPersonAdapter(Context context, OnItemClickListener listener) {
      this.context = context;
      this.listener = listener;
      this.books = new ArrayList<>();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Footer holders fail this check and get no binding.
      if (holder instanceof PersonViewHolder) {
         VaccinationBook item = this.books.get(position);
         PersonViewHolder person = (PersonViewHolder)holder;
         ImageView avatarView = person.getAvatarView();
         ViewExtensions.loadImage(avatarView, item.getAvatar(), R.drawable.ic_new_user);
         person.getNameView().setText(item.getName());
         person.getDateView().setText(item.getExpectedDateDisplay());
         TextView infoView = person.getInfoView();
         StringBuilder info = new StringBuilder().append(item.getGenderName()).append(" • ");
         String dob = item.getDob();

         String dobDisplay;
         // A dob such as 2020-03-15 is read as yyyy-MM-dd in the default locale and shown as
         // 15/03/2020. A null, empty or unparseable value leaves an empty date part between the
         // separators.
         if (dob != null && dob.length() != 0) {
            try {
               dobDisplay = DateFormat.format("dd/MM/yyyy",
                     new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dob)).toString();
            } catch (Exception e) {
               dobDisplay = "";
            }
         } else {
            dobDisplay = "";
         }

         // The info text ends up as gender, date of birth and the YearMonth display, joined by " •
         // ".
         StringBuilder infoWithDob = info.append(dobDisplay).append(" • ");
         YearMonth yearMonth = item.getYearMonthForPerson();
         infoView.setText(infoWithDob.append(yearMonth != null ? yearMonth.getDisplay() : null).toString());
         // 8 selects the person item click inside the shared listener
         holder.itemView.setOnClickListener(new ClickAction(this, position, item, 8));
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      // View type 0 is the footer and any other value is a person row, matching getItemViewType.
      if (viewType == 0) {
         viewHolder = new FooterViewHolder(parent);
      } else {
         View view = LayoutInflater.from(this.context).inflate(R.layout.item_immunization_person, parent, false);
         viewHolder = new PersonViewHolder(view);
      }

      return viewHolder;
   }

   @Override
   public int getItemViewType(int position) {
      // The position equal to the book count is the footer; with 3 books and the footer shown,
      // positions 0 to 2 are type 1 and position 3 is type 0.
      return position == this.books.size() ? 0 : 1;
   }

   @Override
   public int getItemCount() {
      return this.books.size() + (this.footerVisible ? 1 : 0);
   }

   public final void load(List<VaccinationBook> initial) {
      this.books.clear();
      this.books.addAll(initial);
      this.notifyDataSetChanged();
   }

   /**
    * Both toggles return early when nothing would change, so repeated calls trigger no extra full
    * refresh.
    */
   public final void showFooter() {
      if (this.isFooterShown()) {
         return;
      }
      this.footerVisible = true;
      this.notifyDataSetChanged();
   }

   public final void hideFooter() {
      if (!this.isFooterShown()) {
         return;
      }
      this.footerVisible = false;
      this.notifyDataSetChanged();
   }

   private final boolean isFooterShown() {
      // True exactly when the footer row is counted, since getItemCount exceeds the book count
      // only by the footer.
      return this.books.size() < this.getItemCount();
   }

   private static final void onBindViewHolder$lambda$3(ImmunizationPersonAdapter this$0, int $position, VaccinationBook $item, View it) {
      OnItemClickListener listener = this$0.listener;
      if (listener != null) {
         listener.onItemClick($position, $item);
      }
   }

   // Entry point used by the shared click listener
   public static void dispatchItemClick(ImmunizationPersonAdapter adapter, int position, VaccinationBook book, View view) {
      onBindViewHolder$lambda$3(adapter, position, book, view);
   }

   public static final class FooterViewHolder extends RecyclerView.ViewHolder {
      private final View containerView;

      public FooterViewHolder(View containerView) {
         super(containerView);
         this.containerView = containerView;
      }

      public FooterViewHolder(ViewGroup parent) {
         this(LayoutInflater.from(parent.getContext()).inflate(R.layout.extra_footer, parent, false));
      }
   }

   public static final class PersonViewHolder extends RecyclerView.ViewHolder {
      private final ImageView avatarView;
      private final TextView nameView;
      private final TextView dateView;
      private final TextView infoView;

      public PersonViewHolder(View itemView) {
         super(itemView);
         this.avatarView = (ImageView)itemView.findViewById(R.id.imvAvatar);
         this.nameView = (TextView)itemView.findViewById(R.id.tvName);
         this.dateView = (TextView)itemView.findViewById(R.id.tvDate);
         this.infoView = (TextView)itemView.findViewById(R.id.tvInfo);
      }

      public final ImageView getAvatarView() {
         return this.avatarView;
      }

      public final TextView getDateView() {
         return this.dateView;
      }

      public final TextView getInfoView() {
         return this.infoView;
      }

      public final TextView getNameView() {
         return this.nameView;
      }
   }
}
