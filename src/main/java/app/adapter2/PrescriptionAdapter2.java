/*
 * Shows a fixed array of Prescription entries as rows giving the medicine, quantity, use method,
 * per-time-of-day doses, total days and notes. onCreateViewHolder inflates
 * item_prescription_new_record, checks every required child view and wraps them in a
 * PrescriptionViewHolder. bindPrescription then fills that holder from the array entry at its
 * position. Labels come from string resources read through AppContext's context and filled in with
 * String.format. Optional lines are shown or hidden on every bind, so a recycled row never keeps
 * the visibility left by its previous entry.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import binding.ItemPrescriptionNewRecordBinding;

import androidx.viewbinding.ViewBindings;
import inflation.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppContext;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.Prescription;

public final class PrescriptionAdapter2 extends RecyclerView.Adapter {
   /**
    * The caller's array, stored without a copy. Its length is the row count, and an entry replaced
    * in it shows up on the next bind of that row.
    */
   private final Prescription[] prescriptions;

   public PrescriptionAdapter2(Prescription[] listItem) {
      super();
      Intrinsics.checkNotNullParameter(listItem, "listItem");
      this.prescriptions = listItem;
   }

   public void bindPrescription(PrescriptionAdapter2.PrescriptionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // A position outside the array throws ArrayIndexOutOfBoundsException before any view is
      // touched.
      Prescription item = this.prescriptions[position];
      // Medicine name and quantity are set straight from the entry's display getters, with no null
      // handling here.
      holder.getMedicineName().setText(item.getMedicineDisplay());
      holder.getQuantity().setText(item.getQuantityUnitDisplay());
      String useMethod = item.getProductUseMethodCodeDisplay();
      // A null or empty use method hides the line with GONE, so it takes no space. The other
      // branch must set VISIBLE again, because a recycled row may have been hidden for an earlier
      // entry.
      if (useMethod == null || useMethod.length() == 0) {
         holder.getUseMethod().setVisibility(View.GONE);
      } else {
         holder.getUseMethod().setVisibility(View.VISIBLE);
         TextView useMethodView = holder.getUseMethod();
         // The format string is read through AppContext's context rather than the row's own
         // context. The single argument fills the placeholder in use_method_s.
         String format = AppContext.getContext().getString(R.string.use_method_s);
         Intrinsics.checkNotNullExpressionValue(format, "VelsaRenApplication.appl…ng(R.string.use_method_s)");
         Object[] args = new Object[]{item.getProductUseMethodCodeDisplay()};
         // The one-element args array is copied and passed as the varargs. String.format then uses
         // the default locale's formatting.
         String text = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
         useMethodView.setText(text);
      }

      // Each dose slot is hidden when its quantity is null or equal to 0.0, and shown otherwise.
      // For example, a morning quantity of 1.5 shows the morning line with "1.5", while 0.0 hides
      // it.
      boolean noMorning = item.getMorningQuantity() == null || Intrinsics.areEqual(item.getMorningQuantity(), 0.0);
      // Shared fallback text, used later when the use guide is null.
      String emptyText = "";
      if (!noMorning) {
         holder.getMorningTime().setVisibility(View.VISIBLE);
         TextView morningView = holder.getMorningTime();
         String format = AppContext.getContext().getString(R.string.morning_s);
         Intrinsics.checkNotNullExpressionValue(format, "VelsaRenApplication.appl…tring(R.string.morning_s)");
         // A trailing ".0" from String.valueOf is removed so whole numbers read plainly. For
         // example 2.0 becomes "2", while 1.5 stays "1.5". Only a final ".0" is removed.
         Object[] args = new Object[]{String.valueOf(item.getMorningQuantity()).replaceAll("\\.0$", "")};
         String text = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
         morningView.setText(text);
      } else {
         View morningView = holder.getMorningTime();
         Intrinsics.checkNotNullParameter(morningView, "<this>");
         // 8 is View.GONE. The shown branches use 0, which is View.VISIBLE.
         morningView.setVisibility(8);
      }

      // The noon quantity goes to the noonTime view (tvTimeUseNoon) with the afternoon_s string.
      if (!(item.getNoonQuantity() == null || Intrinsics.areEqual(item.getNoonQuantity(), 0.0))) {
         holder.getNoonTime().setVisibility(0);
         TextView noonView = holder.getNoonTime();
         String format = AppContext.getContext().getString(R.string.afternoon_s);
         Intrinsics.checkNotNullExpressionValue(format, "VelsaRenApplication.appl…ing(R.string.afternoon_s)");
         Object[] args = new Object[]{String.valueOf(item.getNoonQuantity()).replaceAll("\\.0$", "")};
         String text = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
         noonView.setText(text);
      } else {
         View noonView = holder.getNoonTime();
         Intrinsics.checkNotNullParameter(noonView, "<this>");
         noonView.setVisibility(8);
      }

      // The afternoon quantity goes to the afternoonTime view (tvTimeUseAfterNoon) with the
      // evening_s string.
      if (!(item.getAfternoonQuantity() == null || Intrinsics.areEqual(item.getAfternoonQuantity(), 0.0))) {
         holder.getAfternoonTime().setVisibility(0);
         TextView afternoonView = holder.getAfternoonTime();
         String format = AppContext.getContext().getString(R.string.evening_s);
         Intrinsics.checkNotNullExpressionValue(format, "VelsaRenApplication.appl…tring(R.string.evening_s)");
         Object[] args = new Object[]{String.valueOf(item.getAfternoonQuantity()).replaceAll("\\.0$", "")};
         String text = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
         afternoonView.setText(text);
      } else {
         View afternoonView = holder.getAfternoonTime();
         Intrinsics.checkNotNullParameter(afternoonView, "<this>");
         afternoonView.setVisibility(8);
      }

      // The evening quantity goes to the eveningTime view (tvTimeUseEvening) with the night_s
      // string.
      if (!(item.getEveningQuantity() == null || Intrinsics.areEqual(item.getEveningQuantity(), 0.0))) {
         holder.getEveningTime().setVisibility(0);
         TextView eveningView = holder.getEveningTime();
         String format = AppContext.getContext().getString(R.string.night_s);
         Intrinsics.checkNotNullExpressionValue(format, "VelsaRenApplication.appl…tString(R.string.night_s)");
         Object[] args = new Object[]{String.valueOf(item.getEveningQuantity()).replaceAll("\\.0$", "")};
         String text = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
         eveningView.setText(text);
      } else {
         View eveningView = holder.getEveningTime();
         Intrinsics.checkNotNullParameter(eveningView, "<this>");
         eveningView.setVisibility(8);
      }

      // The total-days line is never hidden. Its value gets the same trailing ".0" trim as the
      // doses, so a value printed as 7.0 shows as "7", while 7.5 keeps its fraction.
      TextView dateUseView = holder.getDateUse();
      String format = AppContext.getContext().getString(R.string.total_days_s);
      Intrinsics.checkNotNullExpressionValue(format, "VelsaRenApplication.appl…ng(R.string.total_days_s)");
      Object[] args = new Object[]{String.valueOf(item.getTotalDays()).replaceAll("\\.0$", "")};
      String text = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
      dateUseView.setText(text);
      TextView noteView = holder.getNote();
      String useGuide = item.getUseGuide();
      // A null use guide becomes empty text, so the row does not keep a note left from an earlier
      // entry.
      noteView.setText(useGuide != null ? useGuide : emptyText);
   }

   @Override
   public PrescriptionAdapter2.PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, "parent", R.layout.item_prescription_new_record, parent, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = R.id.llTimeUse;
      // Before each lookup, missingId is set to the id about to be searched, so a null result
      // leaves the first missing view's id for the exception. llTimeUse only has to exist and is
      // not passed to the binding.
      if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llTimeUse) != null) {
         missingId = R.id.tvCount;
         TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvCount);
         if (tvCount != null) {
            missingId = R.id.tvDateUse;
            TextView tvDateUse = (TextView) ViewBindings.findChildViewById(view, R.id.tvDateUse);
            if (tvDateUse != null) {
               missingId = R.id.tvName;
               TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
               if (tvName != null) {
                  missingId = R.id.tvNote;
                  TextView tvNote = (TextView) ViewBindings.findChildViewById(view, R.id.tvNote);
                  if (tvNote != null) {
                     missingId = R.id.tvTimeUseAfterNoon;
                     TextView tvTimeUseAfterNoon = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeUseAfterNoon);
                     if (tvTimeUseAfterNoon != null) {
                        missingId = R.id.tvTimeUseEvening;
                        TextView tvTimeUseEvening = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeUseEvening);
                        if (tvTimeUseEvening != null) {
                           missingId = R.id.tvTimeUseMorning;
                           TextView tvTimeUseMorning = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeUseMorning);
                           if (tvTimeUseMorning != null) {
                              missingId = R.id.tvTimeUseNoon;
                              TextView tvTimeUseNoon = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeUseNoon);
                              if (tvTimeUseNoon != null) {
                                 missingId = R.id.tvUseMethod;
                                 TextView tvUseMethod = (TextView) ViewBindings.findChildViewById(view, R.id.tvUseMethod);
                                 if (tvUseMethod != null) {
                                    // The inflated root is cast to RelativeLayout, so the layout
                                    // root must be of that type. The binding gets the nine text
                                    // views in the order its constructor lists them.
                                    ItemPrescriptionNewRecordBinding binding = new ItemPrescriptionNewRecordBinding((RelativeLayout) view,
                                          tvCount, tvDateUse, tvName, tvNote, tvTimeUseAfterNoon, tvTimeUseEvening,
                                          tvTimeUseMorning, tvTimeUseNoon, tvUseMethod);
                                    return new PrescriptionAdapter2.PrescriptionViewHolder(binding);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child is absent, and the message carries that id's resource
      // name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int getItemCount() {
      // The array's length is fixed, so the row count changes only if a different adapter is used.
      return this.prescriptions.length;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only returns PrescriptionViewHolder instances.
      this.bindPrescription((PrescriptionAdapter2.PrescriptionViewHolder) holder, position);
   }

   /**
    * Caches all nine text views from the binding, so bindPrescription can set text and visibility
    * without searching the view tree.
    */
   public static final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
      private final TextView medicineName;
      private final TextView quantity;
      private final TextView dateUse;
      private final TextView note;
      private final TextView morningTime;
      private final TextView noonTime;
      private final TextView afternoonTime;
      private final TextView eveningTime;
      private final TextView useMethod;

      public PrescriptionViewHolder(ItemPrescriptionNewRecordBinding itemView) {
         super(itemView.root);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // One local is reused for each view. Each view is checked for null before it is stored in
         // its final field, and the time-of-day fields take the matching tvTimeUse views.
         TextView view = itemView.tvName;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvName");
         this.medicineName = view;
         view = itemView.tvCount;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvCount");
         this.quantity = view;
         view = itemView.tvDateUse;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvDateUse");
         this.dateUse = view;
         view = itemView.tvNote;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvNote");
         this.note = view;
         view = itemView.tvTimeUseMorning;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvTimeUseMorning");
         this.morningTime = view;
         view = itemView.tvTimeUseNoon;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvTimeUseNoon");
         this.noonTime = view;
         view = itemView.tvTimeUseAfterNoon;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvTimeUseAfterNoon");
         this.afternoonTime = view;
         view = itemView.tvTimeUseEvening;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvTimeUseEvening");
         this.eveningTime = view;
         view = itemView.tvUseMethod;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvUseMethod");
         this.useMethod = view;
      }

      public final TextView getQuantity() {
         return this.quantity;
      }

      public final TextView getDateUse() {
         return this.dateUse;
      }

      public final TextView getMedicineName() {
         return this.medicineName;
      }

      public final TextView getNote() {
         return this.note;
      }

      public final TextView getAfternoonTime() {
         return this.afternoonTime;
      }

      public final TextView getEveningTime() {
         return this.eveningTime;
      }

      public final TextView getMorningTime() {
         return this.morningTime;
      }

      public final TextView getNoonTime() {
         return this.noonTime;
      }

      public final TextView getUseMethod() {
         return this.useMethod;
      }
   }
}
