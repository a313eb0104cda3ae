package app.doctor.department;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import binding.ItemDoctorSuitableBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import app.adapter2.Helpers;

/**
 * List adapter for the user's doctors; tapping a row passes that doctor to the selection handler.
 */
public final class MyDoctorAdapter extends ListAdapter<ItemMyDoctor, MyDoctorViewHolder> {

    /* Companion */

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /* DiffUtil.ItemCallback for RecyclerView diffing */

        public static final class DoctorDiffCallback extends DiffUtil.ItemCallback<ItemMyDoctor> {
            /**
             * Called to check whether two objects represent the same item.
             * <p>
             * For example, if your items have unique ids, this method should check their id equality.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list.
             * @return True if the two items represent the same object or false if they are different.
             */
            @Override
            public boolean areItemsTheSame(@NonNull ItemMyDoctor oldItem, @NonNull ItemMyDoctor newItem) {
                // Identity is the collaborator id compared with ==, so the getter must return a
                // primitive for this to compare values.
                return oldItem.getCollaboratorId() == newItem.getCollaboratorId();
            }

            /**
             * Called to check whether two items have the same data.
             * <p>
             * This information is used to detect if the contents of an item have changed.
             * <p>
             * This method to check equality instead of {@link Object#equals(Object)} so
             * that you can change its behavior depending on your UI.
             * For example, if you are using DiffUtil with a
             * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
             * return whether the items' visual representations are the same.
             * <p>
             * This method is called only if {@link #areItemsTheSame(ItemMyDoctor, ItemMyDoctor)} returns
             * {@code true} for these items.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list.
             * @return True if the contents of the items are the same or false if they are different.
             */
            @Override
            public boolean areContentsTheSame(@NonNull ItemMyDoctor oldItem, @NonNull ItemMyDoctor newItem) {
                // Depends on ItemMyDoctor equality; without a value-based equals, every rebind is
                // treated as a change.
                return Objects.equals(oldItem, newItem); // Equality check
            }
        }
    }

    /* Constructor */

    public MyDoctorAdapter(Function1 userSelected) {
        // DIFF_CALLBACK is static, so it is already initialised before any constructor runs, even
        // though it is declared further down.
        super(DIFF_CALLBACK);
        onUserSelected = userSelected;
    }

    /* DiffUtil.ItemCallback for RecyclerView diffing */

    private static final Companion.DoctorDiffCallback DIFF_CALLBACK = new Companion.DoctorDiffCallback();

    /* ListAdapter overrides */

    @Override
    public void onBindViewHolder(@NonNull MyDoctorViewHolder holder, int position) {
        ItemMyDoctor doctorItem = getItem(position);
        holder.bind(doctorItem);
    }

    /* OnItemClick handler */

    private final Function1 onUserSelected;

    @Override
    public @NonNull
    MyDoctorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create view
        View itemView = Helpers.inflate(parent, "parent", R.layout.item_doctor_suitable, parent, false);
        // ID of the first view not found, reported in the error below
        int missingId = R.id.guideline7;
        // The guideline is only checked for presence; the binding never keeps it.
        if ((Guideline) ViewBindings.findChildViewById(itemView, R.id.guideline7) != null) {
            missingId = R.id.imvBigAvatar;
            RoundedImageView imvBigAvatar = (RoundedImageView) ViewBindings.findChildViewById(itemView, R.id.imvBigAvatar);
            if (imvBigAvatar != null) {
                missingId = R.id.tvNameDoctor;
                TextView tvNameDoctor = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvNameDoctor);
                if (tvNameDoctor != null) {
                    missingId = R.id.tvSubName;
                    TextView tvSubName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvSubName);
                    if (tvSubName != null) {
                        ItemDoctorSuitableBinding itemBinding = new ItemDoctorSuitableBinding(
                                (ConstraintLayout) itemView, imvBigAvatar, tvNameDoctor, tvSubName);

                        MyDoctorViewHolder holder = new MyDoctorViewHolder(itemBinding);

                        // The position is read at click time, not bind time, so the item stays
                        // correct after the list shifts.
                        itemView.setOnClickListener(v -> {
                            // A click arriving after the holder is removed gives position
                            // NO_POSITION (-1), and such a click is ignored.
                            int position = holder.getAbsoluteAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            onUserSelected.invoke(getItem(position));
                        });

                        return holder;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Row click in static form (pin.ClickDispatcher 3): the same as the row's own listener. */
    public static void dispatchRowClick(MyDoctorAdapter adapter, MyDoctorViewHolder holder, View view) {
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        adapter.onUserSelected.invoke(adapter.getItem(holder.getAbsoluteAdapterPosition()));
    }

    public void submitDoctors(@NonNull List<ItemMyDoctor> data) {
        // Clearing the list first forces a full rebind rather than a diff, so rows refresh even
        // when ids and contents match.
        submitList(null);
        // A copy is passed, so later changes to the caller's list cannot alter the list being
        // diffed.
        submitList(new ArrayList<>(data));
    }
}
