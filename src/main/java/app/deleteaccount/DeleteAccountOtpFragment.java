/*
 * Drives the OTP step of account deletion. onViewCreated attaches observers, reads the stored
 * phone and country code and asks OtpViewModel to send a code; each successful send restarts a
 * countdown that keeps Resend code disabled. The code entered in the pin view goes to
 * PhoneAuthViewModel, whose token result is stored in accessToken and locks the pin view, and
 * validateInput passes only once that token is set. Verify errors go to OtpErrorHandler, which
 * shakes and clears the pin and calls back into countFailedAttempt, while send errors open an
 * ErrorInfoDialog that sends again on dismissal.
 */
package app.deleteaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.click.BaseActivity;

import binding.OtpFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.ErrorInfoDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import messagebar.MessageBar;

import observers.CallbackObserver;

import app.event.UserPreferences;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import reactive.RxSingle;

import schedulers.RxSchedulers;

import app.payment4.AppUtils;

import singles.ScheduledSingle;
import singles.TimerSingle;

import app.attrs.ToastUtils;

import app.viewmodel.OtpViewModel;
import app.viewmodel.PhoneAuthViewModel;

import java.util.concurrent.TimeUnit;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.OTPResponse;
import vn.fenmelio.velsaren.model.TokenResponse;
import vn.fenmelio.velsaren.view.customview.circularcountdown.CircularCountdown;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

/**
 * Delete-account step that requests an OTP for the user's phone, verifies the
 * code entered in the pin view and offers a resend after a countdown.
 */
