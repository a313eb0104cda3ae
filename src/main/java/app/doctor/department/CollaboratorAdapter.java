/*
 * Adapts a list of collaborator search results for a RecyclerView, diffing each new list against
 * the shown one by collaborator id. replaceItems records the list and submits it to ListAdapter.
 * For each row, onCreateViewHolder inflates the row layout, checks every required child view, and
 * wraps them in a CollaboratorItemBinding. onBindViewHolder then hands the row's collaborator and
 * the shared onUserSelected callback to CollaboratorViewHolder.bind, which wires the taps back to
 * that callback.
 */
package app.doctor.department;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import binding.CollaboratorItemBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutInflaterUtils;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.model.ItemSearchCollaborator;

public final class CollaboratorAdapter extends ListAdapter {
    /**
     * Copy of the last list passed to replaceItems; rows are read through getItem from the list
     * held by ListAdapter, not from this field.
     */
    private final ArrayList<ItemSearchCollaborator> collaborators;
    /**
     * Shared by every row; the view holder calls it with an action string and the collaborator
     * whose view was tapped.
     */
    private final Function2 onUserSelected;
    /**
     * Created once in the static block, before any constructor runs, because each constructor
     * passes it to super.
     */
    private static final DiffUtil.ItemCallback diffCallback;
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
        // Both checks compare only getId, so two collaborators with equal ids count as the same
        // row with the same contents, and a diff does not rebind a row whose other fields changed
        // under an unchanged id.
        diffCallback = new DiffUtil.ItemCallback() {

            public boolean isContentSame(ItemSearchCollaborator oldItem, ItemSearchCollaborator newItem) {
                return oldItem.getId() == newItem.getId();
            }

            public boolean isItemSame(ItemSearchCollaborator oldItem, ItemSearchCollaborator newItem) {
                return oldItem.getId() == newItem.getId();
            }

            // The raw ListAdapter passes Object; the casts hold while only ItemSearchCollaborator
            // lists are submitted, which the typed replaceItems parameter ensures.
            @Override
            public boolean areContentsTheSame(Object obj, Object obj2) {
                return isContentSame((ItemSearchCollaborator) obj, (ItemSearchCollaborator) obj2);
            }

            @Override
            public boolean areItemsTheSame(Object obj, Object obj2) {
                return isItemSame((ItemSearchCollaborator) obj, (ItemSearchCollaborator) obj2);
            }
        };
    }

    /**
     * Holds no state; the static block creates its only instance, passing null for the marker.
     */
    public static final class Companion  {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * ListAdapter takes the shared callback and uses it to diff each submitted list against the
     * shown one before updating rows.
     */
    public CollaboratorAdapter(Function2 onUserSelected) {
        super(diffCallback);
        this.onUserSelected = onUserSelected;
        this.collaborators = new ArrayList();
    }

    /**
     * Looks up the item for this position in the differ's current list, so position must be within
     * that list's size.
     */
    public void bind(CollaboratorViewHolder holder, int position) {
        Function2 historyClickHandler = this.onUserSelected;
        Object item = getItem(position);
        holder.bind(historyClickHandler, (ItemSearchCollaborator) item);
    }

    /**
     * Inflates the row without attaching it to parent, then looks up each required child in a
     * fixed order. i is set to each id just before its lookup, so if, for example, tvRating is
     * absent, the thrown exception names tvRating as the missing view.
     */
    @Override
    public CollaboratorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object companion = CollaboratorViewHolder.Companion;
        View invoke = LayoutInflaterUtils.inflate(parent, R.layout.item_result_private_doctor, parent, false);
        int i = R.id.guideline5;
        // guideline5, imvRating, llMainContent and rlAvatar are only checked for presence and are
        // not passed into the binding.
        if (((Guideline) ViewBindings.findChildViewById(invoke, R.id.guideline5)) != null) {
            i = R.id.img_avatar;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(invoke, R.id.img_avatar);
            if (roundedImageView != null) {
                i = R.id.imvCall;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(invoke, R.id.imvCall);
                if (imageView != null) {
                    i = R.id.imvChat;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(invoke, R.id.imvChat);
                    if (imageView2 != null) {
                        i = R.id.imvCircleOnline;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(invoke, R.id.imvCircleOnline);
                        if (imageView3 != null) {
                            i = R.id.imvRating;
                            if (((ImageView) ViewBindings.findChildViewById(invoke, R.id.imvRating)) != null) {
                                i = R.id.llMainContent;
                                if (((LinearLayout) ViewBindings.findChildViewById(invoke, R.id.llMainContent)) != null) {
                                    i = R.id.llRating;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(invoke, R.id.llRating);
                                    if (linearLayout2 != null) {
                                        i = R.id.llTextOnline;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(invoke, R.id.llTextOnline);
                                        if (linearLayout3 != null) {
                                            i = R.id.rlAvatar;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(invoke, R.id.rlAvatar)) != null) {
                                                i = R.id.rlParent;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(invoke, R.id.rlParent);
                                                if (relativeLayout != null) {
                                                    i = R.id.tvDescriptionDoctor;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(invoke, R.id.tvDescriptionDoctor);
                                                    if (textView != null) {
                                                        i = R.id.tvNameDoctor;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(invoke, R.id.tvNameDoctor);
                                                        if (textView2 != null) {
                                                            i = R.id.tvRating;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(invoke, R.id.tvRating);
                                                            if (textView3 != null) {
                                                                i = R.id.tvSubNameDoctor;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(invoke, R.id.tvSubNameDoctor);
                                                                if (textView4 != null) {
                                                                    i = R.id.tvTimeOnline;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(invoke, R.id.tvTimeOnline);
                                                                    if (textView5 != null) {
                                                                        i = R.id.tvTotalbought;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(invoke, R.id.tvTotalbought);
                                                                        if (textView6 != null) {
                                                                            // The root cast requires the layout's top view to be
                                                                            // a RelativeLayout; the arguments follow the binding
                                                                            // constructor's order.
                                                                            CollaboratorItemBinding binding = new CollaboratorItemBinding((RelativeLayout) invoke, roundedImageView, imageView, imageView2, imageView3, linearLayout2, linearLayout3, relativeLayout, textView, textView2, textView3, textView4, textView5, textView6);
                                                                            return new CollaboratorViewHolder(binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in i into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(invoke.getResources().getResourceName(i)));
    }

    /**
     * data must be non-null because addAll reads it; the caller's own list instance is submitted,
     * so the differ keeps that instance as the displayed list.
     */
    public final void replaceItems(List<ItemSearchCollaborator> data) {
        this.collaborators.clear();
        this.collaborators.addAll(data);
        submitList(data);
    }

    /**
     * RecyclerView only passes holders built by onCreateViewHolder, so the cast to
     * CollaboratorViewHolder holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((CollaboratorViewHolder) holder, position);
    }
}
