/*
 * Shows a list of Experience records in a RecyclerView, one row per entry with a job title, a
 * description and a date range. onCreateViewHolder inflates a row and gathers its three text views
 * into a binding and a holder, and fails at once if any view is missing. onBindViewHolder forwards
 * to bindItem, which reads the entry at that position and fills the holder's views. The list is
 * kept as passed in, so the item count and the bound rows follow whatever the list holds when
 * RecyclerView asks.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import binding.ItemExperienceBinding;

import dates.DateUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Experience;

public final class ExperienceAdapter extends RecyclerView.Adapter {
    /**
     * Not copied, so a change to the caller's list only reaches the screen after one of the
     * adapter's notify calls.
     */
    private final List<Experience> experiences;

    public ExperienceAdapter(List<Experience> listItem) {
        this.experiences = listItem;
    }

    @Override
    public ExperienceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, "parent", R.layout.item_nurse_profile, parent, false);
        // missingId is set before each lookup, so when a lookup returns null it holds the id of
        // the first absent view; for example, if tvSubTitle and tvTime exist but tvTitle does not,
        // the exception names tvTitle.
        int missingId = R.id.tvSubTitle;
        TextView subTitleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubTitle);
        if (subTitleView != null) {
            missingId = R.id.tvTime;
            TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
            if (timeView != null) {
                missingId = R.id.tvTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (titleView != null) {
                    ItemExperienceBinding binding = new ItemExperienceBinding((LinearLayout) view, subTitleView, timeView, titleView);
                    return new ExperienceHolder(binding);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ExperienceHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return experiences.size();
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(ExperienceHolder holder, int position) {
        Experience experience = experiences.get(position);
        holder.getTitleView().setText(experience.getJobPosition());
        holder.getSubTitleView().setText(experience.getJobDescription());
        holder.getTimeView().setText(experience.getFromDate() + " - " + experience.getToDate());

        String from = DateUtils.convertDateFormat(experience.getFromDate(), "yyyy-MM-dd", "dd.MM.yyyy");
        String to = DateUtils.convertDateFormat(experience.getToDate(), "yyyy-MM-dd", "dd.MM.yyyy");
        // Replaces the text set just above with both dates converted from the yyyy-MM-dd pattern
        // to dd.MM.yyyy, so with those patterns a stored 2021-03-05 would read 05.03.2021.
        holder.getTimeView().setText(from + " - " + to);
    }

    /**
     * Holds the row's three text views taken from the binding, so bindItem can reach them without
     * a view lookup on every bind.
     */
    public static final class ExperienceHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subTitleView;
        private final TextView timeView;


        public ExperienceHolder(ItemExperienceBinding itemView) {
            super(itemView.root);
            this.titleView = itemView.tvTitle;
            this.subTitleView = itemView.tvSubTitle;
            this.timeView = itemView.tvTime;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final TextView getSubTitleView() {
            return subTitleView;
        }

        public final TextView getTimeView() {
            return timeView;
        }
    }
}
