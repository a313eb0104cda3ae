/*
 * List screen of services that shares one LocationViewModel with its parent fragment. onCreate
 * builds the adapter with a ServiceItemListener and wires three LiveData streams. The service list
 * fills the adapter, and the loading flag feeds the adapter's filter call. A non-null
 * cleared-service value navigates to the detail destination and then clears the selection.
 * onCreateView only attaches the adapter built earlier, so it relies on onCreate having run.
 * Static accessors expose both fields to the listener classes, and the tracking methods report the
 * screen and the selected service.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import app.divider.LocationViewModel;
import app.divider.ServiceAdapter;

import app.enums.AppScreen;

import app.event.ValueBundle;

import app.ui.click.BaseFragment;

import spacing.SpacingDecoration;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Service;

public final class ServiceListFragment extends BaseFragment {
   /**
    * Set in onCreate. Every reader throws an uninitialized-property exception if it is still null.
    */
   private ServiceAdapter adapter;
   /**
    * Taken from the parent fragment's ViewModelProvider, so any other code using the parent as
    * owner gets this same instance.
    */
   private LocationViewModel viewModel;

   @Override
   public ValueBundle additionTrackingData() {
      // Returns null when nothing is selected. Otherwise it returns tracking data of the label
      // "Service", the id and the name: a selected service with id 7 gives ValueBundle("Service",
      // 7, name).
      final LocationViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      } else {
         final Service service = currentViewModel.getSelectedService();
         ValueBundle trackingData;
         if (service != null) {
            trackingData = new ValueBundle("Service", Integer.valueOf(service.getId()), service.getName());
         } else {
            trackingData = null;
         }

         return trackingData;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The adapter must exist before the observers below are registered, because each of them
      // pushes into it.
      ServiceAdapter serviceAdapter = new ServiceAdapter(new ServiceItemListener(this));
      this.adapter = serviceAdapter;
      Fragment parentFragment = this.requireParentFragment();
      Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
      // Scoping to the parent rather than to this fragment keeps the view model tied to the
      // parent's lifetime, not this list's.
      LocationViewModel sharedViewModel = (LocationViewModel)(new ViewModelProvider(parentFragment)).get(LocationViewModel.class);
      this.viewModel = sharedViewModel;
      final LiveData servicesData = sharedViewModel.getServices();

      class ServicesObserver extends Lambda implements Function1 {
         ServicesObserver() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            this.update((List)value);
            return Unit.INSTANCE;
         }

         /**
          * A null list fails the not-null check and throws before it reaches the adapter.
          */
         public final void update(List services) {
            ServiceAdapter currentAdapter = ServiceListFragment.this.adapter;
            if (currentAdapter != null) {
               Intrinsics.checkNotNullExpressionValue(services, "it");
               currentAdapter.setServices(services);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
               throw null;
            }
         }
      }

      ServicesObserver servicesObserver = new ServicesObserver();
      // This fragment is the lifecycle owner, so updates are delivered only while it is at least
      // started, and observation ends when it is destroyed.
      servicesData.observe(this, new FunctionObserver(servicesObserver));
      final LocationViewModel loadingViewModel = this.viewModel;
      if (loadingViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      } else {
         final LiveData loadingData = loadingViewModel.getLoading();

         class LoadingObserver extends Lambda implements Function1 {
            LoadingObserver() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               this.invoke((Boolean)value);
               return Unit.INSTANCE;
            }

            /**
             * Forwards the loading flag to the adapter's filter call; a null flag fails the
             * not-null check first.
             */
            public final void invoke(Boolean loading) {
               ServiceAdapter currentAdapter = ServiceListFragment.this.adapter;
               if (currentAdapter != null) {
                  Intrinsics.checkNotNullExpressionValue(loading, "it");
                  ServiceAdapter.filterPopularDefault(currentAdapter, loading, false, 2, null);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                  throw null;
               }
            }
         }

         LoadingObserver loadingObserver = new LoadingObserver();
         // Each stream gets its own adapter instance, so the three observers stay distinct even
         // though they share one adapter class.
         loadingData.observe(this, new FunctionObserver(loadingObserver));
         LocationViewModel navigationViewModel = this.viewModel;
         if (navigationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         } else {
            final LiveData clearedServiceData = navigationViewModel.getClearedService();

            class ClearedServiceObserver extends Lambda implements Function1 {
               ClearedServiceObserver() {
                  super(1);
               }

               @Override
               public Object invoke(Object value) {
                  this.navigate((Service)value);
                  return Unit.INSTANCE;
               }

               /**
                * A null value does nothing. For a service, navigation happens first and
                * clearSelection is called after it, on the same view model.
                */
               public final void navigate(Service service) {
                  if (service != null) {
                     // The direction carries the service as its argument to the detail
                     // destination.
                     ServiceListDirections.ActionServiceList2detail action = ServiceListDirections.actionServiceList2detail(service);
                     Intrinsics.checkNotNullExpressionValue(action, "actionServiceList2detail(it)");
                     c_2.b(ServiceListFragment.this).navigate(action);
                     LocationViewModel currentViewModel = ServiceListFragment.this.viewModel;
                     if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                     }

                     currentViewModel.clearSelection();
                  }

               }
            }

            ClearedServiceObserver clearedServiceObserver = new ClearedServiceObserver();
            clearedServiceData.observe(this, new FunctionObserver(clearedServiceObserver));
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment system adds the returned view to the container
      // itself.
      View root = inflater.inflate(R.layout.fragment_service_list, container, false);
      View listView = root.findViewById(R.id.rclServiceList);
      Intrinsics.checkNotNullExpressionValue(listView, "root.findViewById(R.id.rclServiceList)");
      RecyclerView serviceList = (RecyclerView)listView;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // Index -1 appends this spacing decoration after any decorations already on the list.
      serviceList.addItemDecoration(new SpacingDecoration(context, 16, 16), -1);
      ServiceAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         // The adapter built in onCreate is reused, so the list keeps its data across view
         // recreation while the fragment lives.
         serviceList.setAdapter(currentAdapter);
         return root;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
         throw null;
      }
   }

   // Accessors used by the listener classes of this screen.
   public static final ServiceAdapter getAdapter(ServiceListFragment fragment) {
      return fragment.adapter;
   }

   /**
    * Returns the field as it is, which can be null before onCreate. Every caller in this package
    * checks for null and throws.
    */
   public static final LocationViewModel getViewModel(ServiceListFragment fragment) {
      return fragment.viewModel;
   }

   @Override
   public AppScreen trackingAction() {
      // Fixed screen identifier reported for tracking, independent of any selection.
      return AppScreen.TAKINGSAMPLE_SEARCH;
   }
}
