/*
 * Bottom-sheet dialog that lists packages in a RecyclerView and reports the one the user picks.
 * The factory stores the package list in the arguments under "data_package". onCreateView inflates
 * and binds the layout, then onViewCreated fills the list from those arguments and wires the close
 * button. The detail action on a row opens an IndicationSheet for that item's service id as a
 * child dialog. The parent action passes the service id to the callback set through setCallback
 * and closes the sheet.
 */
package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.welsarel.PackageItem;
import app.welsarel.PackagePriceAdapter;
import app.ui.dialog.BaseDialogFragment;

import databinding.ChangePackageHealthCareBottomSheetBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import unnamed.ClickDispatcher;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class ChangePackageSheet extends BaseDialogFragment {
    /**
     * Shared factory; the marker argument only selects the public constructor, which delegates to
     * the private one.
     */
    public static final ChangePackageSheet.PackageSheetFactory factory = new PackageSheetFactory(null);
    /**
     * Set by setCallback; while it stays null, the parent action only dismisses the sheet.
     */
    private Function1 callback;
    /**
     * Non-null only from onCreateView until onDestroy; read through getBinding, which throws
     * outside that window.
     */
    private ChangePackageHealthCareBottomSheetBinding binding;
    /**
     * Resolved on the first getAdapter call, so submitPackages, setAdapter and
     * setOnItemSelectedListener all act on the same PackagePriceAdapter.
     */
    private final Lazy adapter$delegate;

    public ChangePackageSheet() {
        this.adapter$delegate = LazyKt.lazy(ChangePackageAdapterProvider.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.change_package_health_care_bottom_sheet, container, false);
        // viewId is moved to each id just before that view is looked up, so a failed lookup leaves
        // it naming the missing view. For example, a layout without rcvPackageHealthCare makes the
        // exception below report that id.
        int viewId = R.id.imvClose;
        ImageView imvClose;
        if ((imvClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imvClose)) != null) {
            viewId = R.id.rcvPackageHealthCare;
            RecyclerView rcv;
            if ((rcv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvPackageHealthCare)) != null) {
                viewId = R.id.tvtitle;
                // tvtitle and view21 only have to exist; the binding does not keep them.
                if ((ViewBindings.findChildViewById(view, R.id.tvtitle)) != null) {
                    viewId = R.id.view21;
                    if ((ViewBindings.findChildViewById(view, R.id.view21)) != null) {
                        this.binding = new ChangePackageHealthCareBottomSheetBinding((RelativeLayout)view, imvClose, rcv);
                        RelativeLayout root = this.getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }

        // Reached only when one of the required children was not found.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any getBinding call throws instead of touching a stale view tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupRecycler();
        this.bindCloseButton();
    }

    private final ChangePackageHealthCareBottomSheetBinding getBinding() {
        ChangePackageHealthCareBottomSheetBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * Static shortcut to factory.newInstance.
     */
    public static ChangePackageSheet newInstance(ArrayList<PackageItem> data) {
        return factory.newInstance(data);
    }

    /**
     * The listener receives the service id of the item chosen through the parent action.
     */
    public final void setCallback(Function1<? super Integer, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.callback = listener;
    }

    private final void setupRecycler() {
        RecyclerView recyclerView = this.getBinding().rcvPackageHealthCare;
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(true);
        // fails early when the fragment is not attached
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        Bundle arguments = this.getArguments();
        // The key matches the one PackageSheetFactory writes; a sheet without arguments passes
        // null to submitPackages.
        ArrayList packages = arguments != null ? arguments.getParcelableArrayList("data_package") : null;
        this.getAdapter().submitPackages(packages);
        this.getBinding().rcvPackageHealthCare.setAdapter(this.getAdapter());
        final class ItemClickHandler extends Lambda implements Function2 {
            public final void invoke(ChangePackageSheet.ActionType actionType, PackageItem item) {
                Intrinsics.checkNotNullParameter(actionType, "case");
                Intrinsics.checkNotNullParameter(item, "item");
                switch (actionType) {
                    case DETAIL: {
                        // The child sheet shows with an empty tag, and the item's service id
                        // becomes its "medical_id" argument.
                        IndicationSheet.factory.newInstance(item.getServiceId()).show(ChangePackageSheet.this.getChildFragmentManager(), "");
                        break;
                    }
                    case PARENT: {
                        Function1 listener = ChangePackageSheet.this.callback;
                        if (listener != null) {
                            listener.invoke(item.getServiceId());
                        }

                        // The sheet closes whether or not a callback was set.
                        ChangePackageSheet.this.dismiss();
                        break;
                    }
                    // Not reached with the two current ActionType constants, because a null action
                    // type is rejected above.
                    default:
                        break;
                }
            }

            public ItemClickHandler() {
                super(2);
            }

            /**
             * Generic Function2 entry point that casts both arguments and returns Unit; arguments
             * of other types throw ClassCastException.
             */
            @Override
            public Object invoke(Object first, Object second) {
                this.invoke((ChangePackageSheet.ActionType)first, (PackageItem)second);
                return Unit.INSTANCE;
            }
        }
        this.getAdapter().setOnItemSelectedListener(new ItemClickHandler());
    }

    private static final void dismissSheet(ChangePackageSheet this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Public bridge, so code outside this class can reach the private dismissSheet.
     */
    public static void access$dismissSheet(ChangePackageSheet sheet, View view) {
        dismissSheet(sheet, view);
    }

    private final void bindCloseButton() {
        this.getBinding().imvClose.setOnClickListener(new ClickDispatcher(24, this));
    }

    private final PackagePriceAdapter getAdapter() {
        return (PackagePriceAdapter)this.adapter$delegate.getValue();
    }

    /**
     * Public read access to the private callback field.
     */
    public static final Function1 access$getCallback$p(ChangePackageSheet $this) {
        return $this.callback;
    }

    /**
     * The two row actions the item handler tells apart: PARENT selects the package, DETAIL opens
     * its indications.
     */
    public static enum ActionType {
        PARENT,
        DETAIL;

        private ActionType() {
        }
    }

    public static enum ListStyle {
        FLAT("Flat"),
        ByCLINIC("ByClinic");

        private ListStyle(String label) {
        }
    }

    public static final class PackageSheetFactory {
        /**
         * data must be non-null. It is stored under "data_package", the key setupRecycler reads
         * back.
         */
        public final ChangePackageSheet newInstance(ArrayList<PackageItem> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ChangePackageSheet fragment = new ChangePackageSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data_package", data);
            fragment.setArguments(bundle);
            return fragment;
        }

        private PackageSheetFactory() {
        }

        public PackageSheetFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
