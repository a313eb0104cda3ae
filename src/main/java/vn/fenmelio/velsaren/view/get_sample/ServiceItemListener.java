/*
 * Handles taps on items of the service list for ServiceListFragment. A service tap loads that
 * service's detail through the fragment's shared view model. A book tap selects the service at
 * once when an auth token is present. Otherwise it opens LoginActivity and subscribes to
 * login-success events so the same selection happens after login. The subscription is handed to
 * the fragment through addSubscription. The static dispatch helpers only forward a value to a
 * function after a null check.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.content.Context;
import android.content.Intent;

import app.divider.ActionConsumer;
import app.divider.LocationViewModel;
import app.divider.ServiceActionListener;

import app.event.AppUtils;
import app.event.EventBus2;
import app.event.EventLoginSuccess;

import app.ui.click.BaseFragment;

import reactive.Observable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.view.login.LoginActivity;

public final class ServiceItemListener implements ServiceActionListener {
   final ServiceListFragment fragment;

   public ServiceItemListener(ServiceListFragment fragment) {
      this.fragment = fragment;
   }

   private static final void onBookClick$dispatchCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void onBookClick$dispatchCallback2(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   @Override
   public void onBookClick(Service service) {
      Intrinsics.checkNotNullParameter(service, "service");
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      boolean loggedIn;
      // An empty token means no signed-in user: start the login screen and defer the selection
      // instead of selecting now.
      if (AppUtils.isTokenEmpty()) {
         Intent loginIntent = new Intent(context, LoginActivity.class);
         context.startActivity(loginIntent);
         loggedIn = false;
      } else {
         loggedIn = true;
      }

      if (loggedIn) {
         LocationViewModel viewModel = ServiceListFragment.getViewModel(this.fragment);
         if (viewModel != null) {
            viewModel.selectService(service);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
      } else {
         // Select the service once the user has logged in.
         BaseFragment baseFragment = this.fragment;
         // The subscription is not ended after its first event. While the fragment holds it, every
         // later login-success event selects this service again, and each token-less book tap adds
         // another such subscription.
         Observable loginEvents = EventBus2.observe(EventLoginSuccess.class);
         AfterLoginAction afterLogin = new AfterLoginAction(this.fragment, service);
         ActionConsumer onNext = new ActionConsumer(4, afterLogin);
         IgnoreThrowable onError = IgnoreThrowable.INSTANCE;
         baseFragment.addSubscription(loginEvents.subscribe(onNext, new ActionConsumer(5, onError)));
      }

   }

   @Override
   public void onServiceClick(Service service) {
      Intrinsics.checkNotNullParameter(service, "service");
      LocationViewModel viewModel = ServiceListFragment.getViewModel(this.fragment);
      if (viewModel != null) {
         // Only the service id is passed, and unlike booking this path does not check for a login
         // token.
         viewModel.loadServiceDetail(service.getId());
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
   }

   /**
    * Public entry points to the private helpers; both perform the same null-checked invoke of
    * callback with value.
    */
   public static void dispatchCallback(Function1 callback, Object value) {
      onBookClick$dispatchCallback(callback, value);
   }

   public static void dispatchCallback2(Function1 callback, Object value) {
      onBookClick$dispatchCallback2(callback, value);
   }
}
