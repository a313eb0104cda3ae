/*
 * Single-choice patient list: each row shows a patient's avatar, name and gender/year line plus a
 * checkbox icon that is checked only for the row at selectedPosition. onCreateViewHolder binds the
 * row views by hand into a UserInDoctorServiceItemBinding and gives each row an
 * IndexedClickListener. A click handled by onItemClick moves selectedPosition and redraws all
 * rows. Callers can also set the choice with selectPosition and read it with getSelectedPatient.
 * Both checkbox drawables are loaded once in the constructor and used by every row.
 */
package app.doctor2;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.IndexedClickListener;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import binding.UserInDoctorServiceItemBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.widget.CircleImageView;

public final class PatientSelectAdapter extends RecyclerView.Adapter {
    @NotNull
    private final Context context;
    @NotNull
    private final ArrayList<Patient> patients;
    private final Drawable uncheckedDrawable;
    private final Drawable checkedDrawable;
    /**
     * Starts at 0, so the first row is drawn as checked and getSelectedPatient returns the first
     * patient until another row is chosen. With an empty list it returns null.
     */
    private int selectedPosition;

    /**
     * Keeps the four child views taken from the binding, so bindPatient reads fields instead of
     * looking views up on each bind.
     */
    public static final class PatientViewHolder
            extends RecyclerView.ViewHolder {
        @NotNull
        private final UserInDoctorServiceItemBinding binding;
        @NotNull
        private final ImageView checkView;
        @NotNull
        private final CircleImageView avatarView;
        @NotNull
        private final TextView nameView;
        @NotNull
        private final TextView infoView;

        public PatientViewHolder(@NotNull UserInDoctorServiceItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            ImageView imvCheck = binding.imvCheck;
            Intrinsics.checkNotNullExpressionValue(imvCheck, "binding.imvCheck");
            this.checkView = imvCheck;
            CircleImageView imvAvatar = binding.imvAvatar;
            Intrinsics.checkNotNullExpressionValue(imvAvatar, "binding.imvAvatar");
            this.avatarView = imvAvatar;
            TextView tvName = binding.tvName;
            Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
            this.nameView = tvName;
            TextView tvInfo = binding.tvInfo;
            Intrinsics.checkNotNullExpressionValue(tvInfo, "binding.tvInfo");
            this.infoView = tvInfo;
        }

        @NotNull
        public final CircleImageView getAvatarView() {
            return this.avatarView;
        }

        @NotNull
        public final ImageView getCheckView() {
            return this.checkView;
        }

        @NotNull
        public final TextView getInfoView() {
            return this.infoView;
        }

        @NotNull
        public final TextView getNameView() {
            return this.nameView;
        }
    }

    public PatientSelectAdapter(
            @NotNull Context context,
            @NotNull ArrayList<Patient> data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.patients = data;
        // Both icons are fetched once here rather than on every bind; bindPatient only picks
        // between them.
        this.uncheckedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkbox_default);
        this.checkedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkbox_selected);
    }

    @NotNull
    @Override
    public PatientViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_user_in_doctor_service, parent, false);
        // Bind the row views by hand, failing on the first missing id.
        int missingId = R.id.imvAvatar;
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // that view. For example, if imvCheck is absent, missingId is R.id.imvCheck when control
        // falls through to the throw below.
        CircleImageView imvAvatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.imvAvatar);
        if (imvAvatar != null) {
            missingId = R.id.imvCheck;
            ImageView imvCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.imvCheck);
            if (imvCheck != null) {
                missingId = R.id.tvInfo;
                TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvInfo);
                if (tvInfo != null) {
                    missingId = R.id.tvName;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    if (tvName != null) {
                        // The root view is cast to RelativeLayout, so the inflated layout's root
                        // must be one or this throws ClassCastException.
                        UserInDoctorServiceItemBinding binding = new UserInDoctorServiceItemBinding((RelativeLayout) view, imvAvatar, imvCheck, tvInfo, tvName);
                        PatientViewHolder holder = new PatientViewHolder(binding);
                        // Attached once per holder rather than on every bind. The listener gets
                        // the holder itself, so the position can be read when the click happens,
                        // not when the row was created.
                        holder.itemView.setOnClickListener(new IndexedClickListener(22, holder, this));
                        return holder;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message carries the
        // resource name of that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.patients.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder vh = (PatientViewHolder) holder;
        bindPatient(vh, position);
    }

    public void bindPatient(@NotNull PatientViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.patients.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        Patient patient = (Patient) item;
        // Each bind chooses the icon from selectedPosition. After notifyDataSetChanged every row
        // is redrawn, so at most one row shows as checked, and none if selectedPosition lies
        // outside the list.
        holder.getCheckView().setImageDrawable(this.selectedPosition == position ? this.checkedDrawable : this.uncheckedDrawable);

        CircleImageView avatarView = holder.getAvatarView();
        ViewHelpers.loadImage(avatarView, patient.getAvatar(), R.drawable.ic_new_user);
        holder.getNameView().setText(patient.getName());
        // With a dob, the info line is gender, a bullet, then year: gender "G" and year 1990 give
        // "G • 1990". Without a dob, only the gender text is shown.
        if (patient.getDob() != null) {
            holder.getInfoView().setText(patient.getGenderName() + " \u2022 " + patient.getYear());
        } else {
            holder.getInfoView().setText(patient.getGenderName());
        }
    }

    private static final void onItemClick(PatientViewHolder $holder, PatientSelectAdapter this$0, View it) {
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Position is read from the holder at click time. Clicking the row that is already
        // selected changes nothing. A holder with no position (-1) differs from any valid
        // selection, so it sets selectedPosition to -1, which leaves no row checked and makes
        // getSelectedPatient return null.
        if ($holder.getAbsoluteAdapterPosition() != this$0.selectedPosition) {
            this$0.selectedPosition = $holder.getAbsoluteAdapterPosition();
            // The whole list is refreshed because both the old and the new checked rows have to
            // redraw.
            this$0.notifyDataSetChanged();
        }
    }

    // Static entry point used by the row click listener.
    public static void dispatchItemClick(PatientViewHolder holder, PatientSelectAdapter adapter, View view) {
        onItemClick(holder, adapter, view);
    }

    public final void selectPosition(int position) {
        // -1 is ignored, so this method cannot clear the choice. Passing the current position
        // skips a needless refresh.
        if (position != -1 && this.selectedPosition != position) {
            this.selectedPosition = position;
            this.notifyDataSetChanged();
        }
    }

    @Nullable
    public final Patient getSelectedPatient() {
        // getOrNull returns null for a negative or past-the-end index instead of throwing.
        return (Patient) CollectionsKt.getOrNull(this.patients, this.selectedPosition);
    }
}
