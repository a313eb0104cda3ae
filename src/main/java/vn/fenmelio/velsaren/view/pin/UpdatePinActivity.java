/*
 * Moves through up to three PIN steps with showStep, keeping the raw current PIN and the raw new
 * PIN in fields until the final request. A completed current PIN is encoded and sent to
 * PinViewModel.checkVerifyPin. The PinInfo the view model posts comes back to onOldPinChecked,
 * which then advances, counts the wrong tries, locks, or hands over to ForgetPinActivity. While
 * locked, a fade-in is followed by startCountdown, which ticks once a second on the main thread
 * and unlocks at zero. Next chooses add-pin or update-pin from the latest PinInfo, and a true
 * result ends with the success screen.
 */
package vn.fenmelio.velsaren.view.pin;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.Locale;

import app.attrs.ToastUtils;
import app.enums.FeatureEntry;
import app.ui.click.BaseActivity;
import binding.UpdatePinBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import qf.c1_2;
import util.PasswordUtil;
import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.functions.Function1;

/**
 * Creates, changes or resets the PIN that guards health records: the current PIN first (a change
 * only), then the new PIN twice, then add-pin or update-pin. Wrong current PINs count down to a
 * timed lock, as the PIN dialog does. Ends with RESULT_OK and the PIN success screen.
 * Extras: "pinINfo" (PinInfo, may be absent), "reset_pin" (true: no current-PIN step), "feature"
 * (the FeatureEntry to resume afterwards).
 */
public final class UpdatePinActivity extends BaseActivity {
    public static final String KEY_PIN_INFO = "pinINfo";
    public static final String KEY_RESET = "reset_pin";
    public static final String KEY_FEATURE = "feature";

    UpdatePinBinding binding;
    private PinViewModel viewModel;
    /**
     * Starts as the intent's PinInfo and is replaced by each check answer. The lock time and the
     * choice between add and update therefore use the latest answer.
     */
    private PinInfo pinInfo;
    private FeatureEntry feature;
    /**
     * Raw digits. It stays null when the current-PIN step was skipped, and the update request then
     * carries no old PIN.
     */
    private String oldPin;
    private String newPin;
    /**
     * The running countdown, kept so that a new lock or onDestroy can dispose it.
     */
    private Disposable countdown;

