/*
 * Shows a searchable list of medical domains in a dialog and reports the tapped one to a listener.
 * Factory.newInstance packs the domains into the arguments, and onViewCreated then turns them into
 * SelectionItem rows, records which one arrived selected, builds the RecyclerView around a
 * MedicalDomainAdapter and wires the back button. Each edit of the keyword field runs the
 * adapter's filter. Tapping a row dismisses the dialog, then hands the chosen data, the originally
 * selected index and the row position to the DomainSelectionListener. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter2.MedicalDomainAdapter;
import binding.DialogMedicalDomainBinding;
import selection.DomainSelectionListener;
import app.velsaren.listeners.ClickRouter;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalDomain;
import vn.fenmelio.velsaren.model.SelectionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public final class MedicalDomainDialog extends BaseDialogFragment {

    /**
     * Shared factory for building dialogs with their arguments already set; the
     * DefaultConstructorMarker argument is only passed through to the private constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Null outside the view lifecycle; read it through getBinding, which throws while it is null.
     */
    private DialogMedicalDomainBinding binding;
    private DomainSelectionListener listener;
    /**
     * Rows built by loadArguments; initView throws an uninitialized-property exception if this is
     * still null when it runs.
     */
    private ArrayList<SelectionItem> selections;
    /**
     * Index of the last argument item flagged selected, or -1 when none is; for example, flags
     * false, true, true give 2.
     */
    private int selectedIndex = -1;
    private MedicalDomainAdapter adapter;

    public static final class Factory {
        private Factory() {}
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The "item" key must match the key that loadArguments reads, or the dialog opens with an
         * empty list.
         */
        public final MedicalDomainDialog newInstance(ArrayList<MedicalDomain> list) {
            MedicalDomainDialog dialog = new MedicalDomainDialog();
            Bundle args = new Bundle();
            args.putParcelableArrayList("item", list);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView reads the selections that loadArguments fills, and both initView
        // and setEvent need the binding made in onCreateView.
        loadArguments();
        initView();
        setEvent();
    }

    /**
     * Without a listener, tapping a row still dismisses the dialog, but nothing is notified.
     */
    public final void setListener(DomainSelectionListener domainSelectionListener) {
        Intrinsics.checkNotNullParameter(domainSelectionListener, "listener");
        this.listener = domainSelectionListener;
    }

    private final void initView() {
        RecyclerView recyclerView = getBinding().rvDomain;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDomain");
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(false);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ArrayList<SelectionItem> itemsList = selections;
        if (itemsList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lsSelection");
            throw null;
        }
        adapter = new MedicalDomainAdapter(context, itemsList, true); // checkable left to its default (mask 4)
        MedicalDomainAdapter adapter2 = adapter;
        adapter2.setListener(new MedicalDomainAdapter.OnDomainSelectedListener() {
            @Override
            public void onItemSelected(ArrayList<SelectionItem> selected, int position, boolean isOtherDomain) {
                Intrinsics.checkNotNullParameter(selected, "data");
                // The dialog is dismissed before the listener runs; the listener receives the
                // index recorded from the arguments, not the tapped position, which arrives
                // separately.
                dismiss();
                DomainSelectionListener listener = getListener(MedicalDomainDialog.this);
                if (listener != null) {
                    listener.onDomainSelected(selected, getSelectedIndex(MedicalDomainDialog.this), position, isOtherDomain);
                }
            }
        });

        DividerItemDecoration dividerItem = new DividerItemDecoration(requireContext(), 1);
        // The same margin insets the divider on both the left and the right, so the lines stop
        // short of the list edges.
        int margin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        Drawable bulletDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_medical_domain);
        // Throws if the divider drawable cannot be loaded.
        Intrinsics.checkNotNull(bulletDrawable);
        dividerItem.setDrawable(new InsetDrawable(bulletDrawable, margin, 0, margin, 0));
        recyclerView.addItemDecoration(dividerItem, -1);
        recyclerView.setAdapter(adapter2);
        // Every change, including clearing the field, sends the full current text to the adapter's
        // filter; nothing happens while the adapter or its filter is null.
        getBinding().tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MedicalDomainAdapter domainAdapter = getAdapter(MedicalDomainDialog.this);
                if (domainAdapter != null) {
                    Filter filter = domainAdapter.getFilter();
                    if (filter != null) {
                        filter.filter(s);
                    }
                }
            }
        });
        // Focuses the search field so typing can begin at once; the soft-input mode is then set on
        // the dialog window when both exist.
        getBinding().tvKeyword.requestFocus();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }
        }
    }

    private final void loadArguments() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key give null, which leaves the selection list empty.
        ArrayList<MedicalDomain> items = arguments != null ? arguments.getParcelableArrayList("item") : null;
        selections = new ArrayList<>();
        if (items != null) {
            int i = 0;
            for (MedicalDomain item : items) {
                // A later selected item overwrites an earlier one, so only the last selected index
                // is kept.
                if (item.getSelected()) {
                    selectedIndex = i;
                }
                SelectionItem medicalDomainSelection = new SelectionItem(item.getObjectValue(), item.getDisplayName(), item.getSelected());
                ArrayList<SelectionItem> arrayList = selections;
                // The counter advances only after the add, so it always equals the new row's index
                // in selections.
                if (arrayList != null) {
                    arrayList.add(medicalDomainSelection);
                    i++;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lsSelection");
                    throw null;
                }
            }
        }
    }

    private static final void handleBackClick(MedicalDomainDialog dialogHost, View view) {
        Intrinsics.checkNotNullParameter(dialogHost, "this$0");
        dialogHost.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.dialog_medical_domain, container, false);
        // Holds the ID being looked up; when a lookup returns null, control falls out of the
        // nested checks and the exception below names that first missing view.
        int missingIdIdx = R.id.btnBack;
        AppCompatImageButton backBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, missingIdIdx);
        if (backBtn != null) {
            missingIdIdx = R.id.imgSearch;
            ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, missingIdIdx);
            if (imgSearch != null) {
                missingIdIdx = R.id.linearLayout3;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingIdIdx);
                if (linearLayout != null) {
                    missingIdIdx = R.id.rvDomain;
                    RecyclerView rvDomain = (RecyclerView) ViewBindings.findChildViewById(rootView, missingIdIdx);
                    if (rvDomain != null) {
                        missingIdIdx = R.id.searchPanel;
                        RelativeLayout searchPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, missingIdIdx);
                        if (searchPanel != null) {
                            missingIdIdx = R.id.tvKeyword;
                            EditText edtKeyword = (EditText) ViewBindings.findChildViewById(rootView, missingIdIdx);
                            if (edtKeyword != null) {
                                // Only the root, back button, list and keyword field go into the
                                // binding; the other looked-up views merely have to exist.
                                binding = new DialogMedicalDomainBinding((ConstraintLayout) rootView, backBtn, rvDomain, edtKeyword);
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(missingIdIdx);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once they are destroyed; getBinding throws until onCreateView runs
        // again.
        binding = null;
    }

    /**
     * Ignores the view and dismisses the dialog.
     */
    public static void dismissFromBack(MedicalDomainDialog dialogHost, View dummyView) {
        handleBackClick(dialogHost, dummyView);
    }

    private final void setEvent() {
        getBinding().btnBack.setOnClickListener(new ClickRouter(14, this));
    }

    /**
     * Static accessors let the anonymous listeners read the private fields; the adapter is null
     * until initView has run.
     */
    public static final MedicalDomainAdapter getAdapter(MedicalDomainDialog dialogHost) {
        return dialogHost.adapter;
    }

    public static final DomainSelectionListener getListener(MedicalDomainDialog dialogHost) {
        return dialogHost.listener;
    }

    public static final int getSelectedIndex(MedicalDomainDialog dialogHost) {
        return dialogHost.selectedIndex;
    }

    private final DialogMedicalDomainBinding getBinding() {
        DialogMedicalDomainBinding bindingInstance = binding;
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(bindingInstance);
        return bindingInstance;
    }
}