public final class DeleteAccountOtpFragment extends BaseStepFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; observers, animation ends and timers can
     * run after that, so code reading it checks for null first.
     */
    private OtpFragmentBinding binding;
    /**
     * Both view models are built lazily on first use and scoped to this fragment by
     * ViewModelProvider(this), so they are not shared with the other delete-account steps.
     */
    private final Lazy verifyViewModel;
    private final Lazy sendViewModel;
    private MessageBar messageBar;
    private String phone;
    private String countryCode;
    /**
     * Failed verification count: countFailedAttempt raises it and OtpErrorHandler reads it to
     * choose its toast; nothing in this class resets it.
     */
    private int otpAttempts = 0;
    /**
     * True until the first OTP send result arrives; later results are resends and get a success
     * toast. It is kept on the fragment, so a send made after the view is recreated counts as a
     * resend.
     */
    private boolean isFirstOtpRequest = true;
    /**
     * Null until verification returns a token; while it is null validateInput fails and the Resend
     * code view can request a new code.
     */
    private String accessToken;

    @Override
    public String getFlowKey() {
        return "otp";
    }

    @Override
    public String getStepName() {
        return "step2";
    }

    /**
     * phone and countryCode start as an empty string and "84" and are replaced in onViewCreated
     * from UserPreferences, with the same fallbacks when a stored value is null.
     */
    public DeleteAccountOtpFragment() {
        super();
        final class VerifyViewModelInit extends Lambda implements Function0 {
            public VerifyViewModelInit() {
                super(0);
            }

            @Override
            public final PhoneAuthViewModel invoke() {
                return (PhoneAuthViewModel) new ViewModelProvider(DeleteAccountOtpFragment.this).get(PhoneAuthViewModel.class);
            }
        }
        this.verifyViewModel = LazyKt.lazy(new VerifyViewModelInit());
        final class SendViewModelInit extends Lambda implements Function0 {
            public SendViewModelInit() {
                super(0);
            }

            @Override
            public final OtpViewModel invoke() {
                return (OtpViewModel) new ViewModelProvider(DeleteAccountOtpFragment.this).get(OtpViewModel.class);
            }
        }
        this.sendViewModel = LazyKt.lazy(new SendViewModelInit());
        this.phone = "";
        this.countryCode = "84";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId is moved forward before each lookup, so the exception thrown at the end names
        // the first required child that was not found.
        View view = inflater.inflate(R.layout.fragment_dell_acc_otp, container, false);
        ConstraintLayout root = (ConstraintLayout) view;
        int missingId = R.id.pinEntryView;
        PinEntryView pinEntryView = (PinEntryView) ViewBindings.findChildViewById(view, R.id.pinEntryView);
        if (pinEntryView != null) {
            missingId = R.id.tvCountdown;
            CircularCountdown countdown = (CircularCountdown) ViewBindings.findChildViewById(view, R.id.tvCountdown);
            if (countdown != null) {
                missingId = R.id.tvInstruction;
                TextView tvInstruction = (TextView) ViewBindings.findChildViewById(view, R.id.tvInstruction);
                if (tvInstruction != null) {
                    missingId = R.id.tvIntro;
                    // tvIntro must be present but is not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvIntro) != null) {
                        missingId = R.id.tvResendCode;
                        TextView tvResendCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvResendCode);
                        if (tvResendCode != null) {
                            // The root layout is passed twice; the second copy is the rootLayout
                            // that showDebugOtp anchors its message bar to.
                            binding = new OtpFragmentBinding(root, root, pinEntryView, countdown, tvInstruction, tvResendCode);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageBar it = this.messageBar;
        if (it != null) {
            // The debug message bar is dismissed with the view; only the last bar stored in
            // messageBar is reachable here.
            it.dismiss(3);
        }
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four observers are tied to the view lifecycle, so they stop with the view and are
        // registered again each time the view is created.
        LiveData error = getVerifyViewModel().getError();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        error.observe(viewLifecycleOwner, new FunctionObserver(new OtpErrorHandler(this)));
        LiveData result = getVerifyViewModel().getResult();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class TokenObserver extends Lambda implements Function1 {
            public TokenObserver() {
                super(1);
            }

            public final void handleToken(TokenResponse tokenResponse) {
                // The token is kept even if the view is already gone; only locking the pin entry
                // depends on the binding.
                DeleteAccountOtpFragment.this.accessToken = tokenResponse.getAccess_token();
                OtpFragmentBinding otpFragmentBinding = DeleteAccountOtpFragment.this.binding;
                if (otpFragmentBinding != null) {
                    PinEntryView pinEntryView = otpFragmentBinding.pinEntryView;
                    if (pinEntryView != null) {
                        pinEntryView.setEnable(false);
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleToken((TokenResponse) obj);
                return Unit.INSTANCE;
            }
        }
        result.observe(viewLifecycleOwner2, new FunctionObserver(new TokenObserver()));
        LiveData dialogError = getSendViewModel().getError();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final class SendErrorObserver extends Lambda implements Function1 {
            public SendErrorObserver() {
                super(1);
            }

            /**
             * A failed send opens ErrorInfoDialog with ResendConfirmListener, which sends again
             * when the dialog is dismissed.
             */
            public final void invoke(Throwable th) {
                ErrorInfoDialog errorInfoDialog = new ErrorInfoDialog();
                errorInfoDialog.setCallback(new ResendConfirmListener(DeleteAccountOtpFragment.this));
                errorInfoDialog.show(DeleteAccountOtpFragment.this.getChildFragmentManager(), null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        dialogError.observe(viewLifecycleOwner3, new FunctionObserver(new SendErrorObserver()));
        LiveData otpResult = getSendViewModel().getResult();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final class OtpSentObserver extends Lambda implements Function1 {
            public OtpSentObserver() {
                super(1);
            }

            public final void handleOtp(OTPResponse oTPResponse) {
                // Example: the send from onViewCreated flips the flag with no toast; a later send
                // from Resend code or the error dialog shows resend_otp_success.
                if (!DeleteAccountOtpFragment.this.isFirstOtpRequest) {
                    BaseActivity activity = DeleteAccountOtpFragment.this.getHostActivity();
                    if (activity != null) {
                        ToastUtils.showToast(activity, DeleteAccountOtpFragment.this.getString(R.string.resend_otp_success));
                    }
                } else {
                    DeleteAccountOtpFragment.this.isFirstOtpRequest = false;
                }
                DeleteAccountOtpFragment.this.showDebugOtp(oTPResponse.getVerify_token());
                // Each successful send restarts the countdown, which disables Resend code until
                // CountdownCallback turns it back on.
                DeleteAccountOtpFragment.this.startResendCountdown();
            }

            @Override
            public Object invoke(Object obj) {
                handleOtp((OTPResponse) obj);
                return Unit.INSTANCE;
            }
        }
        otpResult.observe(viewLifecycleOwner4, new FunctionObserver(new OtpSentObserver()));
        setupPinEntry();
        Context applicationContext = requireContext().getApplicationContext();
        AppUtils.getAppSettings(applicationContext);
        String phone2 = UserPreferences.getPhone();
        this.phone = phone2 == null ? "" : phone2;
        String countryCode2 = UserPreferences.getCountryCode();
        this.countryCode = countryCode2 == null ? "84" : countryCode2;
        // The first code is requested here, after the observers are attached and with the values
        // just read, so every view creation sends a new request.
        getSendViewModel().requestOtpWithFcmToken(this.countryCode, this.phone);
        OtpFragmentBinding otpFragmentBinding = this.binding;
        TextView it = otpFragmentBinding != null ? otpFragmentBinding.tvInstruction : null;
        if (it != null) {
            // The instruction text embeds the phone number read above.
            it.setText("M\u00e3 x\u00e1c nh\u1eadn v\u1eeba \u0111\u01b0\u1ee3c g\u1eedi \u0111\u1ebfn " + this.phone + ", vui l\u00f2ng nh\u1eadp m\u00e3 v\u00e0o \u00f4 b\u00ean d\u01b0\u1edbi");
        }
    }

    @Override
    public boolean validateInput() {
        // The step passes only once a token has been received; otherwise a toast asks for the code
        // and false is returned.
        boolean ok = this.accessToken != null;
        if (!ok) {
            Toast.makeText(requireContext(), "Vui l\u00f2ng nh\u1eadp OTP", Toast.LENGTH_SHORT).show();
        }
        return ok;
    }

    private final void setupPinEntry() {
        OtpFragmentBinding it = this.binding;
        if (it != null) {
            PinEntryView pinEntryView = it.pinEntryView;
            pinEntryView.reset();
            // Resend code captures this binding; the pin-entered listener passes the code to
            // verifyOtp.
            it.tvResendCode.setOnClickListener(view -> resendOtp(it));
            pinEntryView.setOnPinEnteredListener(code -> verifyOtp(code));
        }
    }

    /** Entry points of app.search.IndexedClickListener (cases 25 and 26). */
    public static void onResendClickedAccess(DeleteAccountOtpFragment fragment, OtpFragmentBinding binding, View view) {
        // Forwards to resendOtp with the binding passed in.
        fragment.resendOtp(binding);
    }

    public static void setTextOnClickAccess(OtpFragmentBinding binding, String text, View view) {
        // Writes the given text into the pin entry of the passed binding.
        binding.pinEntryView.setText(text);
    }

    private final void resendOtp(OtpFragmentBinding otpFragmentBinding) {
        // After a token is received a Resend tap does nothing; before that the pin is cleared and
        // a new code is requested for the same country code and phone.
        if (this.accessToken == null) {
            otpFragmentBinding.pinEntryView.setText("");
            getSendViewModel().requestOtpWithFcmToken(this.countryCode, this.phone);
        }
    }

    private final void verifyOtp(String code) {
        // The verification result and errors come back through the verify observers set up in
        // onViewCreated.
        getVerifyViewModel().loginWithPhoneToken(code, this.countryCode, this.phone);
    }

    private final void countFailedAttempt() {
        // Pre-increment: failures 1 to 4 only count; the fifth and each later failure show loading
        // and start a timer that hides it.
        if (++this.otpAttempts >= 5) {
            showLoading(null);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler computation = RxSchedulers.COMPUTATION;
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            if (computation == null) {
                throw new NullPointerException("scheduler is null");
            }
            // The timer is subscribed on the IO scheduler and its result is moved to the Android
            // main thread before HideLoadingAction runs.
            ScheduledSingle subscribed = new TimerSingle(unit, computation).subscribeOn(RxSchedulers.IO);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            RxSingle observed = new ScheduledSingle(subscribed, mainThread, 0);
            final class HideLoadingAction extends Lambda implements Function1 {
                public HideLoadingAction() {
                    super(1);
                }

                public final void invoke(Long l) {
                    DeleteAccountOtpFragment.this.hideLoading();
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((Long) obj);
                    return Unit.INSTANCE;
                }
            }
            HideLoadingAction onElapsed = new HideLoadingAction();
            NoOpErrorHandler onError = NoOpErrorHandler.INSTANCE;
            // The observer routes a success value to HideLoadingAction and an error to
            // NoOpErrorHandler; after subscribing it is passed to addSubscription.
            CallbackObserver observer = new CallbackObserver(0,
                    value -> invokeSuccessCallback(onElapsed, value),
                    throwable -> invokeErrorCallback(onError, throwable));
            observed.subscribe(observer);
            addSubscription(observer);
        }
    }

    /**
     * Plain forwarder used by the observer's success lambda; invokeErrorCallback does the same for
     * errors.
     */
    private static final void invokeSuccessCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void invokeErrorCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /** The callbacks under the names endgame.ActionConsumer uses. */
    public static void forwardResultAccess(kotlin.jvm.functions.Function1 callback, Object value) { callback.invoke(value); }
    /**
     * Same forwarding as forwardResultAccess, for the error callback.
     */
    public static void forwardErrorAccess(kotlin.jvm.functions.Function1 callback, Object value) { callback.invoke(value); }

    private final void showDebugOtp(String code) {
        // With the placeholder phone number the received code is offered in a message bar.
        if (Intrinsics.areEqual((Object) this.phone, (Object) "0000000000")) {
            // Empty or null codes and a missing view show nothing; otherwise the bar's Set Code
            // action writes the code into the pin entry.
            if (!(code == null || code.length() == 0)) {
                OtpFragmentBinding it = this.binding;
                if (it != null) {
                    MessageBar bar = MessageBar.make(it.rootLayout, "OTP: " + code);
                    bar.setAction("Set Code", view -> it.pinEntryView.setText(code));
                    bar.show();
                    // Stored so onDestroyView can dismiss it; a later bar replaces the reference
                    // to an earlier one.
                    this.messageBar = bar;
                }
            }
        }
    }

    private final void startResendCountdown() {
        OtpFragmentBinding it = this.binding;
        if (it != null) {
            TextView tvResendCode = it.tvResendCode;
            // Disabled and dimmed to 0.3 alpha until CountdownCallback restores it.
            tvResendCode.setEnabled(false);
            tvResendCode.setAlpha(0.3F);
            CircularCountdown countdown = it.tvCountdown;
            // The countdown is reset before being configured and started, so a resend restarts it.
            countdown.reset();
            countdown.configure(1, 60, 0).setListener(new CountdownCallback(it)).start();
        }
    }

    private final PhoneAuthViewModel getVerifyViewModel() {
        // The first call creates the model through VerifyViewModelInit; later calls return the
        // same instance.
        return (PhoneAuthViewModel) this.verifyViewModel.getValue();
    }

    private final OtpViewModel getSendViewModel() {
        return (OtpViewModel) this.sendViewModel.getValue();
    }

    private final BaseActivity getHostActivity() {
        // Null when the fragment is not attached; callers check before showing toasts.
        return (BaseActivity) getActivity();
    }

    /**
     * Static accessors that let OtpErrorHandler and ResendConfirmListener read this fragment's
     * private fields and call its private methods.
     */
    public static final OtpFragmentBinding access$getBinding$p(DeleteAccountOtpFragment fragment) {
        return fragment.binding;
    }

    public static final String access$getCountryCode$p(DeleteAccountOtpFragment fragment) {
        return fragment.countryCode;
    }

    public static final int access$getOtpAttempts$p(DeleteAccountOtpFragment fragment) {
        return fragment.otpAttempts;
    }

    public static final OtpViewModel access$getSendViewModel(DeleteAccountOtpFragment fragment) {
        return fragment.getSendViewModel();
    }

    public static final String access$getPhone$p(DeleteAccountOtpFragment fragment) {
        return fragment.phone;
    }

    public static final BaseActivity access$getHostActivity(DeleteAccountOtpFragment fragment) {
        return fragment.getHostActivity();
    }

    public static final void access$countFailedAttempt(DeleteAccountOtpFragment fragment) {
        fragment.countFailedAttempt();
    }

    // Entry point used by PinEntryCallback.
    public static void verifyOtpAccess(DeleteAccountOtpFragment fragment, String code) {
        fragment.verifyOtp(code);
    }
}
