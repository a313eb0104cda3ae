/*
 * Lists service-major names as plain text rows: each string in the supplied list becomes one row
 * whose whole layout is a single TextView. The list is kept by reference, so changes the caller
 * makes appear only after the adapter is notified.
 */
package service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;
import kotlin.jvm.internal.Intrinsics;

import binding.TwoTextBinding;

import java.util.List;

import vn.fenmelio.velsaren.ai.R;

public final class ServiceMajorAdapter extends RecyclerView.Adapter<ServiceMajorAdapter.ServiceViewHolder> {

    private final List<String> data;
    private final Context context;

    public ServiceMajorAdapter(List<String> data, Context context) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view is cast to TextView below, so the layout must have a TextView at its root.
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_service_major_hotdeal, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        // The same TextView fills both binding slots, so the holder's item view and the view it
        // writes to are one object.
        TwoTextBinding binding = new TwoTextBinding(textView, textView);
        return new ServiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position comes from RecyclerView within 0 to getItemCount() - 1. The string is set
        // directly, so a null entry shows as empty text.
        holder.getTextView().setText(data.get(position));
    }

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public ServiceViewHolder(TwoTextBinding binding) {
            super(binding.tvFirst);
            Intrinsics.checkNotNullParameter(binding, "itemView");
            TextView tvSecond = binding.tvSecond;
            Intrinsics.checkNotNullExpressionValue(tvSecond, "itemView.tvService");
            textView = tvSecond;
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
