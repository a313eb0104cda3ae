/*
 * RecyclerView adapter that shows each string of a list as one row, written into the row's tvName
 * text view. onCreateViewHolder inflates item_introduction_doctor and wraps it in a holder that
 * looks up the text view once. onBindViewHolder casts the generic holder and hands it to bindName,
 * which sets the text for that position.
 */
package app.doctor2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class DoctorIntroAdapter extends RecyclerView.Adapter {
    @NotNull
    private final Context context;

    @NotNull
    private final ArrayList<String> data;

    public DoctorIntroAdapter(
            @NotNull Context context,
            @NotNull ArrayList<String> data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.data = data;
    }

    @NotNull
    @Override
    public DoctorIntroViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_introduction_doctor, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DoctorIntroViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count is the list's size at call time, so an empty list shows no rows.
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorIntroViewHolder vh = (DoctorIntroViewHolder) holder;
        bindName(vh, position);
    }

    public void bindName(@NotNull DoctorIntroViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getNameView is nullable: if the inflated layout has no tvName, findViewById returned
        // null and this call throws NullPointerException.
        holder.getNameView().setText(this.data.get(position));
    }

    public static final class DoctorIntroViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private final TextView nameView;

        public DoctorIntroViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Looked up once per holder, so each bind reads the field instead of searching the
            // view tree again.
            this.nameView = itemView.findViewById(R.id.tvName);
        }

        @Nullable
        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
