/*
 * Runs when a login-success event arrives. It ignores the event's contents and asks the fragment's
 * shared view model to select the service captured at construction. This is the same step a book
 * click takes when a token is already present.
 */
package vn.fenmelio.velsaren.view.get_sample;

import app.divider.LocationViewModel;

import app.event.EventLoginSuccess;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.Service;

final class AfterLoginAction extends Lambda implements Function1 {
   final ServiceListFragment fragment;
   final Service service;

   public AfterLoginAction(ServiceListFragment fragment, Service service) {
      super(1);
      this.fragment = fragment;
      this.service = service;
   }

   @Override
   public Object invoke(Object value) {
      this.onLoginComplete((EventLoginSuccess)value);
      return Unit.INSTANCE;
   }

   public final void onLoginComplete(EventLoginSuccess event) {
      LocationViewModel viewModel = ServiceListFragment.getViewModel(this.fragment);
      // The view model is assigned in the fragment's onCreate. If it is still null here, this
      // throws an uninitialized-property exception instead of selecting.
      if (viewModel != null) {
         viewModel.selectService(this.service);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
   }
}
