/*
 * Shows a list of domain types as selectable tags in a dialog and publishes the titles the user
 * applies. Factory.newInstance stores the list under the "data" argument. onCreateView looks up
 * every required child view and builds the binding by hand. onViewCreated then calls initView,
 * which fills the tag view from the arguments, and bindListeners, which attaches click listeners
 * for reset, apply, outside-tap and inner-area clicks. On apply, the titles of pending tags are
 * sent as an EventSelectTagModel through EventBus2.publisher. The binding exists only between
 * onCreateView and onDestroyView, and getBinding fails outside that window.
 */
package app.location.province;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.dialog.BaseDialogFragment;

import app.cancel.dialog.MultiClickListener;

import binding.FilterDialogBinding;

import app.event.EventBus2;
import app.event.EventSelectTagModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.payment5.ClickDispatcher;

import app.model.ItemState;

import app.melrevex.CategoryClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.tagview.TagOnlyView;
import vn.fenmelio.velsaren.view.market_place.model.ItemDomainType;

public final class FilterDialogFragment extends BaseDialogFragment {
    /**
     * Refilled at the end of initView with the tags the tag view reports as selected, so it
     * reflects the preselected types.
     */
    private final List<ItemState> tagList = new ArrayList<>();
    private FilterDialogBinding binding;
    /**
     * Shared factory, built through the marker constructor with null.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);

    /**
     * The list read from the "data" argument; it stays null until initView runs.
     */
    private ArrayList<ItemDomainType> domainTypes;

    /**
     * Throws from checkNotNull when the fragment has no arguments or no "data" entry, so instances
     * must come from Factory.newInstance. Each type adds one tag carrying its name and its
     * selected flag.
     */
    private void initView() {
        ArrayList parcelableList;
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            parcelableList = arguments != null ? arguments.getParcelableArrayList("data") : null;
        } else {
            parcelableList = null;
        }

        this.domainTypes = parcelableList;
        Intrinsics.checkNotNull(parcelableList);
        Iterator<ItemDomainType> iterator = parcelableList.iterator();

        while (iterator.hasNext()) {
            ItemDomainType type = iterator.next();
            this.getBinding().tagViewSearch.addTag(type.getMedicalDomainName(), false, type.isSelected());
        }

