/*
 * Runs the sign-in requests as RxJava chains kept in the base class's composite, so disposing the
 * ViewModel drops them. Each request raises the shared loading flag and moves to the main thread
 * with observeOn before touching LiveData. Failures go to setErrorResult. The unknown-number
 * branch of checkUser and refreshFcmToken both end in DeviceInfoRegistrar, which is given this
 * ViewModel.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;
import app.callbacks.CallbackLambda;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import of.AuthResult;
import of.FlatMapOperator;
import t6.s_2;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.CheckUserResponse;

/**
 * Phone sign-in: trades the SMS code for an access token (getResult()), checks a phone number on
 * the server and registers this device's push token. A known user goes to tokenLiveData; a number
 * the server does not know goes to netErrorLiveData.
 */
public final class PhoneAuthViewModel extends BaseViewModel {
  public final MutableLiveData<CheckUserResponse> tokenLiveData = new MutableLiveData<>();
  /** The splash screen's name for tokenLiveData (the same object). */
  public final MutableLiveData<CheckUserResponse> checkUserResult = tokenLiveData;
  public final MutableLiveData<Object> netErrorLiveData = new MutableLiveData<>();
  /** The splash screen's name for netErrorLiveData (the same object). */
  public final MutableLiveData<Object> phoneNumberRequired = netErrorLiveData;
  /**
   * The IO dispatcher, the context for coroutine work that runs off the main thread, such as
   * blocking network calls.
   */
  public final CoroutineContext coroutineContext = Dispatchers.getIO();

  public PhoneAuthViewModel(Application application) {
    super(application);
  }

  /** Sends the device details with the current push token, or without one when it fails. */
  public final void refreshFcmToken() {
    // Each of the two registrations below gets its own DeviceInfoRegistrar holding this ViewModel,
    // and both are attached to the same token task.
    s_2<String> task = FirebaseMessaging.c().e();
    task.c(new DeviceInfoRegistrar(this));
    task.p(new DeviceInfoRegistrar(this));
  }

  /** Signs in with the code sent by SMS (v1/sso/connect/token); the TokenResponse goes to getResult(). */
  public final void loginWithPhoneToken(String code, String countryCode, String phone) {
    // Set before the request is built; the success handler clears it, while the error path leaves
    // it to setErrorResult.
    getLoading().setValue(Boolean.TRUE);
    // Apart from the caller's code, country code and phone, every form field is fixed, and
    // toSingle turns the reply into exactly one value or one error.
    getCompositeDisposable().add(ApiProvider.provideApi(getApplication())
        .requestAuthToken(code, "velsaren.mobile", "YOUR_CLIENT_SECRET", "phone_number_token", countryCode, phone)
        .toSingle().observeOn(AndroidSchedulers.mainThread())
        .subscribe(token -> {
          // Loading is cleared before the token is posted, so an observer that reacts to the token
          // already sees the spinner off.
          getLoading().setValue(Boolean.FALSE);
          getResult().setValue(token);
        }, this::setErrorResult));
  }

  /**
   * The map step expects the chat-token step to emit an AuthResult whose value is the
   * CheckUserResponse; any other shape throws ClassCastException, which Rx hands to the error
   * handler.
   */
  public final void checkUser(String countryCode, String phone) {
    getLoading().setValue(Boolean.TRUE);
    ApiService api = ApiProvider.provideApi(getApplication());
    // A known user's chat token (v1/Milatro/client-token) is stored and connects the chat (CallbackLambda 17, 16)
    // before the user is passed on.
    getCompositeDisposable().add(Single.wrap(api.checkUserByPhone(countryCode, phone))
        .flatMap(user -> (FlatMapOperator) new CallbackLambda(17, api, null).invoke(user))
        .map(signedIn -> (CheckUserResponse) ((AuthResult<?>) signedIn).value)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(user -> new CallbackLambda(18, this, null).invoke(user), error -> {
          // Only a NetException whose code equals CustomerNotFound means an unknown number, and
          // putting the constant first makes a null code a plain mismatch. Every other failure, a
          // timeout for example, goes to setErrorResult.
          if (error instanceof NetException && "CustomerNotFound".equals(((NetException) error).getCode())) {
            getLoading().setValue(Boolean.FALSE);
            // An unknown number hides the progress and still registers the device, through the
            // same registrar that refreshFcmToken uses.
            new DeviceInfoRegistrar(this).run();
          } else {
            setErrorResult(error);
          }
        }));
  }
}
