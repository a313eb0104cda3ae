/*
 * Fills one working-hour row: the day and morning text every time, and then either the afternoon
 * time or a not-working notice.
 */
package market.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemClinicWorkingHourBinding;

import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicWorkingHourViewItem;

public final class WorkingHourViewHolder extends RecyclerView.ViewHolder {
    private final ItemClinicWorkingHourBinding binding;

    public WorkingHourViewHolder(ItemClinicWorkingHourBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(ClinicWorkingHourViewItem item, int position) {
        // Odd positions are marked selected and even ones are not, so rows 1, 3 and 5 differ from
        // rows 0, 2 and 4.
        this.binding.layout.setSelected(position % 2 != 0);
        this.binding.tvDay.setText(item.getDay());
        this.binding.tvMorningTime.setText(item.getMorning());
        String afternoon = item.getAfternoon();
        // A null afternoon means there are no afternoon hours. INVISIBLE, unlike GONE, keeps the
        // view's space in the layout. Both branches set both views because holders are reused.
        if (afternoon == null) {
            this.binding.tvNotWork.setVisibility(View.VISIBLE);
            this.binding.tvAfternoonTime.setVisibility(Integer.valueOf(View.INVISIBLE));
        } else {
            this.binding.tvNotWork.setVisibility(View.INVISIBLE);
            this.binding.tvAfternoonTime.setVisibility(View.VISIBLE);
            this.binding.tvAfternoonTime.setText(afternoon);
        }
    }
}
