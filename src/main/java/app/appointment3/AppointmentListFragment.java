/*
 * Shows the user's appointment history as a list and opens the screen or sheet that matches the
 * service type of a tapped entry. onViewCreated calls addObserver, which asks the OrderViewModel
 * to load data and then observes three of its LiveData streams. List results fill the adapter and
 * switch between the list and the no-data container, while the order and error streams open a
 * prescription screen or show a toast. The adapter and view model outlive the view, but the
 * binding exists only between onCreateView and onDestroyView. Some cancel and sample-taking sheets
 * trigger a reload through loadData.
 */
package app.appointment3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.viewmodel.AppointmentDetailFragment;
import app.market.appointment.AppointmentSheetFragment;
import app.result.EmptyResult;
import app.result.LoadingResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import app.ui.click.BaseFragment;
import app.ui.dialog.ConfirmCancelAppointmentDialog;
import app.vaccine.ui.DateTimeStepFragment;
import app.melrevex.AppointmentListAdapter;
import app.attrs.ToastUtils;
import app.viewmodel.OrderViewModel;

import binding.AppointmentListBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryDetailSheet;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.AppointmentListV2Response;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.AppointmentV2;
import vn.fenmelio.velsaren.view.home.AppointmentV2Fragment;
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity;

public final class AppointmentListFragment extends BaseFragment {
   private AppointmentListBinding binding;
   /**
    * Created on the first getValue and scoped to this fragment through ViewModelProvider, so
    * getViewModel and ReloadCallback (through viewModelOf) reach the same instance, which survives
    * view recreation.
    */
   private final Lazy viewModel$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final OrderViewModel invoke() {
         return (OrderViewModel)(new ViewModelProvider(AppointmentListFragment.this)).get(OrderViewModel.class);
      }
   });
   /**
    * Built once in the constructor and kept across views; setupRecyclerView attaches it to each
    * new RecyclerView, so loaded items stay in it after onDestroyView.
    */
   private AppointmentListAdapter adapter;
   public static final AppointmentListFragment.Companion Companion = new AppointmentListFragment.Companion((DefaultConstructorMarker)null);

   public AppointmentListFragment() {
      super();
      this.adapter = new AppointmentListAdapter();
   }

   private final OrderViewModel getViewModel() {
      return (OrderViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Gives ReloadCallback, which lives in its own class, access to the view model, since
    * getViewModel is private.
    */
   public static final OrderViewModel viewModelOf(AppointmentListFragment fragment) {
      return fragment.getViewModel();
   }

   /**
    * Data is requested before the observers are registered. All three observers use the view
    * lifecycle owner, so they are removed at onDestroyView and added again, with a fresh loadData,
    * each time the view is recreated.
    */
   private final void addObserver() {
      this.getViewModel().loadData();
      this.getViewModel().itemSelectionView.observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            this.invoke((PaymentState)value);
            return Unit.INSTANCE;
         }

         public final void invoke(PaymentState result) {
            // Network errors and EmptyResult only show a toast and leave the list and no-data
            // visibility unchanged. LoadingResult is ignored, and any other state that is not a
            // SuccessResult has no effect.
            if (Intrinsics.areEqual(result, NetworkErrorResult.INSTANCE)) {
               FragmentActivity activity = AppointmentListFragment.this.getActivity();
               if (activity != null) {
                  String message = AppointmentListFragment.this.getString(R.string.tv_loi_mang);
                  ToastUtils.showToast(activity, message, 0, 6);
               }
            } else if (!Intrinsics.areEqual(result, LoadingResult.INSTANCE)) {
               if (Intrinsics.areEqual(result, EmptyResult.INSTANCE)) {
                  FragmentActivity activity = AppointmentListFragment.this.getActivity();
                  if (activity != null) {
                     ToastUtils.showToast(activity, AppointmentListFragment.this.getString(R.string.no_data), 0, 6);
                  }
               } else if (result instanceof SuccessResult) {
                  // The success payload must be an AppointmentListV2Response or the cast throws
                  // ClassCastException. For example, three items go into the adapter and set the
                  // tab count LiveData to 3, while an empty list shows the no-data container and
                  // sets the count to 0.
                  ArrayList data = ((AppointmentListV2Response)((SuccessResult)result).data).getItems();
                  // The non-empty path sets rcvAppointment back to visible, since an earlier empty
                  // result may have hidden it.
                  if (!data.isEmpty()) {
                     AppointmentListFragment.this.adapter.load(data);
                     AppointmentV2Fragment.Companion.getTabLiveData().setValue(data.size());
                     AppointmentListFragment.this.getBinding().containerNoData.setVisibility(View.GONE);
                     AppointmentListFragment.this.getBinding().rcvAppointment.setVisibility(View.VISIBLE);
                  } else {
                     AppointmentListFragment.this.getBinding().containerNoData.setVisibility(View.VISIBLE);
                     AppointmentListFragment.this.getBinding().rcvAppointment.setVisibility(View.GONE);
                     AppointmentV2Fragment.Companion.getTabLiveData().setValue(0);
                  }
               }
            }

         }
      }));
      // Each OrderRequest delivered here opens the prescription detail activity. It is the only
      // place in this class that starts that activity, so the PharmacyDelivery click opens nothing
      // itself and only calls loadOrder.
      this.getViewModel().orderStatus.observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
         public final void openPrescription(OrderRequest data) {
            DetailPrescriptionActivity.Companion companion = DetailPrescriptionActivity.Companion;
            Context context = AppointmentListFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            companion.start$default(companion, context, data, false, 4, (Object)null);
         }

         @Override
         public Object invoke(Object value) {
            this.openPrescription((OrderRequest)value);
            return Unit.INSTANCE;
         }
      }));
      // Shows the throwable's message, which may be null, as a toast; nothing happens if the
      // fragment is no longer attached to an activity.
      this.getViewModel().getError().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            this.invoke((Throwable)value);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable it) {
            FragmentActivity activity = AppointmentListFragment.this.getActivity();
            if (activity != null) {
               ToastUtils.showToast(activity, it.getMessage(), 0, 6);
            }

         }
      }));
   }

   /**
    * Valid only between onCreateView and onDestroyView; outside that window binding is null and
    * checkNotNull throws, so any callback that touches views must run while the view exists.
    */
   private final AppointmentListBinding getBinding() {
      AppointmentListBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflates with the fragment's own getLayoutInflater rather than the inflater argument,
      // which is only checked for null.
      LayoutInflater layoutInflater = this.getLayoutInflater();
      // The binding must be stored before setupRecyclerView runs, because getBinding on the next
      // line requires it.
      this.binding = AppointmentListBinding.inflate(layoutInflater, container);
      RecyclerView recyclerView = this.getBinding().rcvAppointment;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvAppointment");
      this.setupRecyclerView(recyclerView);
      AppointmentListBinding current = this.binding;
      return current != null ? current.rootView : null;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the reference to the destroyed views so getBinding fails at once instead of
      // returning stale ones; the adapter and view model are kept.
      this.binding = null;
   }

   private final void setupRecyclerView(RecyclerView recyclerView) {
      Context context = this.requireContext();
      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setHasFixedSize(false);
      recyclerView.setAdapter(this.adapter);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Observers are registered, and loading starts, before the click listener is set; each new
      // view sets a new listener on the long-lived adapter.
      this.addObserver();
      this.adapter.setListener(new AppointmentListAdapter.OnAppointmentClickListener() {
         @Override
         public void onAppointmentClick(AppointmentV2 item) {
            Intrinsics.checkNotNullParameter(item, "item");
            AppointmentListFragment.this.handleAppointmentClick(item);
         }
      });
   }

   // Opens the screen that matches the appointment's service type.
   private final void handleAppointmentClick(AppointmentV2 appointment) {
      // A null service type makes this string switch throw NullPointerException; unknown types
      // reach default and do nothing.
      switch (appointment.getServiceType()) {
         case "PharmacyDelivery":
            this.getViewModel().loadOrder(appointment.getOrderId());
            break;
         case "OrderRequestRetail": {
            RetailOrderDetailActivity.Companion companion = RetailOrderDetailActivity.Companion;
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            companion.start(activity, appointment.getOrderId());
            break;
         }
         case "MKServiceInv": {
            String appointmentCode = appointment.getAppointmentCode();
            String serviceTypeDisplay = appointment.getServiceTypeDisplay();
            AppointmentSheetFragment sheet = AppointmentSheetFragment.factory.newInstance(appointmentCode, serviceTypeDisplay);
            // A cancel from this sheet is confirmed with NoOpCallback, so unlike the Appointment
            // case the list is not reloaded afterwards; rating submission is ignored.
            sheet.setSelectionListener(new app.ui.dialog.AppointmentDetailFragment.OnAppointmentActionListener() {
               @Override
               public void onCancelAppointment(Appointment appointment) {
                  ConfirmCancelAppointmentDialog dialog = ConfirmCancelAppointmentDialog.factory.newInstance(appointment);
                  dialog.setListener(new NoOpCallback());
                  dialog.show(AppointmentListFragment.this.getChildFragmentManager(), (String)null);
               }

               @Override
               public void onRatingSubmitted() {
               }
            });
            sheet.show(this.getChildFragmentManager(), (String)null);
            break;
         }
         case "Appointment":
            this.showAppointmentDetail(appointment);
            break;
         case "SampleTaking": {
            ItemHistoryDetailSheet.Companion companion = ItemHistoryDetailSheet.Companion;
            long orderId = appointment.getOrderId();
            ItemHistoryDetailSheet sheet = companion.newInstance(orderId);
            sheet.show(this.getChildFragmentManager(), (String)null);
            // The sheet is shown first and the listener is attached right after; a success result
            // reloads the list through loadData, while dismissal does nothing.
            sheet.setListener(new ItemHistoryDetailSheet.Listener() {
               @Override
               public void onSuccess() {
                  AppointmentListFragment.this.getViewModel().loadData();
               }

               @Override
               public void onDismiss() {
               }
            });
            break;
         }
         case "Vaccination": {
            // Keeps only characters 0 to 9 of the start time. A string shorter than ten characters
            // makes substring throw StringIndexOutOfBoundsException, and a null one throws
            // NullPointerException.
            String startDate = appointment.getAppStartTime().substring(0, 10);
            Intrinsics.checkNotNullExpressionValue(startDate, "this as java.lang.String…ing(startIndex, endIndex)");
            int customerId = appointment.getAppCustomerId();
            DateTimeStepFragment dialog = DateTimeStepFragment.factory.newInstance(startDate, customerId);
            // The finish callback does nothing, so completing this dialog does not refresh the
            // list.
            dialog.setOnFinishListener(new VaccinationDialogCallback());
            dialog.show(this.getChildFragmentManager(), (String)null);
            break;
         }
         default:
            break;
      }

   }

   /**
    * Opens the detail sheet by appointment code. A cancel request from the sheet shows the confirm
    * dialog with ReloadCallback, so a confirmed cancellation reloads the list; rating and
    * dialog-open events are ignored.
    */
   private final void showAppointmentDetail(AppointmentV2 appointment) {
      AppointmentDetailFragment detail = AppointmentDetailFragment.Companion.newInstance$default(AppointmentDetailFragment.Companion, appointment.getAppointmentCode(), false, 2, (Object)null);
      detail.setListener(new AppointmentDetailFragment.Listener() {
         @Override
         public void onAppointmentCancelled(Appointment appointment) {
            ConfirmCancelAppointmentDialog dialog = ConfirmCancelAppointmentDialog.factory.newInstance(appointment);
            dialog.setListener(new ReloadCallback(AppointmentListFragment.this));
            dialog.show(AppointmentListFragment.this.getChildFragmentManager(), (String)null);
         }

         @Override
         public void onRatingSubmitted() {
         }

         @Override
         public void onDialogOpened() {
         }
      });
      detail.show(this.getChildFragmentManager(), (String)null);
   }

   /**
    * Reached through the static Companion field. create returns a new fragment with an empty
    * argument Bundle, and the constructor that takes a DefaultConstructorMarker ignores it and
    * calls the private one.
    */
   public static final class Companion {
      public final AppointmentListFragment create() {
         Bundle args = new Bundle();
         AppointmentListFragment fragment = new AppointmentListFragment();
         fragment.setArguments(args);
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
