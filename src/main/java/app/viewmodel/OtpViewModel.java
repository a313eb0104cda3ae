/*
 * Requests an SMS sign-in code. Loading goes on and the push token is fetched; then one
 * verify_phone_number call runs on the io scheduler, and its response or failure is published on
 * the main thread.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Build;

import api2.ApiProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import device.DeviceIdProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Locale;
import vn.fenmelio.velsaren.model.OTPRequest;

/**
 * Sends the sign-in code by SMS (v1/sso/sms/verify_phone_number) for a phone number, with this
 * device's push token when there is one. The answer (its verify token) goes to getResult().
 */
public final class OtpViewModel extends BaseViewModel {

  public OtpViewModel(Application application) {
    super(application);
  }

  /** Asks for the push token first; the code is requested whether that succeeds or fails. */
  public final void requestOtpWithFcmToken(String countryCode, String phone) {
    getLoading().setValue(Boolean.TRUE);
    // A failed token lookup sends an empty token instead of stopping, so the code request always
    // follows once the task completes.
    FirebaseMessaging.c().getToken().addOnCompleteListener(task ->
        requestOtp(countryCode, phone, task.isSuccessful() ? task.getResult() : ""));
  }

  private void requestOtp(String countryCode, String phone, String fcmToken) {
    OTPRequest request = new OTPRequest(countryCode, DeviceIdProvider.getDeviceId(),
        DeviceIdProvider.getDeviceName(), "YOUR_APP_KEY", Locale.getDefault().getLanguage(), 0.0, 0.0,
        phone, "Android", fcmToken, DeviceIdProvider.getDeviceId(), "1.29.6", Build.VERSION.RELEASE);
    // The subscription joins the composite, so clearing the view model abandons the request.
    getCompositeDisposable().add(ApiProvider.provideApi(getApplication()).verifyPhoneNumber(request)
        .toSingle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // Success clears loading before the response is set; a failure does the same through
          // setErrorResult.
          getLoading().setValue(Boolean.FALSE);
          getResult().setValue(response);
        }, this::setErrorResult));
  }
}