    public static void open(Context context, PinInfo pinInfo, FeatureEntry feature, boolean reset) {
        context.startActivity(new Intent(context, UpdatePinActivity.class)
                .putExtra(KEY_PIN_INFO, pinInfo).putExtra(KEY_RESET, reset).putExtra(KEY_FEATURE, feature));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdatePinBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        pinInfo = getIntent().getParcelableExtra(KEY_PIN_INFO);
        feature = (FeatureEntry) getIntent().getSerializableExtra(KEY_FEATURE);
        // A missing extra counts as false, which is the change flow.
        boolean reset = getIntent().getBooleanExtra(KEY_RESET, false);

        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        viewModel.getLoading().observe(this, loading ->
                binding.loadingBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getError().observe(this, error -> ToastUtils.showMessage(this, error.getMessage()));
        viewModel.getResult().observe(this, new PinDialogObserver(1, this));
        // Every answer to checkVerifyPin arrives here.
        viewModel.getPinInfo().observe(this, info -> onOldPinChecked(info));

        binding.header.btnBack.setOnClickListener(new UpdatePinClickListener(this, 0));
        binding.tvForgetPIN.setOnClickListener(new UpdatePinClickListener(this, 1));
        binding.tvWrongPIN.setOnClickListener(new UpdatePinClickListener(this, 2));
        binding.btnNext.setOnClickListener(view -> onUpdatePinClick(this, binding, view));
        binding.oldPin.setOnPinEnteredListener(new UpdatePinTimerCallback(this, 1));
        binding.pinEntryView.setOnPinEnteredListener(new UpdatePinAnimatorCallback(binding, this, 0));
        binding.pinEntryView1.setOnPinEnteredListener(new UpdatePinAnimatorCallback(binding, this, 2));

        // A null pinInfo or a null hasPin counts as no PIN. With hasPin true and reset false, the
        // screen starts at the current-PIN step. With reset true or no PIN, it starts at the
        // new-PIN step.
        boolean hasPin = pinInfo != null && Boolean.TRUE.equals(pinInfo.getHasPin());
        showStep(hasPin && !reset ? 0 : 1);
        // A status of 1 on the incoming PinInfo opens the screen already locked, and the countdown
        // uses that PinInfo's remaining seconds.
        if (hasPin && !reset && pinInfo.getStatus() == 1) {
            showLock(pinInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer reach the views after destroy.
        if (countdown != null) countdown.dispose();
        super.onDestroy();
    }

    /** 0 = current PIN, 1 = new PIN, 2 = new PIN again. */
    private void showStep(int step) {
        binding.groupOldPin.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        binding.groupPIN.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.groupPIN2.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        // Every step change clears the mismatch message and disables Next. Next is therefore
        // enabled only right after a matching confirm.
        binding.tvWrongPIN.setVisibility(View.INVISIBLE);
        binding.btnNext.setEnabled(false);
        (step == 0 ? binding.oldPin : step == 1 ? binding.pinEntryView : binding.pinEntryView1).showKeyboard();
    }

    private static String encode(String pin) {
        // Lower-cased with the default locale after PasswordUtil.encode. The check and the save
        // both send this same form.
        return PasswordUtil.encode(pin).toLowerCase(Locale.getDefault());
    }

    /** Answer to the current-PIN check. */
    private void onOldPinChecked(PinInfo info) {
        pinInfo = info;
        // Success also hides any wrong-PIN message left from earlier tries.
        if (info.getVerifySuccess()) {
            binding.groupWrongPin.setVisibility(View.GONE);
            showStep(1);
        } else if (info.getStatus() == -1) {
            ForgetPinActivity.Companion.open(this, false);
            finish();
        } else {
            YoYo.with(Techniques.Shake).onEnd(new UpdatePinTimerCallback(this, 1)).playOn(binding.oldPin);
            // Tries left: with a maximum of 5 and 3 wrong, 2 is shown. At 5 of 5 the lock is shown
            // instead.
            int left = info.getMaxWrongPinTimes() - info.getWrongPinTimes();
            if (left > 0) {
                binding.groupWrongPin.setVisibility(View.VISIBLE);
                binding.tvWrongPin1.setText(String.format(getString(R.string.wrong_pin_format), left));
            } else {
                showLock(info);
            }
        }
    }

    /** Too many wrong PINs: entry stays off until the server's lock time has run out. */
    private void showLock(PinInfo info) {
        // Entry is turned off before the message appears, so no PIN can be typed during the lock.
        binding.oldPin.setEnable(false);
        binding.groupWrongPin.setVisibility(View.VISIBLE);
        // This line gives the maximum number of tries; the seconds come from the countdown's own
        // line.
        binding.tvWrongPin1.setText(String.format(getString(R.string.input_wrong_pin_format1), info.getMaxWrongPinTimes()));
        YoYo.with(Techniques.FadeIn).onEnd(new UpdatePinTimerCallback(this, 0)).playOn(binding.groupWrongPin);
    }

    void startCountdown() {
        // Disposing first keeps a second lock from running two countdowns that write the same
        // text.
        if (countdown != null) countdown.dispose();
        Function1<Object, Object> tick = seconds -> {
            int left = (Integer) seconds;
            // Seconds become mm:ss with Locale.US digits, so 125 shows 02:05 and 59 shows 00:59.
            binding.tvWrongPin2.setText(String.format(getString(R.string.input_wrong_pint_format2),
                    String.format(Locale.US, "%02d:%02d", left / 60, left % 60)));
            // At zero the field is enabled again, the message hidden and the keyboard brought
            // back.
            if (left == 0) {
                binding.oldPin.setEnable(true);
                binding.groupWrongPin.setVisibility(View.GONE);
                binding.oldPin.showKeyboard();
            }
            return Unit.INSTANCE;
        };
        // Countdown errors are ignored, leaving the lock message as it was.
        Function1<Object, Object> error = throwable -> Unit.INSTANCE;
        // Uses the remaining seconds of the current pinInfo, which showLock has just been given.
        // The work is subscribed on io and its values handled on the main thread, where views may
        // be changed.
        countdown = df.l_2.create(new PinRequestSubscriber(pinInfo.getTheRestSecondsToRelease(), 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PinViewModelCallbackConsumer(6, tick), new PinViewModelCallbackConsumer(7, error));
    }

    /** Emits seconds, seconds - 1, ... 0, one a second. */
    public static void emitCountdown(int seconds, c1_2 emitter) {
        try {
            // An input of 3 gives 3, 2, 1, 0 over three seconds, since no sleep follows 0. A
            // negative input emits nothing.
            for (int left = seconds; left >= 0; left--) {
                emitter.b(left);
                // The sleep blocks its thread, which is why startCountdown subscribes on io.
                if (left > 0) Thread.sleep(1000L);
            }
        } catch (InterruptedException disposed) {
            // The countdown was disposed with the screen.
        }
    }

    public static void dispatchTimerTick(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void dispatchTimerError(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void onPinSubmitted(UpdatePinActivity activity, String pin) {
        // The raw PIN is kept for the later update request; only the encoded form is sent for the
        // check.
        activity.oldPin = pin;
        activity.viewModel.checkVerifyPin(encode(pin));
    }

    public static void onLockAnimationEnd(UpdatePinActivity activity, Animator animator) {
        activity.binding.oldPin.setText("");
    }

    public static void onPinEntered(UpdatePinBinding binding, UpdatePinActivity activity, String pin) {
        // Any completed first entry replaces the previous new PIN and moves on to confirmation.
        activity.newPin = pin;
        activity.showStep(2);
    }

    public static void onPinConfirmed(UpdatePinBinding binding, UpdatePinActivity activity, String pin) {
        // The new PIN is compared raw against the first entry. Next follows the result, so a later
        // mismatch disables it again.
        boolean same = pin.equals(activity.newPin);
        binding.btnNext.setEnabled(same);
        binding.tvWrongPIN.setVisibility(same ? View.INVISIBLE : View.VISIBLE);
        if (!same) {
            YoYo.with(Techniques.Shake).onEnd(new UpdatePinAnimatorCallback(activity, binding, 1)).playOn(binding.pinEntryView1);
        }
    }

    public static void onPinAnimationEnd(UpdatePinActivity activity, UpdatePinBinding binding, Animator animator) {
        binding.pinEntryView.setText("");
    }

    public static void onConfirmAnimationEnd(UpdatePinActivity activity, UpdatePinBinding binding, Animator animator) {
        binding.pinEntryView1.setText("");
    }

    /** Start the new PIN over. */
    public static void onResetAnimationEnd(UpdatePinActivity activity, UpdatePinBinding binding, Animator animator) {
        binding.pinEntryView.setText("");
        binding.pinEntryView1.setText("");
        // Clearing newPin and returning to step 1 makes the next entry a fresh new PIN.
        activity.newPin = null;
        activity.showStep(1);
    }

    public static void onRetryClick(UpdatePinActivity activity, View view) {
        YoYo.with(Techniques.Shake).onEnd(new UpdatePinAnimatorCallback(activity, activity.binding, 3))
                .playOn(activity.binding.pinEntryView1);
    }

    public static void onForgetPinClick(UpdatePinActivity activity, View view) {
        // Passes true, where the status -1 path passes false. This screen stays open behind the
        // forgotten-PIN flow.
        ForgetPinActivity.Companion.open(activity, true);
    }

    public static void onBackClick(UpdatePinActivity activity, View view) {
        activity.finish();
    }

    /** Saves the new PIN: add-pin when there is none yet, update-pin otherwise. */
    public static void onUpdatePinClick(UpdatePinActivity activity, UpdatePinBinding binding, View view) {
        // Next is enabled only after a matching confirm, so newPin is set by now.
        String pin = encode(activity.newPin);
        PinInfo info = activity.pinInfo;
        // The latest PinInfo decides. With hasPin true, the update carries the encoded old PIN, or
        // null when the reset flow skipped that step. Otherwise both NewPin fields get the new
        // PIN.
        if (info != null && Boolean.TRUE.equals(info.getHasPin())) {
            activity.viewModel.updatePIN(new VerifiedPin(pin, activity.oldPin == null ? null : encode(activity.oldPin)));
        } else {
            activity.viewModel.addPIN(new NewPin(pin, pin));
        }
    }

    public static void onUpdateResult(UpdatePinActivity activity, Object saved) {
        // Ignores false or null, and also a true that arrives after finish has begun, so the
        // success screen opens only once.
        if (!Boolean.TRUE.equals(saved) || activity.isFinishing()) return;
        activity.setResult(RESULT_OK);
        // The feature falls back to FeatureEntry.NONE when the extra was absent.
        PinSuccessActivity.Companion.open(activity, activity.getString(R.string.pin_success_title),
                activity.getString(R.string.pin_success_content),
                activity.feature != null ? activity.feature : FeatureEntry.NONE);
        activity.finish();
    }
}
