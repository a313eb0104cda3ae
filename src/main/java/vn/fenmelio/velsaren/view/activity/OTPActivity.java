/*
 * Screen where a user types the one-time code sent to a phone number and is then logged in or sent
 * to registration. A completed PIN calls PhoneAuthViewModel.loginWithPhoneToken. Its TokenResponse
 * is stored in UserPreferences and triggers checkUser. The resulting CheckUserResponse either
 * opens RegisterUserActivity or saves the profile, starts payment setup and finishes with
 * RESULT_OK. A separate OtpViewModel requests new codes, while a countdown keeps the resend link
 * disabled between requests. Failed checks are counted in attemptCount, shared with
 * ResendErrorHandler, and registration results return through onActivityResult under one request
 * code.
 */
package vn.fenmelio.velsaren.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.event.EventBus2;
import app.event.EventLoginSuccess;
import app.event.UserPreferences;

import app.ui.click.BaseActivity;

import app.countdown.ProgressListener;

import databinding.ActivityOtpBinding;

import app.ui.dialog.ErrorInfoDialog;

import display.DisplayUtils;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import notice.SnackbarNotice;

import app.payment5.PaymeResultCoroutine;
import app.payment5.PaymentViewModel;

import app.payment4.AppUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rx.Single;

import rxobservers.CallbackObserver;

import rxops.SchedulerSingle;
import rxops.TimerSingle;

import app.attrs.ToastUtils;

import app.viewmodel.OtpViewModel;
import app.viewmodel.PhoneAuthViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.OTPResponse;
import vn.fenmelio.velsaren.model.TokenResponse;
import vn.fenmelio.velsaren.view.customview.circularcountdown.CircularCountdown;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

public final class OTPActivity extends BaseActivity {
    /**
     * The only IntentLauncher, since its constructor is private; callers open this screen through
     * it.
     */
    public static final IntentLauncher Companion = new IntentLauncher();

    /**
     * PaymentViewModel scoped to this activity, built by ViewModelInitializer only on first
     * access.
     */
    private final Lazy<PaymentViewModel> viewModelLazy;
    /**
     * Used by both RegisterUserActivity launches and matched in onActivityResult; results under
     * other codes are ignored there.
     */
    private final int registerRequestCode = 1912;
    /**
     * Country code with plus signs removed, e.g. "84" from "+84", or null if the extra is absent;
     * package-visible so ErrorDialogRetryListener can re-request with it.
     */
    String countryCode;
    String phoneNumber;
    /**
     * Access token from the latest TokenResponse, set just before it is written to
     * UserPreferences.
     */
    private String verifyToken;
    /**
     * Built in onCreate before any other use; ResendErrorHandler reaches the PIN field through it.
     */
    ActivityOtpBinding binding;
    private PhoneAuthViewModel checkUserViewModel;
    /**
     * Requests new codes; package-visible for the retry in ErrorDialogRetryListener.
     */
    OtpViewModel resendViewModel;
    /**
     * Failed code checks so far; only startCountdown changes it, and ResendErrorHandler reads it
     * before that change.
     */
    int attemptCount;

