/*
 * Shows future vaccinations grouped by month: each row displays a month heading and a nested list
 * of that month's vaccines driven by VaccineListAdapter. setData replaces the months and stores
 * the Context that binding later needs for the nested layout manager and divider, so it must run
 * before rows with vaccines bind. A tap in any nested list goes to the listener set through
 * setOnVaccineClickListener.
 */
package app.melrevex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import app.adapter2.Helpers;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.FutureShots;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.Vaccines;

public final class VaccinationMonthAdapter extends RecyclerView.Adapter {
    /**
     * Set only by setData and read when a month row with vaccines binds; a null value there fails
     * the checkNotNull in configureRecycler.
     */
    private Context context;
    private final ArrayList<FutureShots> months = new ArrayList<>();
    private VaccinationMonthAdapter.OnVaccineClickListener listener;

    /**
     * Sets up a month row's inner list. It runs on every bind, so a recycled row gets a new layout
     * manager and a new adapter each time; the divider decoration is added only once.
     */
    private final void configureRecycler(Context ctx, RecyclerView rv, ArrayList<Vaccines> items) {
        if (rv != null) {
            rv.setHasFixedSize(true);
        }

        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        }

        // Throws NullPointerException when setData was given a null Context, after the layout
        // manager is set but before the decoration or adapter.
        Intrinsics.checkNotNull(ctx);
        LineDividerDecoration decoration = new LineDividerDecoration(ctx);
        // Checking the count stops a recycled row from collecting one extra divider per bind; an
        // index of -1 appends the decoration.
        if (rv != null && rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(decoration, -1);
        }

        VaccineListAdapter vaccineListAdapter = new VaccineListAdapter(items);
        vaccineListAdapter.setOnItemClickListener(new VaccineListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Vaccines item) {
                // The field is read when the tap happens, so a listener set or replaced after
                // binding still receives clicks from nested lists already shown.
                OnVaccineClickListener clickListener = VaccinationMonthAdapter.this.listener;
                if (clickListener != null) {
                    clickListener.onVaccineClick(item);
                }
            }
        });

        if (rv != null) {
            rv.setAdapter(vaccineListAdapter);
        }
    }

    public final String monthTitle(int index, RecyclerView recyclerView) {
        String rawTitle = "";
        // An index outside the months list returns the empty string instead of throwing; for
        // example, index 5 with three months gives "".
        if (index >= 0 && index < this.months.size()) {
            FutureShots shots = this.months.get(index);
            rawTitle = recyclerView.getContext().getString(
                    R.string.txt_month_number,
                    new Object[]{shots != null ? shots.getMonthYear() : null}
            );
        }

        return rawTitle;
    }

    public final void setData(ArrayList<FutureShots> newData, Context ctx) {
        // Clearing before addAll replaces the months rather than appending to them; a null list
        // throws from addAll after the old months are already gone.
        this.months.clear();
        this.context = ctx;
        this.months.addAll(newData);
        this.notifyDataSetChanged();
    }

    public void bindItem(MonthViewHolder holder, int position) {
        holder.bindMonth(this.months.get(position));
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = Helpers.inflateLayout(parent, "parent", R.layout.vaccination_v3_item, parent, false);
        return new MonthViewHolder(itemView);
    }

    public final void setOnVaccineClickListener(VaccinationMonthAdapter.OnVaccineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MonthViewHolder) holder, position);
    }

    public interface OnVaccineClickListener {
        void onVaccineClick(Vaccines vaccine);
    }

    public final class MonthViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMonth;
        private final RecyclerView recyclerView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            this.tvMonth = (TextView) itemView.findViewById(R.id.tvMonthDisplay);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rcvVaccines);
        }

        public final void bindMonth(FutureShots futureShots) {
            this.tvMonth.setText("Tháng " + (futureShots != null ? futureShots.getMonthYear() : null));
            Collection vaccines = futureShots != null ? futureShots.getVaccines() : null;
            // Hiding the nested list for an empty month matters because rows are recycled: a row
            // that last showed vaccines would otherwise keep them. The VISIBLE branch undoes the
            // hide for a month that has vaccines.
            if (vaccines == null || vaccines.isEmpty()) {
                this.recyclerView.setVisibility(View.GONE);
            } else if (futureShots != null) {
                this.recyclerView.setVisibility(View.VISIBLE);
                ArrayList<Vaccines> vaccineList = futureShots.getVaccines();
                if (vaccineList != null) {
                    configureRecycler(VaccinationMonthAdapter.this.context, this.recyclerView, vaccineList);
                }
            }
        }
    }
}
