/*
 * Lists medical records with a search over each record's type display name. The caller's list
 * stays as records, and the rows come from filteredRecords, which the Filter refills through
 * publishResults. Binding turns the stored yyyy-MM-dd treatment date into dd/MM/yyyy and blanks
 * missing or unparsable values. A row click reports the holder's current adapter position, which
 * indexes filteredRecords, to the Invokable set by setCallback.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import binding.PrescribeExamItemBinding;
import callback.Invokable;
import app.click2.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.event.AppUtils;

import vn.fenmelio.velsaren.model.MedicalRecordDetail;

public final class FilterableMedicalRecordAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Kept by reference; an empty query copies from it live, while non-empty queries search the
     * Filter's snapshot.
     */
    private final List<MedicalRecordDetail> records;
    private final Context context;
    /**
     * The rows shown; getItemCount and binding read this list, which starts as a full copy of
     * records.
     */
    private final List<MedicalRecordDetail> filteredRecords;
    /**
     * Null until setCallback; clicks before that are dropped.
     */
    private Invokable callback;

    public FilterableMedicalRecordAdapter(List<MedicalRecordDetail> data, Context context) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.records = data;
        this.context = context;
        filteredRecords = new ArrayList<>();
        this.filteredRecords.addAll(records);
    }

    public static final class FilterableRecordViewHolder extends RecyclerView.ViewHolder {


        private final TextView typeView;

        private final TextView dateView;

        private final TextView doctorView;

        private final TextView clinicView;

        private final TextView resultView;

        public FilterableRecordViewHolder(PrescribeExamItemBinding itemView) {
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
        return filteredRecords.size();
    }

    /**
     * position indexes filteredRecords, so after a search it is the row's place among the matches.
     */
    public void onBindViewHolder(FilterableRecordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MedicalRecordDetail detail = filteredRecords.get(position);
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
            // SimpleDateFormat.parse reads only a leading date, so trailing text is ignored. It is
            // lenient by default, so an out-of-range month rolls into the next year. Text with no
            // date at its start throws, and the cell shows blank.
            try {
                inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = inputFormat.parse(treatmentDate);
                formatted = DateFormat.format("dd/MM/yyyy", date);
                formatted = formatted.toString();
            } catch (Exception ex) {
                formatted = "";
            }
            // Both branches leave a String here, so the cast holds.
            dateStr = (String) formatted;
        }

        dateView.setText(dateStr);
        holder.getDoctorName().setText(detail.getDoctor());
        holder.getClinicName().setText(detail.getLocation());
        TextView resultView = holder.getResult();
        String content = detail.getContent();
        // Null or empty content shows as blank instead of being passed on as null.
        resultView.setText(content != null && content.length() != 0 ? detail.getContent() : "");
        holder.itemView.setOnClickListener(new ClickDispatcher(18,this,holder));
    }

    /**
     * Reads the adapter position at click time, so it follows moves since the bind; RecyclerView
     * gives -1 when the holder has no current position. The value indexes filteredRecords, not
     * records.
     */
    private static final void dispatchItemClick(FilterableMedicalRecordAdapter adapter, FilterableRecordViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Invokable cb = adapter.callback;
        if (cb != null) {
            cb.invoke(holder.getAbsoluteAdapterPosition());
        }

    }

    /**
     * Public entry point to the private click handler.
     */
    public static void onItemClick(FilterableMedicalRecordAdapter adapter, FilterableRecordViewHolder holder, View view) {
        dispatchItemClick(adapter, holder, view);
    }

    @Override
    public FilterableRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new FilterableRecordViewHolder(PrescribeExamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((FilterableRecordViewHolder)holder, position);
    }

    @Override
    public Filter getFilter() {
        // A new Filter per call, each with its own snapshot and its own results object.
        return new Filter() {

            // Copied from records when getFilter is called; records added later are searched only
            // by a Filter made after that, though the empty-query branch still shows them.
            private final List<MedicalRecordDetail> allRecords;
            // One instance reused across runs; each run replaces its values with a new list.
            private final FilterResults filterResults;


            {
                filterResults = new FilterResults();
                allRecords = new ArrayList<>();
                allRecords.addAll(access$getRecords(FilterableMedicalRecordAdapter.this));
            }

            @SuppressLint("DefaultLocale")
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                List<MedicalRecordDetail> result = new ArrayList<>();
                // Null or whitespace-only text counts as empty and shows every record.
                boolean isQueryEmpty = (constraint == null || StringsKt.isBlank(constraint)) ;
                if (isQueryEmpty) {
                    result.addAll(records);
                } else {
                    Iterable<MedicalRecordDetail> source = allRecords;
                    Collection<MedicalRecordDetail> matches = new ArrayList<>();

                    for (MedicalRecordDetail record : source) {
                        // String.valueOf turns a missing display name into the text "null", which
                        // then takes part in the match like any other name.
                        String typeLc = String.valueOf(record.getMcTypeDisplayName()).toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(typeLc, "this as java.lang.String).toLowerCase()");
                        typeLc = AppUtils.removeDiacritics(typeLc);
                        // Lowercasing without a locale argument uses the default locale for both
                        // query and type, so both sides fold the same way.
                        String queryStr = constraint.toString().toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(queryStr, "this as java.lang.String).toLowerCase()");
                        queryStr = AppUtils.removeDiacritics(queryStr);
                        if (StringsKt.contains(typeLc, queryStr, false)) {
                            matches.add(record);
                        }
                    }

                    result.addAll(matches);
                }
                // The results hold a new list; publishResults copies it into filteredRecords and
                // redraws.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Null results keep the previous rows but still trigger a full redraw.
                if (results != null && results.values != null) {
                    filteredRecords.clear();
                    filteredRecords.addAll((List<MedicalRecordDetail>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replaces any earlier callback.
     */
    public final void setCallback(Invokable cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.callback = cb;
    }

    /**
     * Static accessors returning the live lists; the Filter takes its snapshot through
     * access$getRecords.
     */
    public static final List access$getFilteredRecords(FilterableMedicalRecordAdapter adapter) {
        return adapter.filteredRecords;
    }

    public static final List access$getRecords(FilterableMedicalRecordAdapter adapter) {
        return adapter.records;
    }
}
