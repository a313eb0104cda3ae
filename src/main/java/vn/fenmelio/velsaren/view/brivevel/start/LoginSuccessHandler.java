/*
 * Reacts to a login-success event for the registration screen: it launches the activity's
 * submit-result launcher with Unit, then disposes the activity's loginSubscription so later login
 * events do not launch it again.
 */
package vn.fenmelio.velsaren.view.brivevel.start;

import app.event.EventLoginSuccess;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LoginSuccessHandler extends Lambda implements Function1 {
  final RegisterBriveVelActivity activity;

  public LoginSuccessHandler(RegisterBriveVelActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1) {
    onLoginSuccess((EventLoginSuccess) p1);
    return Unit.INSTANCE;
  }


  public final void onLoginSuccess(EventLoginSuccess event) {
    RegisterBriveVelActivity.getSubmitResultLauncher(activity).launch(kotlin.Unit.INSTANCE);
    activity.loginSubscription.dispose();
  }
}