    public OTPActivity() {
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Disables the resend link at 30% opacity and runs the circular countdown; the first state
     * change it reports re-enables the link at full opacity. Stopping first makes a countdown that
     * is already running start over.
     */
    private void startResendCountdown() {
        binding.tvResendCode.setEnabled(false);
        binding.tvResendCode.setAlpha(0.3f);
        binding.tvCountdown.stop();
        binding.tvCountdown.setup(1, 60, 0).setListener(new ProgressListener() {
            @Override
            public void onTick(int elapsed) {
            }

            @Override
            public void onStateChanged(boolean isPlaying, int elapsedCycles) {
                binding.tvResendCode.setEnabled(true);
                binding.tvResendCode.setAlpha(1.0f);
            }
        }).start();
    }

    // From the fifth failed attempt on, the loading view blocks input until a timer fires
    void startCountdown() {
        // Pre-increment: counts 1, 2, 3, 4 pass, and the fifth call is the first to reach 5.
        if (++attemptCount >= 5) {
            showLoading(null);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.computation();
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // The timer is subscribed on the io scheduler, then wrapped with the main-thread
            // scheduler, where hideLoading's view work runs.
            SchedulerSingle subscribed = new TimerSingle(unit, scheduler).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Single single = new SchedulerSingle(subscribed, mainThread, 0);
            // Success hides the loading view; errors go to NoOpErrorHandler and are ignored.
            CallbackObserver observer = new CallbackObserver(0, tick -> hideLoading(),
                    error -> NoOpErrorHandler.INSTANCE.invoke(error));
            single.subscribe(observer);
            // The observer is handed to BaseActivity along with its other subscriptions.
            addSubscription(observer);
        }
    }

    /**
     * Reads the extras written by IntentLauncher.start and fills the intro and policy texts;
     * binding must already be set.
     */
    public final void initView() {
        this.phoneNumber = getIntent().getStringExtra("phone.number.key");
        String countryCode = getIntent().getStringExtra("country.code.key");
        // Every plus sign is removed, so "+84" becomes "84"; a missing extra leaves the field
        // null.
        this.countryCode = countryCode != null ? StringsKt.replace(countryCode, "+", "", false) : null;
        // Builds HTML such as "<text> <b>+84912345678</b>," for 0912345678: country code and number
        // joined without a space, the number's trunk 0 dropped; a null code prints as "null".
        String phonePrint = new StringBuilder()
                .append(getString(R.string.code_just_receive))
                .append(" <b>+")
                .append(this.countryCode)
                .append(this.phoneNumber != null && this.phoneNumber.startsWith("0") ? this.phoneNumber.substring(1) : this.phoneNumber)
                .append("</b>,")
                .toString();
        // Parsed as HTML so the number shows in bold; flag 0 is the legacy parsing mode.
        binding.tvIntro.setText(HtmlCompat.fromHtml(phonePrint, 0));
        Spanned policyText = HtmlCompat.fromHtml(getString(R.string.privacy_policy), 0);
        binding.tvPolicy.setText(policyText);
    }

    /**
     * Wires the four user actions; a completed PIN goes straight to verification in pinEntered.
     */
    public final void setEvent() {
        binding.tvCannotReceiveCode.setOnClickListener(v -> callHotline());
        binding.tvPolicy.setOnClickListener(v -> policy());
        binding.tvResendCode.setOnClickListener(v -> resend());
        binding.pinEntryView.setOnPinEnteredListener(str -> pinEntered(str));
    }

    /**
     * Opens registration without a user extra; its result returns through onActivityResult.
     * Reached when verification reports a network error.
     */
    private void registerActivity() {
        Intent intent = new Intent(this, RegisterUserActivity.class);
        startActivityForResult(intent, this.registerRequestCode);
    }

    private void callHotline() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat("5550100"))));
    }

    private void policy() {
        MenuPolicyActivity.Companion.start(this);
    }

    /**
     * Restarts the countdown and clears any partly typed PIN before requesting; the outcome
     * arrives through the resendViewModel observers set in onCreate.
     */
    private void resend() {
        startResendCountdown();
        binding.pinEntryView.setText("");
        if (resendViewModel != null) {
            resendViewModel.requestOtpWithFcmToken(this.countryCode, this.phoneNumber);
        }
    }

    private void pinEntered(String str) {
        // Focus stays on the PIN field while the check runs; its outcome arrives through the
        // checkUserViewModel observers.
        binding.pinEntryView.requestFocus();
        if (checkUserViewModel != null) {
            checkUserViewModel.loginWithPhoneToken(str, this.countryCode, this.phoneNumber);
        }
    }

    private void applyTextSizes() {
        // Only small screens get 13 sp text and digit spacing 8; other screens keep the layout's
        // sizes.
        if (DisplayUtils.isSmallScreen(this)) {
            binding.tvCannotReceiveCode.setTextSize(13.0f);
            binding.tvIntro.setTextSize(13.0f);
            binding.textView5.setTextSize(13.0f);
            binding.tvPolicy.setTextSize(13.0f);
            binding.tvResendCode.setTextSize(13.0f);
            binding.tvCountdown.setProgressTextSize(13.0f);
            binding.pinEntryView.setDigitSpacing(8);
        }
    }

    private void setupToolbar() {
        // The title is hidden and the navigation arrow closes the screen without setting a result.
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    // On the demo number, offers the received code in a snackbar
    private void showOtpSuggestion(String otp) {
        // Needs both the exact number "0000000000" and a non-empty code; the snackbar action
        // copies the code into the PIN field.
        if (Objects.equals(this.phoneNumber, "0000000000") && otp != null && otp.length() != 0) {
            String text = "OTP: " + otp;
            SnackbarNotice notice = SnackbarNotice.make(binding.tvPolicy, text);
            notice.setAction("Set Code", view -> binding.pinEntryView.setText(otp));
            notice.show();
        }
    }

    /**
     * Publishes EventLoginSuccess on EventBus2 with a random id, then closes with RESULT_OK.
     * IntRange(0, 1000) is inclusive at both ends, so the id is one of 1001 values from 0 to 1000.
     * An IllegalArgumentException from nextInt is rethrown as NoSuchElementException with the same
     * message.
     */
    private void sendOtpResultAndFinish() {
        IntRange range = new IntRange(0, 1000);
        Random random = Random.Default;
        int eventId;
        try {
            eventId = RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        EventBus2.publisher.onNext(new EventLoginSuccess(eventId));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the registration request is handled: RESULT_OK publishes the login event and
        // closes, RESULT_CANCELED just closes, and any other result code leaves this screen open.
        if (requestCode == this.registerRequestCode) {
            if (resultCode == RESULT_OK) {
                sendOtpResultAndFinish();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setOnTouchHideKeyboard(false);
        // Inflated without a parent; setContentView attaches the root later.
        View view = getLayoutInflater().inflate(R.layout.activity_otp, null, false);
        // Each lookup first stores the ID it needs, so the exception at the end names the first
        // absent view; e.g. a layout without tvIntro stops there with missingId holding tvIntro.
        int missingId = R.id.pinEntryView;
        PinEntryView pinEntryView = (PinEntryView) ViewBindings.findChildViewById(view, R.id.pinEntryView);
        if (pinEntryView != null) {
            missingId = R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
            if (textView5 != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.tvCannotReceiveCode;
                    TextView tvCannotReceiveCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvCannotReceiveCode);
                    if (tvCannotReceiveCode != null) {
                        missingId = R.id.tvCountdown;
                        CircularCountdown tvCountdown = (CircularCountdown) ViewBindings.findChildViewById(view, R.id.tvCountdown);
                        if (tvCountdown != null) {
                            missingId = R.id.tvIntro;
                            TextView tvIntro = (TextView) ViewBindings.findChildViewById(view, R.id.tvIntro);
                            if (tvIntro != null) {
                                missingId = R.id.tvPolicy;
                                TextView tvPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.tvPolicy);
                                if (tvPolicy != null) {
                                    missingId = R.id.tvResendCode;
                                    TextView tvResendCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvResendCode);
                                    if (tvResendCode != null) {
                                        // All eight child views were found; the root is cast to
                                        // ConstraintLayout for the binding.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        this.binding = new ActivityOtpBinding(layout, pinEntryView, textView5, toolbar,
                                                tvCannotReceiveCode, tvCountdown, tvIntro, tvPolicy, tvResendCode);
                                        setContentView(layout);
                                        setupToolbar();
                                        // Opens the keyboard for the PIN field as soon as the
                                        // screen is shown.
                                        binding.pinEntryView.showKeyboard();

                                        // ViewModelProvider returns the same PhoneAuthViewModel to
                                        // this activity across configuration changes.
                                        this.checkUserViewModel = new ViewModelProvider(this).get(PhoneAuthViewModel.class);
                                        LiveData loading = checkUserViewModel.getLoading();
                                        if (loading != null) {
                                            // Loading changes of the code check are observed but
                                            // ignored.
                                            loading.observe(this, new ObserverWrapper(NoOpBooleanHandler.INSTANCE));
                                        }
                                        if (checkUserViewModel != null) {
                                            LiveData error = checkUserViewModel.getError();
                                            if (error != null) {
                                                // Verification errors go to ResendErrorHandler,
                                                // which counts the attempt, shakes the PIN field and
                                                // then clears it.
                                                error.observe(this, new ObserverWrapper(new ResendErrorHandler(this)));
                                            }
                                        }
                                        if (checkUserViewModel != null) {
                                            LiveData tokenLiveData = checkUserViewModel.tokenLiveData;
                                            if (tokenLiveData != null) {
                                                // Second login step: the CheckUserResponse requested
                                                // by checkUser in the TokenResponse handler below
                                                // decides between registration and finishing.
                                                tokenLiveData.observe(this, new ObserverWrapper(new Function1<CheckUserResponse, Unit>() {
                                                    private void handleResponse(CheckUserResponse checkUserResponse) {
                                                        if (checkUserResponse != null) {
                                                            // Profile incomplete: the saved token is cleared and
                                                            // registration opens with the response as the "user"
                                                            // extra; its result returns through
                                                            // onActivityResult.
                                                            if (Objects.equals(checkUserResponse.getMustUpdateProfile(), Boolean.TRUE)) {
                                                                AppUtils.getAppSettings(OTPActivity.this);
                                                                UserPreferences.setToken(null);
                                                                Intent intent = new Intent(OTPActivity.this, RegisterUserActivity.class);
                                                                intent.putExtra("user", checkUserResponse);
                                                                startActivityForResult(intent, registerRequestCode);
                                                            } else {
                                                                // Known user: refresh the FCM token, cache profile
                                                                // fields in UserPreferences, start payment setup,
                                                                // then close with RESULT_OK.
                                                                if (checkUserViewModel != null) {
                                                                    checkUserViewModel.refreshFcmToken();
                                                                }
                                                                AppUtils.getAppSettings(OTPActivity.this);
                                                                UserPreferences.setAvatar(checkUserResponse.getAvatar());
                                                                UserPreferences.setFullname(checkUserResponse.getName());
                                                                UserPreferences.setPaymePhone(checkUserResponse.getPhone());
                                                                UserPreferences.setDob(checkUserResponse.getDob());
                                                                UserPreferences.saveUserInfo(checkUserResponse);
                                                                OTPActivity activity = OTPActivity.this;
                                                                PaymentResponseHandler handler = new PaymentResponseHandler(activity);
                                                                // PaymeResultCoroutine gets PaymentResponseHandler
                                                                // and runs in this activity's lifecycle scope;
                                                                // launchWhenCreated suspends it while the lifecycle
                                                                // is below CREATED.
                                                                LifecycleOwnerKt.getLifecycleScope(activity)
                                                                        .launchWhenCreated(new PaymeResultCoroutine(activity, handler, null));
                                                                sendOtpResultAndFinish();
                                                            }
                                                        } else {
                                                            // No response: registration opens without user data.
                                                            Intent intent = new Intent(OTPActivity.this, RegisterUserActivity.class);
                                                            startActivityForResult(intent, registerRequestCode);
                                                        }
                                                    }

                                                    @Override
                                                    public Unit invoke(CheckUserResponse checkUserResponse) {
                                                        handleResponse(checkUserResponse);
                                                        return Unit.INSTANCE;
                                                    }
                                                }));
                                            }
                                        }
                                        if (checkUserViewModel != null) {
                                            LiveData result = checkUserViewModel.getResult();
                                            if (result != null) {
                                                // First login step: the TokenResponse that follows
                                                // loginWithPhoneToken.
                                                result.observe(this, new ObserverWrapper(new Function1<TokenResponse, Unit>() {
                                                    private void handleToken(TokenResponse tokenResponse) {
                                                        // The token is kept in verifyToken, then saved with
                                                        // the country code and phone; each write is skipped
                                                        // if prefs is null, and apply writes to disk
                                                        // asynchronously.
                                                        verifyToken = tokenResponse.getAccess_token();
                                                        AndroidViewModel viewModel = checkUserViewModel;
                                                        if (viewModel != null) {
                                                            String code = countryCode;
                                                            String phone = phoneNumber;
                                                            String token = verifyToken;
                                                            AppUtils.getAppSettings(viewModel.getApplication());
                                                            SharedPreferences preferences = UserPreferences.prefs;
                                                            if (preferences != null) {
                                                                SharedPreferences.Editor editor = preferences.edit();
                                                                editor.putString("country.code.key", code);
                                                                editor.apply();
                                                            }
                                                            SharedPreferences preferences2 = UserPreferences.prefs;
                                                            if (preferences2 != null) {
                                                                SharedPreferences.Editor editor = preferences2.edit();
                                                                editor.putString("phone.key", phone);
                                                                editor.apply();
                                                            }
                                                            UserPreferences.setToken(token);
                                                            SharedPreferences preferences3 = UserPreferences.prefs;
                                                            if (preferences3 != null) {
                                                                SharedPreferences.Editor editor = preferences3.edit();
                                                                editor.putString("tokenTemp.key", token);
                                                                editor.apply();
                                                            }
                                                        }
                                                        if (checkUserViewModel != null) {
                                                            // The user lookup starts only after the token is
                                                            // saved; its answer arrives in tokenLiveData above.
                                                            checkUserViewModel.checkUser(countryCode, phoneNumber);
                                                        }
                                                    }

                                                    @Override
                                                    public Unit invoke(TokenResponse tokenResponse) {
                                                        handleToken(tokenResponse);
                                                        return Unit.INSTANCE;
                                                    }
                                                }));
                                            }
                                        }
                                        if (checkUserViewModel != null) {
                                            LiveData netErrorLiveData = checkUserViewModel.netErrorLiveData;
                                            if (netErrorLiveData != null) {
                                                // A network error during verification sends the user
                                                // to registration; the emitted value is not read.
                                                netErrorLiveData.observe(this, value -> registerActivity());
                                            }
                                        }

                                        // Separate view model that only requests new codes.
                                        this.resendViewModel = new ViewModelProvider(this).get(OtpViewModel.class);
                                        LiveData loading2 = resendViewModel.getLoading();
                                        if (loading2 != null) {
                                            // Loading changes of the resend request are ignored.
                                            loading2.observe(this, new ObserverWrapper(NoOpLoadingHandler.INSTANCE));
                                        }
                                        if (resendViewModel != null) {
                                            LiveData error2 = resendViewModel.getError();
                                            if (error2 != null) {
                                                error2.observe(this, new ObserverWrapper(new Function1<Throwable, Unit>() {
                                                    @Override
                                                    public Unit invoke(Throwable throwable) {
                                                        // A resend failure shows an error dialog; dismissing
                                                        // it requests the code again through
                                                        // ErrorDialogRetryListener.
                                                        ErrorInfoDialog errorInfoDialog = new ErrorInfoDialog();
                                                        errorInfoDialog.setCallback(new ErrorDialogRetryListener(OTPActivity.this));
                                                        errorInfoDialog.show(getSupportFragmentManager(), null);
                                                        return Unit.INSTANCE;
                                                    }
                                                }));
                                            }
                                        }
                                        if (resendViewModel != null) {
                                            LiveData result2 = resendViewModel.getResult();
                                            if (result2 != null) {
                                                result2.observe(this, new ObserverWrapper(new Function1<OTPResponse, Unit>() {
                                                    private void handleResponse(OTPResponse otpResponse) {
                                                        Context context = OTPActivity.this;
                                                        // After a successful resend, a toast is shown and
                                                        // verify_token is passed to showOtpSuggestion.
                                                        ToastUtils.showMessage(context, context.getString(R.string.resend_otp_success));
                                                        showOtpSuggestion(otpResponse.getVerify_token());
                                                    }

                                                    @Override
                                                    public Unit invoke(OTPResponse otpResponse) {
                                                        handleResponse(otpResponse);
                                                        return Unit.INSTANCE;
                                                    }
                                                }));
                                            }
                                        }
                                        // Order matters: binding and observers exist before
                                        // initView fills texts. The first countdown then starts
                                        // with resend disabled, and the listeners are wired. Sizes
                                        // are adjusted last, and any code passed by IntentLauncher
                                        // is offered.
                                        initView();
                                        startResendCountdown();
                                        setEvent();
                                        applyTextSizes();
                                        showOtpSuggestion(getIntent().getStringExtra("otp.code"));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message holds that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Entry points of SplashOtpObserver (case 0) and OtpClickListener.
    /** ActivityResultConsumer cases 10 and 11: the emitted value goes to the callback. */
    public static void bridgeInvokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Same forwarding as bridgeInvokeCallback.
     */
    public static void bridgeInvokeCallbackSecond(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * The emitted value is ignored; registration opens as for a network error.
     */
    public static void bridgeStartRegisterActivity(OTPActivity activity, Object value) {
        activity.registerActivity();
    }

    /**
     * Static forwarders to the private handlers; the View argument is not read.
     */
    public static void bridgeCloseScreen(OTPActivity activity, View view) {
        activity.finish();
    }

    public static void bridgeDialHotline(OTPActivity activity, View view) {
        activity.callHotline();
    }

    public static void bridgeOpenPrivacyPolicy(OTPActivity activity, View view) {
        activity.policy();
    }

    public static void bridgeResendClicked(OTPActivity activity, View view) {
        activity.resend();
    }

    public static final class IntentLauncher {
        private IntentLauncher() {
        }

        /**
         * Writes exactly the three extras this screen reads: "country.code.key",
         * "phone.number.key" and "otp.code".
         */
        public final void start(Context context, String countryCode, String phoneNumber, String otpCode) {
            Intent intent = new Intent(context, OTPActivity.class);
            intent.putExtra("country.code.key", countryCode);
            intent.putExtra("phone.number.key", phoneNumber);
            intent.putExtra("otp.code", otpCode);
            context.startActivity(intent);
        }
    }

    private final class ViewModelInitializer implements Function0<PaymentViewModel> {
        @Override
        public PaymentViewModel invoke() {
            // Runs once, on the first read of viewModelLazy.
            return new ViewModelProvider(OTPActivity.this).get(PaymentViewModel.class);
        }
    }
}
