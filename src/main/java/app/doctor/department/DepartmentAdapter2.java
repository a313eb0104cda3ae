/*
 * Shows suggested medical departments in a RecyclerView and diffs updates by department type id.
 * replaceItems stores a copy of the given list and submits a fresh ArrayList built from it, which
 * ListAdapter diffs against the shown list. Rows are created by inflating the suggestion layout
 * and checking its children, then bound by passing each ItemDepartment and the shared callback to
 * DepartmentViewHolder2.bindDepartment.
 */
package app.doctor.department;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import binding.SuggestDepartmentItemBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutInflaterUtils;
import androidx.viewbinding.ViewBindings;

public final class DepartmentAdapter2 extends ListAdapter {
    /**
     * Holds the last replaceItems input; a new list copied from it is what gets submitted.
     */
    private final ArrayList<ItemDepartment> departments;
    private final Function2 onUserSelected;
    private static final DiffUtil.ItemCallback diffCallback;
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
        // Rows match when their medical domain type ids are equal, and a matched row is rebound
        // only when ItemDepartment.equals reports a change.
        diffCallback = new DiffUtil.ItemCallback() {

            public boolean isContentSame(ItemDepartment oldItem, ItemDepartment newItem) {
                return oldItem.equals(newItem);
            }

            public boolean isItemSame(ItemDepartment oldItem, ItemDepartment newItem) {
                return oldItem.getMedicalDomainTypeId() == newItem.getMedicalDomainTypeId();
            }

            @Override
            public boolean areContentsTheSame(Object obj, Object obj2) {
                return isContentSame((ItemDepartment) obj, (ItemDepartment) obj2);
            }

            @Override
            public boolean areItemsTheSame(Object obj, Object obj2) {
                return isItemSame((ItemDepartment) obj, (ItemDepartment) obj2);
            }
        };
    }

    public static final class Companion  {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The callback is passed unchanged to every holder at bind time.
     */
    public DepartmentAdapter2(Function2 onUserSelected) {
        super(diffCallback);
        this.onUserSelected = onUserSelected;
        this.departments = new ArrayList();
    }

    public void bind(DepartmentViewHolder2 holder, int position) {
        Function2 historyClickHandler = this.onUserSelected;
        Object item = getItem(position);
        holder.bindDepartment(historyClickHandler, (ItemDepartment) item);
    }

    /**
     * Inflates the suggestion layout without attaching it; i tracks each lookup so a missing child
     * is named in the exception.
     */
    @Override
    public DepartmentViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View invoke = LayoutInflaterUtils.inflate(parent, R.layout.item_suggest_deparment, parent, false);
        int i = R.id.imvDepartment;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(invoke, R.id.imvDepartment);
        if (imageView != null) {
            i = R.id.llButton;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(invoke, R.id.llButton);
            if (linearLayout != null) {
                i = R.id.llItem;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(invoke, R.id.llItem);
                if (linearLayout2 != null) {
                    // The root is itself the RelativeLayout, so it goes into the binding twice: as
                    // root and as a child field.
                    RelativeLayout relativeLayout = (RelativeLayout) invoke;
                    i = R.id.tvname;
                    TextView textView = (TextView) ViewBindings.findChildViewById(invoke, R.id.tvname);
                    if (textView != null) {
                        SuggestDepartmentItemBinding binding = new SuggestDepartmentItemBinding(relativeLayout, imageView, linearLayout, linearLayout2, relativeLayout, textView);
                        return new DepartmentViewHolder2(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(invoke.getResources().getResourceName(i)));
    }

    /**
     * data must be non-null; departments ends as an exact copy of it, not an extension of the
     * previous list.
     */
    public final void replaceItems(List<ItemDepartment> data) {
        this.departments.clear();
        this.departments.addAll(data);
        // a new list instance is needed, the differ ignores a list it already holds
        submitList(new ArrayList<>(this.departments));
    }

    /**
     * RecyclerView only passes holders built by onCreateViewHolder, so the cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((DepartmentViewHolder2) holder, position);
    }
}
