/*
 * Shows one year's exam records for a customer as a list and opens a record's detail screen when a
 * row is tapped. The factory packs the year, record type and customer id into the arguments.
 * onViewCreated reads them, builds the list around a shared data list, then registers observers on
 * a fragment-scoped view model and asks it to load. Results either refill the shared list or
 * switch to an empty-state view. Errors open a dialog whose dismissal reloads with the same
 * arguments.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MedicalRecordAdapter3;
import app.medicalrecord.YearItem;
import app.ui.click.BaseFragment;
import app.ui.dialog.ErrorInfoDialog;
import app.viewmodel.BaseViewModel;
import app.viewmodel.MedicalRecordViewModel2;

import binding.ExamBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;

public final class MedicalRecordExamFragment extends BaseFragment {

  /**
   * Single shared factory; the marker constructor only forwards to the private one.
   */
  public static final Factory factory = new Factory(null);

  private MedicalRecordViewModel2 examViewModel;

  /**
   * Backing list for the rows. setupRecyclerView creates it, onExamsChanged refills it in place
   * and the click listener indexes it, so all three work on the same object.
   */
  private ArrayList<MedicalRecordDetail> data;

  private MedicalRecordAdapter3 adapter;

  /**
   * year, type and customerId come only from the arguments and are passed unchanged to every load
   * request, including retries after an error.
   */
  private YearItem year;

  private MedicalRecordType type;

  private String customerId;

  /**
   * Non-null only while the view exists; getBinding fails once onDestroyView has cleared it.
   */
  private ExamBinding binding;

  public static final class Factory {
    private Factory() {}

    /**
     * The bundle keys written here must match those read in readArguments; a null value is stored
     * as null and later forwarded to the load as null.
     */
    public final MedicalRecordExamFragment newInstance(YearItem item, MedicalRecordType type, String customerId) {
      MedicalRecordExamFragment fragment = new MedicalRecordExamFragment();
      Bundle args = new Bundle();
      args.putParcelable("year", item);
      args.putParcelable("medical_record_type", type);
      args.putString("customer_id", customerId);
      fragment.setArguments(args);
      return fragment;
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View root = inflater.inflate(R.layout.fragment_medical_type_exam, container, false);
    // i holds the ID currently being looked up so that a failed lookup reports that view; for
    // example, a layout that has alertInfoView but no rvExam reports rvExam's resource name.
    int i = R.id.alertInfoView;
    AlertInfoView alertInfoView = (AlertInfoView) ViewBindings.findChildViewById(root, R.id.alertInfoView);
    if (alertInfoView != null) {
      i = R.id.rvExam;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvExam);
      if (recyclerView != null) {
        this.binding = new ExamBinding((ConstraintLayout) root, alertInfoView, recyclerView);
        ConstraintLayout root2 = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
        return root2;
      }
    }
    // Reached only when one of the two required views is missing from the inflated layout.
    String name = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the old view hierarchy be released while the fragment itself may
    // live on.
    this.binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Order matters: the arguments must be read before addObserver issues the load, and initView
    // must create data and adapter before a result reaches onExamsChanged, which otherwise throws
    // on the uninitialized property.
    readArguments();
    initView();
    addObserver();
  }

  private final ExamBinding getBinding() {
    ExamBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  private final void initView() {
    setupRecyclerView();
  }

  private final void setupRecyclerView() {
    ExamBinding examBinding = getBinding();
    this.data = new ArrayList();
    // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
    examBinding.rvExam.setHasFixedSize(true);
    RecyclerView recyclerView = examBinding.rvExam;
    // Turning off splitting keeps a multi-touch gesture from delivering presses to two rows at
    // once.
    recyclerView.setMotionEventSplittingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
    ArrayList arrayList = this.data;
    if (arrayList == null) {
      Intrinsics.throwUninitializedPropertyAccessException("data");
      throw null;
    }
    Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    // The adapter is built from this same list object; onExamsChanged later clears and refills it
    // and then calls notifyDataSetChanged instead of creating a new adapter.
    MedicalRecordAdapter3 medicalRecordAdapter3 = new MedicalRecordAdapter3(arrayList, requireContext);
    this.adapter = medicalRecordAdapter3;
    medicalRecordAdapter3.setCallback(new ExamItemClickListener());
    MedicalRecordAdapter3 medicalRecordAdapter32 = this.adapter;
    if (medicalRecordAdapter32 != null) {
      recyclerView.setAdapter(medicalRecordAdapter32);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }

  /** Opens the detail screen for the clicked exam position. */
  private final class ExamItemClickListener extends Lambda implements Function1, callback.Invokable {

    ExamItemClickListener() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      // Receives the clicked position boxed as a Number, unboxes it and forwards it, then returns
      // Unit to satisfy the function type.
      invoke(((Number) obj).intValue());
      return Unit.INSTANCE;
    }

    public final void invoke(int position) {
      Bundle bundle = new Bundle();
      ArrayList<MedicalRecordDetail> arrayList = MedicalRecordExamFragment.this.data;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
      }
      // position indexes data directly, so it must lie within the current list; the chosen record
      // is passed to the detail destination under the medical_record key.
      bundle.putParcelable("medical_record", arrayList.get(position));
      com.bumptech.glide.c_2.b(MedicalRecordExamFragment.this)
          .navigate(R.id.action_medicalRecordFragment_to_detailMedicalRecordFragment, bundle, null);
    }
  }

  private final void addObserver() {
    ExamBinding examBinding = getBinding();
    // ViewModelProvider(this) scopes the view model to the fragment rather than to its view, so a
    // recreated view reuses the same instance while its observers are registered again against the
    // new view lifecycle.
    MedicalRecordViewModel2 medicalRecordVM = (MedicalRecordViewModel2) new ViewModelProvider(this).get(MedicalRecordViewModel2.class);
    this.examViewModel = medicalRecordVM;
    medicalRecordVM.getLoading().observe(getViewLifecycleOwner(), isLoading -> handleLoading(isLoading));
    BaseViewModel baseViewModel = this.examViewModel;
    if (baseViewModel != null) {
      baseViewModel.getError().observe(getViewLifecycleOwner(), error -> handleError(this, error));
      BaseViewModel baseViewModel2 = this.examViewModel;
      if (baseViewModel2 != null) {
        baseViewModel2.getResult().observe(getViewLifecycleOwner(), list -> onExamsChanged(examBinding, this, (List) list));
        MedicalRecordViewModel2 medicalRecordViewModel2 = this.examViewModel;
        if (medicalRecordViewModel2 != null) {
          // Each onViewCreated issues a fresh load with the stored arguments, and only after all
          // three observers are in place.
          medicalRecordViewModel2.loadMedicalRecordDetail(this.year, this.type, this.customerId);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("examVM");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("examVM");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("examVM");
      throw null;
    }
  }

  /**
   * Static, so it receives the binding and the fragment explicitly. A non-empty list hides the
   * alert, shows the list, replaces data's contents and refreshes the adapter. An empty list only
   * swaps visibility and leaves data untouched, so earlier rows stay hidden behind the alert.
   */
  public static final void onExamsChanged(ExamBinding examBinding, MedicalRecordExamFragment fragment, List list) {
    Intrinsics.checkNotNullParameter(examBinding, "$this_with");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullExpressionValue(list, "it");
    Collection collection = list;
    boolean hasItems = !collection.isEmpty();
    View recyclerView = examBinding.rvExam;
    View alertInfoView = examBinding.alertInfoView;
    if (hasItems) {
      // INVISIBLE rather than GONE keeps each view's space in the layout while it is hidden.
      alertInfoView.setVisibility(View.INVISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
      ArrayList<MedicalRecordDetail> data = fragment.data;
      if (data == null) {
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
      }
      data.clear();
      ArrayList<MedicalRecordDetail> data2 = fragment.data;
      if (data2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
      }
      data2.addAll(collection);
      MedicalRecordAdapter3 adapter = fragment.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      adapter.notifyDataSetChanged();
    } else {
      alertInfoView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.INVISIBLE);
    }
  }

  private final void showErrorDialog2(Throwable exception) {
    // The dialog is built for the given throwable; its dismissal callback is what retries the
    // load.
    ErrorInfoDialog errorDialog = ErrorInfoDialog.Factory.createForError(ErrorInfoDialog.factory, exception, false, 2, null);
    errorDialog.setCallback(new ErrorInfoDialog.Callback() {
      @Override
      public void onDismissed() {
        MedicalRecordViewModel2 viewModel = MedicalRecordExamFragment.this.examViewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("examVM");
          throw null;
        }
        // The retry uses the same year, type and customer id as the first request.
        viewModel.loadMedicalRecordDetail(MedicalRecordExamFragment.this.year, MedicalRecordExamFragment.this.type, MedicalRecordExamFragment.this.customerId);
      }
    });
    // Using the child fragment manager ties the dialog to this fragment rather than to the host
    // activity.
    errorDialog.show(getChildFragmentManager(), null);
  }

  private static final void handleLoading(Boolean isLoading) {
  }

  /** Entry point of ActivityLiveDataObserver (5). */
  public static void onLoadingChanged(Boolean isLoading) {
    handleLoading(isLoading);
  }

  /**
   * Static bridge used by the error observer; a null throwable fails the check before any dialog
   * is created.
   */
  public static final void handleError(MedicalRecordExamFragment fragment, Throwable it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    fragment.showErrorDialog2(it);
  }

  private final void readArguments() {
    Bundle arguments = getArguments();
    // Each value is null when there are no arguments or the key is absent, and it is then passed
    // as null to loadMedicalRecordDetail.
    this.year = arguments != null ? (YearItem) arguments.getParcelable("year") : null;
    Bundle arguments2 = getArguments();
    this.type = arguments2 != null ? (MedicalRecordType) arguments2.getParcelable("medical_record_type") : null;
    Bundle arguments3 = getArguments();
    this.customerId = arguments3 != null ? arguments3.getString("customer_id") : null;
  }
}
