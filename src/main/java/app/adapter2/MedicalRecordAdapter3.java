/*
 * Lists medical records in a RecyclerView without filtering, showing type, treatment date, doctor,
 * location and result text. Binding rewrites the stored yyyy-MM-dd date as dd/MM/yyyy and blanks
 * missing or unparsable values. A click hands the row's current adapter position to the Invokable
 * set by setCallback.
 */
package app.adapter2;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import binding.PrescribeExamItemBinding;
import callback.Invokable;
import app.click2.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.MedicalRecordDetail;

public final class MedicalRecordAdapter3 extends RecyclerView.Adapter {

    /**
     * The caller's list, used directly: getItemCount and binding read it live, so edits show only
     * after the adapter is notified.
     */
    private final ArrayList<MedicalRecordDetail> records;
    private final Context context;
    /**
     * Null until setCallback; clicks arriving earlier are dropped.
     */
    private Invokable callback;

    public MedicalRecordAdapter3(ArrayList<MedicalRecordDetail> data, Context context) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.records = data;
        this.context = context;
    }

    public static final class MedicalRecordViewHolder extends RecyclerView.ViewHolder {


        private final TextView typeView;

        private final TextView dateView;

        private final TextView doctorView;

        private final TextView clinicView;

        private final TextView resultView;

        /**
         * Looks up the five text views once, so each bind reuses them.
         */
        public MedicalRecordViewHolder(PrescribeExamItemBinding itemView) {
            super(itemView.rootView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView textView = itemView.tvMedicalRecordType;
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvMedicalRecordType");
            this.typeView = textView;
            textView = itemView.tvDate;
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvDate");
            this.dateView = textView;
            textView = itemView.tvDoctorName;
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvDoctorName");
            this.doctorView = textView;
            textView = itemView.tvClinicName;
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvClinicName");
            this.clinicView = textView;
            textView = itemView.tvResult;
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvResult");
            this.resultView = textView;
        }

        public final TextView getClinicName() {
            return this.clinicView;
        }

        public final TextView getDate() {
            return this.dateView;
        }

        public final TextView getDoctorName() {
            return this.doctorView;
        }

        public final TextView getType() {
            return this.typeView;
        }

        public final TextView getResult() {
            return this.resultView;
        }
    }


    @Override
    public int getItemCount() {
        return this.records.size();
    }

    /**
     * position indexes records directly, since this adapter keeps no filtered copy.
     */
    public void onBindViewHolder(MedicalRecordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.records.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        MedicalRecordDetail detail;
        detail = (MedicalRecordDetail)item;
        holder.getType().setText(detail.getMcTypeDisplayName());
        TextView dateView = holder.getDate();
        String treatmentDate = detail.getTreatmentDate();
        String dateStr;
        // A null or empty date shows as blank without trying to parse it.
        if (treatmentDate == null || treatmentDate.length() == 0) {
            dateStr = "";
        } else {
            CharSequence formatted;
            SimpleDateFormat inputFormat;
            // parse reads only a leading yyyy-MM-dd and is lenient, so extra trailing text is
            // ignored and an out-of-range day rolls into the next month. Input with no date at its
            // start throws, and the cell shows blank.
            try {
                inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = inputFormat.parse(treatmentDate);
                formatted = DateFormat.format("dd/MM/yyyy", date);
                formatted = formatted.toString();
            } catch (Exception ex) {
                formatted = "";
            }
            // Both branches leave a String, so this cast holds.
            dateStr = (String) formatted;
        }

        dateView.setText(dateStr);
        holder.getDoctorName().setText(detail.getDoctor());
        holder.getClinicName().setText(detail.getLocation());
        TextView resultView = holder.getResult();
        String content = detail.getContent();
        // Null or empty content is shown as blank.
        resultView.setText(content != null && content.length() != 0 ? detail.getContent() : "");
        holder.itemView.setOnClickListener(new ClickDispatcher(17,this,holder));
    }

    /**
     * The adapter position is read at click time, so it follows insertions and removals since the
     * bind. RecyclerView returns -1 when the holder has no position, and that -1 is passed to the
     * callback as is.
     */
    private static final void dispatchItemClick(MedicalRecordAdapter3 adapter, MedicalRecordViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (adapter.callback != null) {
            adapter.callback.invoke(holder.getAbsoluteAdapterPosition());
        }

    }

    public static void onItemClick(MedicalRecordAdapter3 adapter, MedicalRecordViewHolder holder, View view) {
        dispatchItemClick(adapter, holder, view);
    }

    /**
     * Inflates through the generated binding; the holder then keeps its views for every later
     * bind.
     */
    @Override
    public MedicalRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MedicalRecordViewHolder(PrescribeExamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * Bridges the untyped callback; the cast holds since onCreateViewHolder only returns
     * MedicalRecordViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((MedicalRecordViewHolder)holder, position);
    }

    /**
     * Replaces any earlier callback; the argument must not be null.
     */
    public final void setCallback(Invokable cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.callback = cb;
    }
}
