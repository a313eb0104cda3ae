/*
 * Shows an update prompt whose logo, title and bullet list come from ParamsInfo records passed in
 * the fragment arguments, together with a force-update flag. The dialog cannot be closed by back
 * press or outside touch, and under force update its cancel button is hidden. Views are bound by
 * hand in onCreateView; onViewCreated then wires the buttons, reads the arguments and fills the
 * views. The binding is cleared in onDestroyView, so view access is valid only between those two
 * calls. The update button only notifies the listener set through setListener.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import binding.DialogNewVersionBinding;
import binding.ItemNewVersionBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

public final class NewVersionDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView and nulled in onDestroyView. It is read only through getBinding, which
     * throws when it is null.
     */
    private DialogNewVersionBinding binding;
    /**
     * Copied from the "force_update" argument in onViewCreated before initView reads it.
     */
    private boolean forceUpdate;
    /**
     * Optional; an update click with no listener does nothing.
     */
    private OnUpdateListener listener;
    /**
     * Read from the "data" argument. When it is null, initView leaves the logo, title and list
     * untouched.
     */
    private ArrayList<ParamsInfo> paramsList;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Stores the force flag and the records under the keys onViewCreated reads back. Because
         * they live in the fragment arguments, a recreated dialog shows the same content.
         */
        public final NewVersionDialog newInstance(boolean z, ArrayList<ParamsInfo> arrayList) {
            NewVersionDialog newVersionDialog = new NewVersionDialog();

            Bundle args = new Bundle();
            args.putBoolean("force_update", z);
            args.putParcelableArrayList("data", arrayList);
            newVersionDialog.setArguments(args);

            return newVersionDialog;
        }
    }

    /**
     * Renders one text row per string in the given list. The list is held by reference and read at
     * bind time.
     */
    public static final class ContentAdapter extends RecyclerView.Adapter<ContentViewHolder> {
        private final List<String> data;

        public ContentAdapter(List<String> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        /**
         * The position comes from RecyclerView and lies within 0 to size minus 1, as reported by
         * getItemCount.
         */
        public void bindItem(ContentViewHolder contentViewHolder, int i) {
            Intrinsics.checkNotNullParameter(contentViewHolder, "holder");
            contentViewHolder.getContentText().setText(this.data.get(i));
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        @Override
        public void onBindViewHolder(ContentViewHolder viewHolder, int position) {
            bindItem(viewHolder, position);
        }

        @Override
        public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_version, parent, false);
            // i tracks the id being checked, so the exception below names the first missing view.
            // The image view must exist even though only the text view is kept.
            int i = R.id.imv;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imv)) != null) {
                i = R.id.tvContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvContent);
                if (textView != null) {
                    return new ContentViewHolder(new ItemNewVersionBinding((RelativeLayout) inflate, textView));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    /**
     * Caches the row's text view once, so binding a row does not look it up again.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        private final ItemNewVersionBinding binding;
        private final TextView contentText;

        public ContentViewHolder(ItemNewVersionBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            TextView contentText = binding.tvContent;
            Intrinsics.checkNotNullExpressionValue(contentText, "binding.tvContent");
            this.contentText = contentText;
        }

        public final TextView getContentText() {
            return this.contentText;
        }
    }

    public interface OnUpdateListener {
        void onUpdate();
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private final DialogNewVersionBinding getBinding() {
        DialogNewVersionBinding b = binding;
        Intrinsics.checkNotNull(b);
        return b;
    }

    /**
     * For each key, a linear search finds the first record whose object value equals it. "Url"
     * maps to the logo image with a placeholder, "Description" to the title, and "Content" to the
     * list rows. A missing record gives a null image source, a null title or an empty list.
     */
    private final void initView(RecyclerView recyclerView) {
        ArrayList<ParamsInfo> arrayList = this.paramsList;
        if (arrayList != null) {
            Iterator<ParamsInfo> iterator = arrayList.iterator();
            ParamsInfo info;
            while (true) {
                if (!iterator.hasNext()) {
                    info = null;
                    break;
                }
                ParamsInfo next = iterator.next();
                // Only the first match counts; a later record with the same key is ignored.
                if (Intrinsics.areEqual(next.getObjectValue(), "Url")) {
                    info = next;
                    break;
                }
            }
            ParamsInfo paramsInfo = info;
            ImageView imageView = getBinding().imvLogo;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imvLogo");
            // With no "Url" record the image source is null; the placeholder drawable is passed
            // along to loadImage either way.
            ViewHelpers.loadImage(imageView, paramsInfo != null ? paramsInfo.getDisplayName() : null, R.drawable.ic_placeholder);
            Iterator<ParamsInfo> iterator2 = arrayList.iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    info = null;
                    break;
                }
                ParamsInfo next2 = iterator2.next();
                if (Intrinsics.areEqual(next2.getObjectValue(), "Description")) {
                    info = next2;
                    break;
                }
            }
            ParamsInfo paramsInfo2 = info;
            getBinding().tvTitle.setText(paramsInfo2 != null ? paramsInfo2.getDisplayName() : null);
            Iterator<ParamsInfo> iterator3 = arrayList.iterator();
            ParamsInfo paramsInfo3 = null;
            while (iterator3.hasNext()) {
                ParamsInfo next3 = iterator3.next();
                if (Intrinsics.areEqual(next3.getObjectValue(), "Content")) {
                    paramsInfo3 = next3;
                    break;
                }
            }
            String displayName;
            List<String> arrayList2;
            if (paramsInfo3 != null && (displayName = paramsInfo3.getDisplayName()) != null) {
                // Splits on every "#" with no limit and keeps empty parts. "Faster start#Bug
                // fixes" gives two rows, and a trailing "#" adds an empty last row.
                arrayList2 = StringsKt.split(displayName, new String[]{"#"}, false, 0);
            } else {
                arrayList2 = new ArrayList<>();
            }
            // Tells RecyclerView that its own size does not depend on the adapter contents.
            // Turning off motion splitting keeps each touch going to one row at a time.
            recyclerView.setHasFixedSize(true);
            recyclerView.setMotionEventSplittingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setAdapter(new ContentAdapter(arrayList2));
        }
        // Runs even when no records were passed, so the force flag alone still hides cancel.
        if (this.forceUpdate) {
            getBinding().btnCancel.setVisibility(View.GONE);
        }
    }

    private static final void handleCancelClick(NewVersionDialog newVersionDialog, View view) {
        Intrinsics.checkNotNullParameter(newVersionDialog, "this$0");
        newVersionDialog.dismiss();
    }

    /**
     * Does not dismiss. Under force update the cancel button is hidden, so only the listener or
     * other code can close the dialog.
     */
    private static final void handleUpdateClick(NewVersionDialog newVersionDialog, View view) {
        Intrinsics.checkNotNullParameter(newVersionDialog, "this$0");
        OnUpdateListener onUpdateListener = newVersionDialog.listener;
        if (onUpdateListener != null) {
            onUpdateListener.onUpdate();
        }
    }

    private final void setEvent() {
        // Click type 0 is cancel and 1 is update, as dispatched by SwitchClickListener.
        getBinding().btnCancel.setOnClickListener(new SwitchClickListener(this, 0));
        getBinding().btnUpdate.setOnClickListener(new SwitchClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Blocks closing by back press or outside touch, leaving the buttons as this dialog's own
        // way out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_new_version, viewGroup, false);
        // As in the row adapter, i is set to each id before its check, so the thrown message names
        // the first view not found. The button panel is only checked for presence.
        int i = R.id.btnCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (textView != null) {
            i = R.id.btnUpdate;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnUpdate);
            if (materialButton != null) {
                i = vn.fenmelio.milatro.R.id.buttonPanel;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, vn.fenmelio.milatro.R.id.buttonPanel)) != null) {
                    i = R.id.imvLogo;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imvLogo);
                    if (imageView != null) {
                        i = R.id.rvContent;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvContent);
                        if (recyclerView != null) {
                            i = R.id.tvTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                            if (textView2 != null) {
                                RelativeLayout root = (RelativeLayout) inflate;
                                this.binding = new DialogNewVersionBinding(root, textView, materialButton, imageView, recyclerView, textView2);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be freed while the fragment lives on; a
        // later getBinding call throws.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Listeners are attached before the arguments are read; that is fine because the handlers
        // only read fields when a click arrives.
        setEvent();
        RecyclerView recyclerView = getBinding().rvContent;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvContent");
        Bundle arguments = getArguments();
        Boolean forceUpdateArg = arguments != null ? Boolean.valueOf(arguments.getBoolean("force_update", false)) : null;
        // Throws when the fragment has no arguments at all. With arguments but no key, the flag
        // defaults to false.
        Intrinsics.checkNotNull(forceUpdateArg);
        this.forceUpdate = forceUpdateArg;
        Bundle arguments2 = getArguments();
        this.paramsList = arguments2 != null ? arguments2.getParcelableArrayList("data") : null;
        // Must follow the two argument reads, since initView relies on forceUpdate and paramsList
        // being set.
        initView(recyclerView);
    }

    /**
     * May be called before or after the dialog is shown, because the handler reads the field on
     * each click.
     */
    public final void setListener(OnUpdateListener onUpdateListener) {
        Intrinsics.checkNotNullParameter(onUpdateListener, "listener");
        this.listener = onUpdateListener;
    }

    /**
     * Static entry points let the click listener reach the private handlers.
     */
    public static void onUpdateClick(NewVersionDialog newVersionDialog, View view) {
        handleUpdateClick(newVersionDialog, view);
    }

    public static void onCancelClick(NewVersionDialog newVersionDialog, View view) {
        handleCancelClick(newVersionDialog, view);
    }
}
