/*
 * Bottom-sheet dialog that loads and shows the suggestion groups for one medical id. The factory
 * puts the id in the arguments under "medical_id", and onCreateView binds the layout.
 * onViewCreated sets the title, starts observing the view model's indications LiveData, then asks
 * the view model to load that id. Each emitted state goes to StateHandler: empty and network-error
 * states show a toast, error states are logged, and success renders the groups in rvAssign with a
 * new SuggestionAdapter.
 */
package app.sheets;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.ToastUtils;
import app.log.tags.LogTagHolder;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import app.suggestion2.SuggestionAdapter;
import app.ui.dialog.BaseDialogFragment;

import databinding.DetailIndicationBottomSheetBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import unnamed.ClickDispatcher;

import indication.IndicationViewModel;

import logging.StatsCallback;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Indications;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup;

public final class IndicationSheet extends BaseDialogFragment {
    /**
     * Shared factory; the marker argument only selects the public constructor, which delegates to
     * the private one.
     */
    public static final IndicationSheet.IndicationSheetFactory factory = new IndicationSheet.IndicationSheetFactory(null);

    /**
     * Same result as factory.newInstance. ChangePackageSheet calls the factory directly, passing a
     * package's service id as the medical id.
     */
    public static IndicationSheet getInstance(int medicalId) {
        return factory.newInstance(medicalId);
    }
    private DetailIndicationBottomSheetBinding binding;
    /**
     * Null until the first non-empty success; each later success replaces it with a new adapter.
     */
    private SuggestionAdapter suggestionAdapter;
    /**
     * Created on the first getViewModel call, which happens in setupObservers.
     * ViewModelProvider(this) scopes the view model to this fragment as its ViewModelStoreOwner.
     */
    private final Lazy viewModel$delegate;

