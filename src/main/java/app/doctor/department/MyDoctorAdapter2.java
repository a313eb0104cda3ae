/*
 * Shows the user's doctors in a RecyclerView through the androidx ListAdapter, which diffs each
 * submitted list against the current one. onCreateViewHolder inflates a row, checks that each
 * required child view exists, wraps the views in a binding and attaches one click listener per
 * holder. bindItem then hands each ItemMyDoctor to MyDoctorViewHolder2. A click goes through
 * ClickDispatcher into selectDoctor, which looks up the row's current item and passes it to
 * onUserSelected. submitData replaces the whole list.
 */
package app.doctor.department;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.Helpers;

import binding.ItemMyDoctorBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor;
import androidx.viewbinding.ViewBindings;

public final class MyDoctorAdapter2 extends ListAdapter {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Shared by every instance; the callback holds no state, so sharing it is harmless.
     */
    private static final DiffCallback DIFF_CALLBACK = new DiffCallback();
    private final Function1 onUserSelected;

    public MyDoctorAdapter2(Function1 onUserSelected) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onUserSelected, "onUserSelected");
        this.onUserSelected = onUserSelected;
    }

    /**
     * The item is resolved at click time rather than captured when the listener is made. The
     * listener is set once per holder, and the holder is reused for other rows.
     */
    private static final void selectDoctor(MyDoctorAdapter2 myDoctorAdapter2, MyDoctorViewHolder2 myDoctorViewHolder2, View view) {
        Intrinsics.checkNotNullParameter(myDoctorAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(myDoctorViewHolder2, "$vh");
        Function1 onUserSelected = myDoctorAdapter2.onUserSelected;
        int position = myDoctorViewHolder2.getAbsoluteAdapterPosition();
        // NO_POSITION is returned when the row has been removed or the data changed before layout
        // ran. Such a click is dropped rather than calling getItem with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object item = myDoctorAdapter2.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
        onUserSelected.invoke(item);
    }

    public void bindItem(MyDoctorViewHolder2 myDoctorViewHolder2, int position) {
        Intrinsics.checkNotNullParameter(myDoctorViewHolder2, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        myDoctorViewHolder2.bind((ItemMyDoctor) item);
    }

    @Override
    public MyDoctorViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = Helpers.inflate(viewGroup, "parent", R.layout.item_suggest_private_doctor, viewGroup, false);
        // missingId always holds the id of the view about to be looked up, so whichever lookup
        // returns null, the exception below names that view. For example, a layout without imvDot
        // throws with imvDot's resource name.
        int missingId = R.id.guideline7;
        // guideline7 is only checked for presence and is not stored in the binding.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline7) != null) {
            missingId = R.id.imvBigAvatar;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imvBigAvatar);
            if (roundedImageView != null) {
                missingId = R.id.imvDot;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imvDot);
                if (imageView != null) {
                    missingId = R.id.imvSmallAvatar;
                    RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imvSmallAvatar);
                    if (roundedImageView2 != null) {
                        missingId = R.id.tvNameDoctor;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameDoctor);
                        if (textView != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one, or this line throws ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            MyDoctorViewHolder2 myDoctorViewHolder2 = new MyDoctorViewHolder2(new ItemMyDoctorBinding(constraintLayout, roundedImageView, imageView, roundedImageView2, textView));
                            // The listener is attached here, once per holder, instead of in bind.
                            // That is why selectDoctor must look up the position itself.
                            constraintLayout.setOnClickListener(new ClickDispatcher(4, this, myDoctorViewHolder2));
                            return myDoctorViewHolder2;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void submitData(List<ItemMyDoctor> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // Clearing first means the new list is not diffed against the old one. ListAdapter drops
        // every row and then inserts the new list whole. The copy keeps later changes to the
        // caller's list from altering the list the adapter holds.
        submitList((List<Object>) null);
        submitList(new ArrayList(list));
    }

    // Entry point used by ClickDispatcher
    public static void dispatchDoctorSelect(MyDoctorAdapter2 adapter, MyDoctorViewHolder2 holder, View view) {
        selectDoctor(adapter, holder, view);
    }

    /**
     * Items are matched by service id. Contents are compared only by collaborator name, so a
     * change to the avatars, the customer or the indicator alone is not reported as a content
     * change, and the diff does not rebind that row.
     */
    private static final class DiffCallback extends DiffUtil.ItemCallback {
        public boolean haveSameCollaboratorName(ItemMyDoctor itemMyDoctor, ItemMyDoctor itemMyDoctor2) {
            Intrinsics.checkNotNullParameter(itemMyDoctor, "oldItem");
            Intrinsics.checkNotNullParameter(itemMyDoctor2, "newItem");
            return Intrinsics.areEqual(itemMyDoctor.getCollaboratorName(), itemMyDoctor2.getCollaboratorName());
        }

        public boolean haveSameServiceId(ItemMyDoctor itemMyDoctor, ItemMyDoctor itemMyDoctor2) {
            Intrinsics.checkNotNullParameter(itemMyDoctor, "oldItem");
            Intrinsics.checkNotNullParameter(itemMyDoctor2, "newItem");
            return itemMyDoctor.getMkServiceInvId() == itemMyDoctor2.getMkServiceInvId();
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return haveSameCollaboratorName((ItemMyDoctor) oldItem, (ItemMyDoctor) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return haveSameServiceId((ItemMyDoctor) oldItem, (ItemMyDoctor) newItem);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyDoctorViewHolder2) holder, position);
    }
}
