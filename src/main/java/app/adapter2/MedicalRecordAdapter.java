/*
 * Lists medical record entries in three row styles: a header, a sub-header text, and a value row
 * with field name, value, quota value, background and alert coloring. getItemViewType reduces each
 * entry's own view type to 0, 1 or 2, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder picks the bind method by holder class. The holders are inner, non-static
 * classes, so they can read the adapter's stored context and the two colors the constructor
 * resolves once. The list passed in is kept, not copied, so it is shared with the caller.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.AppContext;

import binding.LinearRootBinding;
import binding.MedicalRecordItemBinding;
import binding.TextPairBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.view.medical_record_v3.model.ItemDisplayMcType;
import vn.fenmelio.milatro.R;

public final class MedicalRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    private Context context;
    private Function1<?, Unit> listener;
    private final ArrayList<ItemDisplayMcType> listData;
    private final int alertColor;
    private final int blackColor;

    public MedicalRecordAdapter(ArrayList<ItemDisplayMcType> listData) {
        super();
        this.listData = listData;
        VelsaRenApplication application = VelsaRenApplication.instance;
        // Both colors are read from the application context once here and then reused on every
        // value row bind.
        this.alertColor = ContextCompat.getColor(AppContext.get(), R.color.color_c30202);
        this.blackColor = ContextCompat.getColor(AppContext.get(), vn.fenmelio.velsaren.ai.R.color.black);
    }

    public final void setListener(Function1<?, Unit> cb) {
        this.listener = cb;
    }

    @Override
    public int getItemViewType(int position) {
        // Any viewType other than 0 or 1 maps to 2; for example 5 becomes 2, so unknown types
        // still get the value row layout.
        int viewType = this.listData.get(position).getViewType();
        int type;
        switch (viewType) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            default:
                type = 2;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        return this.listData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for MedicalRecordViewHolder.bind, which uses it to resolve the light background
        // color; each call overwrites it with the new parent's context.
        this.context = parent.getContext();
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0: {
                View view = LayoutInflaterUtils.inflate(parent, vn.fenmelio.velsaren.ai.R.layout.item_header_xn, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                LinearRootBinding binding = new LinearRootBinding((LinearLayout) view);
                holder = new HeaderViewHolder(binding);
                break;
            }
            case 1: {
                View view = LayoutInflaterUtils.inflate(parent, vn.fenmelio.velsaren.ai.R.layout.item_sub_header_xn, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView = (TextView) view;
                // The inflated sub-header layout is itself a TextView, so it serves as both the
                // binding root and firstText.
                TextPairBinding binding = new TextPairBinding(textView, textView);
                holder = new SubHeaderViewHolder(binding);
                break;
            }
            case 2:
                holder = new MedicalRecordViewHolder(MedicalRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            default:
                holder = new MedicalRecordViewHolder(MedicalRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemDisplayMcType item = this.listData.get(position);
        // Dispatches on the holder's class rather than on the view type; a holder of any other
        // class is left unbound.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(item);
        } else if (holder instanceof SubHeaderViewHolder) {
            ((SubHeaderViewHolder) holder).bind(item);
        } else if (holder instanceof MedicalRecordViewHolder) {
            ((MedicalRecordViewHolder) holder).bind(item);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(LinearRootBinding itemView) {
            super(itemView.getRoot());
        }

        /**
         * Leaves the inflated header view as it is; the item is not read.
         */
        public final void bind(ItemDisplayMcType item) {
        }
    }

    public final class MedicalRecordViewHolder extends RecyclerView.ViewHolder {
        private final MedicalRecordItemBinding binding;

        public MedicalRecordViewHolder(MedicalRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ItemDisplayMcType item) {
            this.binding.fieldName.setText(item.getFieldName());
            TextView valueView = this.binding.value;
            String value = item.getValue();
            // A null or empty value is shown as an empty string.
            valueView.setText(value == null || value.length() == 0 ? "" : item.getValue());
            this.binding.quotaValue.setText(item.getQuotaValue());
            String colorBackGround = item.getColorBackGround();
            // Only "white" and "black" change the background; any other value, including null,
            // leaves the background as it is.
            if ("white".equals(colorBackGround)) {
                this.binding.background.setBackgroundColor(-1);
            } else if ("black".equals(colorBackGround)) {
                View background = this.binding.background;
                Context backgroundContext = MedicalRecordAdapter.this.context;
                // Falls back to the application context when no parent context has been stored
                // yet.
                if (backgroundContext == null) {
                    VelsaRenApplication application = VelsaRenApplication.instance;
                    backgroundContext = AppContext.get();
                }
                background.setBackgroundColor(ContextCompat.getColor(backgroundContext, R.color.color_f8f9fb));
            }

            // isAbnormal is compared with Boolean.TRUE, so a null result counts as normal and gets
            // blackColor.
            if (Boolean.TRUE.equals(item.isAbnormal())) {
                this.binding.value.setTextColor(MedicalRecordAdapter.this.alertColor);
            } else {
                this.binding.value.setTextColor(MedicalRecordAdapter.this.blackColor);
            }
        }
    }

    public final class SubHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextPairBinding binding;

        public SubHeaderViewHolder(TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ItemDisplayMcType item) {
            this.binding.firstText.setText(item.getSubHeader());
        }
    }
}