    public IndicationSheet() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final IndicationViewModel invoke() {
                return (IndicationViewModel) new ViewModelProvider(IndicationSheet.this).get(IndicationViewModel.class);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.detail_indication_bottom_sheet, container, false);
        // viewId is moved to each id just before its lookup, so the exception below names the
        // first required view the layout lacks.
        int viewId = R.id.imvClose;
        ImageView imvClose;
        if ((imvClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imvClose)) != null) {
            RelativeLayout rootLayout = (RelativeLayout)view;
            viewId = R.id.rlIndications;
            // rlIndications, rvAssignv2, tvIndications, tvNameTestPackage and view21 only have to
            // exist; the binding does not keep them.
            if ((ViewBindings.findChildViewById(view, R.id.rlIndications)) != null) {
                viewId = R.id.rlTestPackage;
                RelativeLayout rlTestPackage;
                if ((rlTestPackage = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTestPackage)) != null) {
                    viewId = R.id.rvAssign;
                    RecyclerView rvAssign;
                    if ((rvAssign = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAssign)) != null) {
                        viewId = R.id.rvAssignv2;
                        if ((ViewBindings.findChildViewById(view, R.id.rvAssignv2)) != null) {
                            viewId = R.id.tvIndications;
                            if ((ViewBindings.findChildViewById(view, R.id.tvIndications)) != null) {
                                viewId = R.id.tvNameTestPackage;
                                if ((ViewBindings.findChildViewById(view, R.id.tvNameTestPackage)) != null) {
                                    viewId = R.id.tvtitle;
                                    TextView tvTitle;
                                    if ((tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvtitle)) != null) {
                                        viewId = R.id.view21;
                                        if ((ViewBindings.findChildViewById(view, R.id.view21)) != null) {
                                            this.binding = new DetailIndicationBottomSheetBinding(rootLayout, imvClose, rootLayout, rlTestPackage, rvAssign, tvTitle);
                                            RelativeLayout root = this.getBinding().root;
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getBinding throws, so a state delivered after destruction cannot write to
        // the old views through it.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupObservers both subscribes and starts the load. It runs here because the handler and
        // the title write need the binding from onCreateView.
        this.setupObservers();
        this.bindCloseButton();
    }

    private final IndicationViewModel getViewModel() {
        return (IndicationViewModel)this.viewModel$delegate.getValue();
    }

    private final DetailIndicationBottomSheetBinding getBinding() {
        DetailIndicationBottomSheetBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final void setupObservers() {
        // The title is set before any data arrives, so it shows even when the load ends in a
        // toast.
        this.getBinding().tvtitle.setText(this.getString(R.string.more_detail));
        LiveData state = this.getViewModel().getIndications();
        final class StateHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((PaymentState) value);
                return Unit.INSTANCE;
            }

            public final void invoke(PaymentState result) {
                // EmptyResult and NetworkErrorResult are singletons and are matched by equality.
                // ErrorResult and SuccessResult carry data and are matched by type. Any other
                // state does nothing.
                if (Intrinsics.areEqual(result, EmptyResult.INSTANCE)) {
                    Context context = IndicationSheet.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ToastUtils.showToast(context, IndicationSheet.this.getString(R.string.no_data), 0, 6);
                } else if (Intrinsics.areEqual(result, NetworkErrorResult.INSTANCE)) {
                    Context context = IndicationSheet.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ToastUtils.showToast(context, IndicationSheet.this.getString(R.string.no_network_connection), 0, 6);
                } else if (result instanceof ErrorResult) {
                    StatsCallback logger = LogTagHolder.setTag("GenericError");
                    String message = ((ErrorResult) result).message;
                    Object[] args = new Object[0];
                    logger.getClass();
                    StatsCallback.log(args);
                } else if (result instanceof SuccessResult) {
                    IndicationSheet.access$showSuggestions(IndicationSheet.this, ((Indications) ((SuccessResult) result).value).getMcTypes());
                }
            }

            public StateHandler() {
                super(1);
            }
        }
        StateHandler handler = new StateHandler();
        // The fragment itself is the lifecycle owner, so LiveData delivers states only while the
        // fragment is at least started. The observer is added before loadIndications is called.
        state.observe(this, new FunctionObserver(handler));
        IndicationViewModel viewModel = this.getViewModel();
        BaseBundle arguments = this.getArguments();
        // getInt returns -1 when "medical_id" is absent, and -1 is also used when there are no
        // arguments at all. Sheets made by the factory always carry the key.
        viewModel.loadIndications(arguments != null ? arguments.getInt("medical_id", -1) : -1);
    }

    private final void showSuggestions(List<SuggestionGroup> groups) {
        this.renderSuggestions(groups);
    }

     private final void renderSuggestions(List<SuggestionGroup> groups) {
        // An empty list changes nothing: no adapter is set, and rlTestPackage and the root keep
        // their current visibility.
        if (groups.isEmpty() ^ true) {
            Iterator<SuggestionGroup> iterator = groups.iterator();

            while(iterator.hasNext()) {
                SuggestionGroup group = iterator.next();
                // Every group is marked expanded before the adapter receives the list.
                group.setCollapse(false);
            }

            this.getBinding().rlTestPackage.setVisibility(RecyclerView.VISIBLE);
            RecyclerView recyclerView = this.getBinding().rvAssign;
            recyclerView.setHasFixedSize(true);
            recyclerView.setMotionEventSplittingEnabled(false);
            // fails early when the fragment is not attached
            this.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Clicks go to SuggestionClickListener, whose handler does nothing with them.
            SuggestionClickListener listener = new SuggestionClickListener();
            // Built from the same list whose groups were just expanded; it replaces any adapter
            // from an earlier success.
            this.suggestionAdapter = new SuggestionAdapter(groups, context, listener);
            this.getBinding().rvAssign.setAdapter(this.suggestionAdapter);
            this.getBinding().rootLayout.setVisibility(RelativeLayout.VISIBLE);
        }

    }

    private static final void dismissSheet(IndicationSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private final void bindCloseButton() {
        this.getBinding().imvClose.setOnClickListener(new ClickDispatcher(25, this));
    }

    /**
     * Public bridge to the private showSuggestions, used by StateHandler on success.
     */
    public static final void access$showSuggestions(IndicationSheet $this, List suggestions) {
        $this.showSuggestions(suggestions);
    }

    /**
     * Public bridge, so code outside this class can reach the private dismissSheet.
     */
    public static void access$dismissSheet(IndicationSheet this$0, View it) {
        dismissSheet(this$0, it);
    }

    public static final class IndicationSheetFactory {
        /**
         * medicalId is not checked. It is stored under "medical_id", which setupObservers reads
         * back with -1 as the fallback.
         */
        public final IndicationSheet newInstance(int medicalId) {
            IndicationSheet fragment = new IndicationSheet();
            Bundle bundle = new Bundle();
            bundle.putInt("medical_id", medicalId);
            fragment.setArguments(bundle);
            return fragment;
        }

        private IndicationSheetFactory() {
        }

        public IndicationSheetFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