        // Runs after all tags are added, so the snapshot includes every type that arrived already
        // selected.
        this.tagList.clear();
        List tags = this.tagList;
        tags.addAll(this.getBinding().tagViewSearch.getSelectedTags());
    }


    /**
     * Needs the binding, so it may only run after onCreateView; onViewCreated calls it after
     * initView.
     */
    private final void bindListeners() {
        FilterDialogBinding dialogBinding = this.getBinding();
        dialogBinding.resetButton.setOnClickListener(new MultiClickListener(5, dialogBinding));
        dialogBinding.applyButton.setOnClickListener(new CategoryClickListener(13, this, dialogBinding));
        dialogBinding.parentLayout.setOnClickListener(new MultiClickListener(6, this));
        // Giving the inner layout any click listener makes it clickable, so taps inside it are
        // consumed there and never reach the parent layout's dismiss listener.
        dialogBinding.childLayout.setOnClickListener(new ClickDispatcher(8));
    }

    /**
     * Sets pending to false on every currently selected tag, then rebuilds the tag view. It
     * removes all child views, empties the backing tags list and re-adds the copied entries one by
     * one, calling renderTag after each. Only the entries returned by getSelectedTags are
     * re-added.
     */
    private static final void clearTags(FilterDialogBinding dialogBinding, View view) {
        Intrinsics.checkNotNullParameter(dialogBinding, "$this_with");
        TagOnlyView tagView = dialogBinding.tagViewSearch;
        List<ItemState> selectedTags = tagView.getSelectedTags();
        Iterator iterator = selectedTags.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            ItemState tag = (ItemState) next;
            tag.pending = false;
        }

        // The entries are copied before the backing list is emptied, so the re-add loop does not
        // depend on that list.
        List<ItemState> copy = new ArrayList();
        List<ItemState> source = selectedTags;
        copy.addAll(source);

        tagView.removeAllViews();
        ArrayList<ItemState> tags = tagView.tags;
        tags.removeAll(tags);
        tags.clear();
        Iterator copyIterator = copy.iterator();

        while (copyIterator.hasNext()) {
            ItemState tag = (ItemState) copyIterator.next();
            tags.add(tag);
            tagView.renderTag();
        }

    }

    /**
     * Dismisses first, then builds the event from the tags whose pending flag is true. For
     * example, with tags A (pending) and B (not pending), the event carries ["A"]. When nothing is
     * pending, an event with an empty list is still published.
     */
    private static final void applySelection(FilterDialogFragment fragment, FilterDialogBinding dialogBinding, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogBinding, "$this_with");
        fragment.dismiss();
        final List<ItemState> selectedTags = dialogBinding.tagViewSearch.getSelectedTags();
        ArrayList titles = new ArrayList();

        for (ItemState tag : selectedTags) {
            if (tag.pending) {
                titles.add(tag.title);
            }
        }
        EventSelectTagModel event = new EventSelectTagModel(titles);
        EventBus2.publisher.onNext(event);
    }

    /**
     * Closes the dialog.
     */
    private static final void dismissDialog(FilterDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Does nothing when called.
     */
    private static final void onEmptyClick(View view) {
    }

    /**
     * Applies the transparent dialog style to the window animations. The step is skipped when
     * there is no dialog or no window.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        WindowManager.LayoutParams attributes;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
            } else {
                attributes = null;
            }
        } else {
            attributes = null;
        }

        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogTransparent;
        }

    }

    /**
     * Looks up the required children in a fixed order. missingId always holds the id being looked
     * up, so the exception names the first one that is absent. For example, if btnApply is found
     * but btnReset is not, the message names btnReset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.activity_menu_left_side, container, false);
        int missingId = R.id.btnApply;
        Button applyButton = (Button) ViewBindings.findChildViewById(view, R.id.btnApply);
        if (applyButton != null) {
            missingId = R.id.btnReset;
            Button resetButton = (Button) ViewBindings.findChildViewById(view, R.id.btnReset);
            if (resetButton != null) {
                missingId = R.id.llButton;
                LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llButton);
                if (buttonLayout != null) {
                    missingId = R.id.rlChild;
                    RelativeLayout childLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlChild);
                    if (childLayout != null) {
                        missingId = R.id.rlParent;
                        RelativeLayout parentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlParent);
                        if (parentLayout != null) {
                            missingId = R.id.tagViewSearch;
                            TagOnlyView tagView = (TagOnlyView) ViewBindings.findChildViewById(view, R.id.tagViewSearch);
                            if (tagView != null) {
                                // Casts the inflated root to RelativeLayout, so the layout's root
                                // element must be that type.
                                this.binding = new FilterDialogBinding((RelativeLayout) view, applyButton, resetButton, childLayout, parentLayout, tagView);
                                RelativeLayout root = this.getBinding().root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After this, getBinding throws until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Makes the window background transparent each time the dialog starts, when a dialog and
     * window exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.setStyle(0, R.style.DialogTransparent);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

    }

    /**
     * initView must run before bindListeners so the tags exist before any listener can act on
     * them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.initView();
        this.bindListeners();
    }

    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView.
     */
    private final FilterDialogBinding getBinding() {
        FilterDialogBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * Public static entry points that reach the private click handlers from other classes.
     */
    public static void onFilterBindingClick(FilterDialogBinding dialogBinding, View view) {
        clearTags(dialogBinding, view);
    }

    public static void onNoopClick(View view) {
        onEmptyClick(view);
    }

    public static void onFilterViewClick(FilterDialogFragment fragment, View view) {
        dismissDialog(fragment, view);
    }

    public static void onFilterClick(FilterDialogFragment fragment, FilterDialogBinding dialogBinding, View view) {
        applySelection(fragment, dialogBinding, view);
    }

    /**
     * Creates a fragment whose arguments hold the list under the "data" key that initView reads.
     */
    public static final class Factory {
        public final FilterDialogFragment newInstance(ArrayList<ItemDomainType> listData) {
            Intrinsics.checkNotNullParameter(listData, "listData");
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", listData);
            FilterDialogFragment fragment = new FilterDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }

        /**
         * Used only to build the static Companion instance.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
