/*
 * Shows GeneralExamResult entries as cards with location, date, doctor and conclusion, and reports
 * a tap as the row's position through an optional callback. onCreateViewHolder inflates
 * item_physical_examination, checks each required child view and wraps them in a
 * PhysicalExamViewHolder. bindItem fills the texts and attaches a ClickDispatcher to the row. A
 * tap reaches handleClick and then the private lambda, which reads the callback field at that
 * moment, so setCallback can run before or after rows are bound.
 */
package app.adapter2;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import binding.ItemPhysicalExaminationBinding;

import androidx.viewbinding.ViewBindings;
import ui.ViewInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.click2.ClickDispatcher;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;

public final class PhysicalExamAdapter extends RecyclerView.Adapter {
   /**
    * The caller's list itself, not a copy, read again on every bind.
    */
   private final ArrayList<GeneralExamResult> items;
   private final Context context;
   /**
    * Null until setCallback runs, so taps before then do nothing.
    */
   private Function1 callback;

   public PhysicalExamAdapter(ArrayList<GeneralExamResult> data, Context context) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(context, "context");
      this.items = data;
      this.context = context;
   }

   private static final void onCreateViewHolder$lambda$1$lambda$0(PhysicalExamAdapter this$0, PhysicalExamAdapter.PhysicalExamViewHolder $holder, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($holder, "$holder");
      Function1 callback = this$0.callback;
      if (callback != null) {
         // The absolute position is passed on without a NO_POSITION check, so the callback gets
         // whatever RecyclerView reports for the holder at tap time, boxed as an Integer.
         callback.invoke(Integer.valueOf($holder.getAbsoluteAdapterPosition()));
      }
   }

   public void bindItem(PhysicalExamAdapter.PhysicalExamViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "data[position]");
      GeneralExamResult result = (GeneralExamResult) item;
      // The location is written into the record-type view (tvMedicalRecordType).
      holder.getRecordType().setText(result.getLocation());
      TextView dateView = holder.getDate();
      String mcDate = result.getMcDate();
      String emptyText = "";
      String displayDate;
      // A null date, an empty date and a date that fails to parse all end as an empty string. A
      // valid year-month-day value is shown as day/month/year with two-digit day and month.
      if (mcDate != null && mcDate.length() != 0) {
         try {
            displayDate = DateFormat.format("dd/MM/yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(mcDate))
                  .toString();
         } catch (Exception e) {
            displayDate = "";
         }
      } else {
         displayDate = "";
      }

      dateView.setText(displayDate);
      holder.getDoctorName().setText(result.getDoctor());
      TextView resultView = holder.getResult();
      CharSequence conclude = result.getConclude();
      // A null or empty conclusion shows as empty text. Otherwise getConclude is called again and
      // that value is set.
      resultView.setText(conclude == null || conclude.length() == 0 ? emptyText : result.getConclude());
      // Each bind installs a new ClickDispatcher built with code 11, replacing the previous
      // listener. The position is still read at tap time, not taken from this bind.
      holder.itemView.setOnClickListener(new ClickDispatcher(11, this, holder));
   }

   @Override
   public PhysicalExamAdapter.PhysicalExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, "parent", R.layout.item_physical_examination, parent, false);
      // Id of the view being looked up, reported if it is missing
      int missingId = R.id.tvDate;
      // Before each lookup, missingId is set to the id about to be searched, so a null result
      // leaves the missing view's id for the exception. For example, if only tvResult is absent,
      // the message names tvResult.
      TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
      if (tvDate != null) {
         missingId = R.id.tvDoctorName;
         TextView tvDoctorName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDoctorName);
         if (tvDoctorName != null) {
            missingId = R.id.tvMedicalRecordType;
            TextView tvMedicalRecordType = (TextView) ViewBindings.findChildViewById(view, R.id.tvMedicalRecordType);
            if (tvMedicalRecordType != null) {
               missingId = R.id.tvResult;
               TextView tvResult = (TextView) ViewBindings.findChildViewById(view, R.id.tvResult);
               if (tvResult != null) {
                  missingId = R.id.tvSeeMore;
                  // tvSeeMore has to exist for the layout to be accepted, but only its presence is
                  // checked. The binding is built without it.
                  if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSeeMore) != null) {
                     // The inflated root is cast to CardView, so the layout root must be of that
                     // type.
                     ItemPhysicalExaminationBinding binding = new ItemPhysicalExaminationBinding((CardView) view, tvDate,
                           tvDoctorName, tvMedicalRecordType, tvResult);
                     return new PhysicalExamAdapter.PhysicalExamViewHolder(binding);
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

   public final void setCallback(Function1 cb) {
      // The new callback replaces any earlier one. A null argument fails here at the not-null
      // check.
      Intrinsics.checkNotNullParameter(cb, "cb");
      this.callback = cb;
   }

   /**
    * Public bridge to the private click lambda, so code outside this class can run it with the
    * adapter and holder it is given.
    */
   public static void handleClick(PhysicalExamAdapter adapter, PhysicalExamAdapter.PhysicalExamViewHolder holder, View view) {
      onCreateViewHolder$lambda$1$lambda$0(adapter, holder, view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only returns PhysicalExamViewHolder instances.
      this.bindItem((PhysicalExamAdapter.PhysicalExamViewHolder) holder, position);
   }

   /**
    * Caches the four text views taken from the binding, so bindItem writes to them without
    * searching the view tree.
    */
   public static final class PhysicalExamViewHolder extends RecyclerView.ViewHolder {
      private final TextView recordType;
      private final TextView date;
      private final TextView doctorName;
      private final TextView result;

      public PhysicalExamViewHolder(ItemPhysicalExaminationBinding itemView) {
         super(itemView.root);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // One local is reused for each view. Each view is checked for null before it is stored in
         // its final field.
         TextView view = itemView.tvMedicalRecordType;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvMedicalRecordType");
         this.recordType = view;
         view = itemView.tvDate;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvDate");
         this.date = view;
         view = itemView.tvDoctorName;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvDoctorName");
         this.doctorName = view;
         view = itemView.tvResult;
         Intrinsics.checkNotNullExpressionValue(view, "itemView.tvResult");
         this.result = view;
      }

      public final TextView getDate() {
         return this.date;
      }

      public final TextView getDoctorName() {
         return this.doctorName;
      }

      public final TextView getRecordType() {
         return this.recordType;
      }

      public final TextView getResult() {
         return this.result;
      }
   }
}
