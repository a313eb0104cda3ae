/*
 * Shows a fixed list of Degree records in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates item_doctor_degree into a DegreeViewHolder that looks up its two text views once, and
 * onBindViewHolder hands each holder to bindItem, which fills in the name and a reformatted issue
 * date. The adapter keeps the list reference it was given, so the row count follows that list's
 * current size.
 */
package app.doctor.profile;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.ai.R;

public final class DegreeAdapter extends RecyclerView.Adapter {
    private final List<Degree> degrees;
    private final Context context;

    public DegreeAdapter(List<Degree> data, Context context) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.degrees = data;
        this.context = context;
    }

    public void bindItem(DegreeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Degree degree = this.degrees.get(position);
        holder.getNameView().setText(degree.getName());
        TextView dateView = holder.getDateView();
        String issuedDate = degree.getIssuedDate();
        // Starts empty and is always written back at the end, so a recycled row never keeps an
        // earlier entry's date when this entry's date is null, empty or unparseable.
        String formatDate = "";
        if (!(issuedDate == null || issuedDate.length() == 0)) {
            try {
                // Input is expected as yyyy-MM-dd and is shown as dd/MM/yyyy. A parse failure is
                // caught below, so formatDate stays empty rather than the bind failing.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = inputFormat.parse(issuedDate);
                formatDate = DateFormat.format("dd/MM/yyyy", date).toString();
            } catch (Exception exception) {
                // an unparseable date leaves the text empty
            }
        }
        dateView.setText(formatDate);
    }

    @Override
    public final DegreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach the view itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_doctor_degree, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new DegreeViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.degrees.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DegreeViewHolder.
        bindItem((DegreeViewHolder) viewHolder, position);
    }

    public static final class DegreeViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView nameView;

        public DegreeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Both lookups run once per holder rather than on every bind. A layout lacking either
            // ID fails here at creation time, because the null check throws.
            View findViewById = itemView.findViewById(R.id.tvNameDegree);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvNameDegree)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvDate)");
            this.dateView = (TextView) findViewById2;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
