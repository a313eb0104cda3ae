/*
 * Bottom-sheet dialog that lists the guide steps for ordering medicine. The view model is fetched
 * lazily from a ViewModelProvider scoped to this fragment. onCreate asks it to fetch the steps
 * once per fragment instance, not once per view. onCreateView builds the binding by hand and
 * attaches the adapter. onViewCreated wires the drop-down icon and observes the steps with
 * StepsObserver, which shows a toast for error states and loads the adapter on success. The
 * binding is cleared in onDestroyView.
 */
package app.pharmacy.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import binding.BottomsheetNewTutorialBookMedicineBinding;

import app.cancel.dialog.MultiClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.ui.dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.pharmacy.adapter.UserGuideAdapter;

import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.LoadingResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;

import app.attrs.ToastUtils;

import java.util.List;
import java.util.Objects;

import vn.fenmelio.velsaren.ai.R;

public final class TutorialBookMedicineSheet extends BaseDialogFragment {

    /**
     * Built on the first getViewModel call, which first happens in onCreate, so no provider lookup
     * happens at construction.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(
            new ViewModelInitializer()
    );

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private BottomsheetNewTutorialBookMedicineBinding binding;

    /**
     * Outlives each view, so the same adapter and its loaded steps are reattached whenever the
     * view is recreated.
     */
    private final UserGuideAdapter adapter = new UserGuideAdapter();

    private final OrderMedicineUserGuideViewModel getViewModel() {
        return (OrderMedicineUserGuideViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().fetchSteps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_new_tutorial_book_medicine, container, false);
        // i tracks the id being looked up, so the exception names the first missing view; if
        // rclUserGuide is absent, i holds R.id.rclUserGuide when the throw is reached.
        int i = R.id.imvDropDown;
        ImageView imvDropDown = (ImageView) ViewBindings.findChildViewById(
                view,
                R.id.imvDropDown
        );
        if (imvDropDown != null) {
            i = R.id.rclUserGuide;
            RecyclerView rclUserGuide = (RecyclerView) ViewBindings.findChildViewById(
                    view,
                    R.id.rclUserGuide
            );
            if (rclUserGuide != null) {
                i = R.id.textView52;
                TextView textView52 = (TextView) ViewBindings.findChildViewById(
                        view,
                        R.id.textView52
                );
                if (textView52 != null) {
                    i = R.id.view19;
                    View view19 = ViewBindings.findChildViewById(
                            view,
                            R.id.view19
                    );
                    // textView52 and view19 must be present for the binding to be built, though
                    // neither is stored in it.
                    if (view19 != null) {
                        this.binding = new BottomsheetNewTutorialBookMedicineBinding(
                                (ConstraintLayout) view,
                                imvDropDown,
                                rclUserGuide
                        );
                        // The adapter is attached here, before onViewCreated starts observing, so
                        // a success result always has a list to fill.
                        getBinding().rclUserGuide.setAdapter(adapter);
                        ConstraintLayout root = getBinding().rootView;
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private BottomsheetNewTutorialBookMedicineBinding getBinding() {
        BottomsheetNewTutorialBookMedicineBinding binding = this.binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    private final void dismissSheet(View v) {
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view registers a fresh FunctionObserver while the old one stops receiving updates.
        getBinding().imvDropDown.setOnClickListener(new MultiClickListener(29, this));
        getViewModel().getSteps().observe(
                getViewLifecycleOwner(),
                new FunctionObserver(new StepsObserver())
        );
    }

    // Called by the shared click listener when the drop-down icon is tapped.
    public static void handleDropDownClick(TutorialBookMedicineSheet sheet, View view) {
        sheet.dismissSheet(view);
    }

    class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final OrderMedicineUserGuideViewModel invoke() {
            // Scoping the provider to this fragment keeps the view model, and steps already
            // fetched, across configuration changes of this sheet.
            return (OrderMedicineUserGuideViewModel) new ViewModelProvider(TutorialBookMedicineSheet.this).get(
                    OrderMedicineUserGuideViewModel.class
            );
        }
    }

    class StepsObserver extends Lambda implements Function1 {
        StepsObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PaymentState) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PaymentState it) {
            if (it instanceof ErrorResult) {
                // getActivity is null once the fragment is detached, in which case the toast is
                // skipped.
                FragmentActivity activity = TutorialBookMedicineSheet.this.getActivity();
                if (activity != null) {
                    ToastUtils.showToast(
 activity, ((ErrorResult) it).message, 0, 6
);
                }
            } else if (!Objects.equals(
 it, LoadingResult.INSTANCE
)) {
                // Loading states fall through every branch and change nothing; network errors and
                // empty results both show the same service error text.
                if (Objects.equals(
 it, NetworkErrorResult.INSTANCE
)) {
                    FragmentActivity activity = TutorialBookMedicineSheet.this.getActivity();
                    if (activity != null) {
                        ToastUtils.showToast(
 activity, TutorialBookMedicineSheet.this.getString(
 R.string.err_service_error
), 0, 6
);
                    }
                } else if (Objects.equals(
 it, EmptyResult.INSTANCE
)) {
                    FragmentActivity activity = TutorialBookMedicineSheet.this.getActivity();
                    if (activity != null) {
                        ToastUtils.showToast(
 activity, TutorialBookMedicineSheet.this.getString(
 R.string.err_service_error
), 0, 6
);
                    }
                } else if (it instanceof SuccessResult) {
                    // The success payload is cast to a List and replaces the adapter contents; any
                    // state not matched above is ignored.
                    adapter.load((List) ((SuccessResult) it).getData());
                }
            }
        }
    }
}
