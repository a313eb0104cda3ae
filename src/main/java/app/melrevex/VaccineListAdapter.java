/*
 * Lists the vaccines of one month, binding each entry's month, customer name, vaccine name, date
 * and weekday into a row built from a view binding. Each row gets a click listener tied to the
 * adapter and holder when it is created. On a tap, the holder's current position selects the item
 * from filterList and passes it to the listener registered with setOnItemClickListener. Both list
 * fields refer to the list given to the constructor, so the adapter shows whatever that list holds
 * when it binds.
 */
package app.melrevex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter2.Helpers;
import binding.VaccinationItemBinding;
import androidx.viewbinding.ViewBindings;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.DateCustom;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.Vaccines;

public final class VaccineListAdapter extends RecyclerView.Adapter {
    private OnItemClickListener itemClickListener;
    /**
     * Same reference as filterList, and nothing here narrows the list, so the count, binding and
     * click lookup all use the constructor's list.
     */
    private final ArrayList<Vaccines> allItems;
    private final ArrayList<Vaccines> filterList;

    public VaccineListAdapter(ArrayList<Vaccines> data) {
        super();
        this.allItems = data;
        this.filterList = data;
    }

    private static final void handleItemClick(VaccineListAdapter adapter, VaccineListAdapter.VaccineViewHolder holder, View view) {
        // ViewHelpers.disableBriefly is called on every tap before the listener check, so it
        // applies even when no listener is set.
        ViewHelpers.disableBriefly(view);
        OnItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            // A holder no longer in the adapter gives position -1, so the click is ignored.
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at tap time rather than captured at bind, so a tap picks the
            // entry at the row's current position even after items above it have moved.
            Vaccines item = adapter.filterList.get(position);
            listener.onItemClick(item);
        }

    }

    public void bindVaccine(VaccineViewHolder holder, int position) {
        holder.bind(this.filterList.get(position));
    }

    @Override
    public VaccineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflateLayout(parent, "parent", R.layout.vaccination_item, parent, false);
        // id always names the view being looked up next, so when a lookup returns null the
        // exception below reports exactly that view. For example, with tvInfo and tvServiceType
        // present but tvStatus absent, id is R.id.tvStatus.
        int id = R.id.tvInfo;
        TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvInfo);
        if (tvInfo != null) {
            id = R.id.tvServiceType;
            TextView tvServiceType = (TextView) ViewBindings.findChildViewById(view, R.id.tvServiceType);
            if (tvServiceType != null) {
                id = R.id.tvStatus;
                TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                if (tvStatus != null) {
                    id = R.id.tvTime;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                    if (tvTime != null) {
                        id = R.id.txt_date;
                        TextView txtDate = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date);
                        if (txtDate != null) {
                            id = R.id.txt_day;
                            TextView txtDay = (TextView) ViewBindings.findChildViewById(view, R.id.txt_day);
                            if (txtDay != null) {
                                id = R.id.txt_sub_display;
                                TextView txtSubDisplay = (TextView) ViewBindings.findChildViewById(view, R.id.txt_sub_display);
                                if (txtSubDisplay != null) {
                                    // The cast requires the inflated root to be a LinearLayout and
                                    // throws ClassCastException otherwise.
                                    VaccinationItemBinding binding = new VaccinationItemBinding((LinearLayout) view, tvInfo, tvServiceType, tvStatus, tvTime, txtDate, txtDay, txtSubDisplay);
                                    VaccineViewHolder holder = new VaccineListAdapter.VaccineViewHolder(binding);
                                    // Attached once per holder at creation rather than on each
                                    // bind, since it receives the holder and not a position.
                                    holder.itemView.setOnClickListener(new CategoryClickListener(2, this, holder));
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the seven required children is missing; the message carries the
        // full resource name of the id recorded last.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Public static entry that forwards to the private click handler, letting code outside the
     * class run the same tap handling.
     */
    public static void dispatchClick(VaccineListAdapter adapter, VaccineViewHolder holder, View view) {
        handleItemClick(adapter, holder, view);
    }

    @Override
    public int getItemCount() {
        return this.filterList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVaccine((VaccineViewHolder) holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(Vaccines vaccine);
    }

    public final class VaccineViewHolder extends RecyclerView.ViewHolder {
        private final VaccinationItemBinding binding;

        public VaccineViewHolder(VaccinationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(Vaccines vaccinInfo) {
            // Every field is written on each bind, with empty strings for missing data and the
            // status and time views hidden, so a recycled row never keeps a previous vaccine's
            // text. A null item leaves all five texts empty.
            this.binding.monthYearText.setVisibility(View.VISIBLE);
            TextView monthYearText = this.binding.monthYearText;
            // Starts empty and changes only when both the item and its weekday display are
            // non-null.
            String dayOfWeek = "";
            DateCustom yearMonth;
            String display;
            if (vaccinInfo == null || (yearMonth = vaccinInfo.getYearMonth()) == null
                    || (display = yearMonth.getDisplay()) == null) {
                display = "";
            }
            monthYearText.setText(display);

            TextView customerNameText = this.binding.customerNameText;
            String appCustomerName;
            if (vaccinInfo == null || (appCustomerName = vaccinInfo.getAppCustomerName()) == null) {
                appCustomerName = "";
            }
            customerNameText.setText(appCustomerName);
            this.binding.statusView.setVisibility(View.GONE);

            TextView vaccineNameText = this.binding.vaccineNameText;
            String vaccineName;
            if (vaccinInfo == null || (vaccineName = vaccinInfo.getVaccineName()) == null) {
                vaccineName = "";
            }
            vaccineNameText.setText(vaccineName);
            this.binding.timeView.setVisibility(View.GONE);

            TextView dateText = this.binding.dateText;
            String dateDisplay;
            if (vaccinInfo == null || (dateDisplay = vaccinInfo.getDateDisplay()) == null) {
                dateDisplay = "";
            }
            dateText.setText(dateDisplay);

            TextView dayText = this.binding.dayText;
            if (vaccinInfo != null) {
                String dayOfWeekDisplay = vaccinInfo.getDayOfWeekDisplay();
                if (dayOfWeekDisplay != null) {
                    dayOfWeek = dayOfWeekDisplay;
                }
            }
            dayText.setText(dayOfWeek);
        }
    }
}
