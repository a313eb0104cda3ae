/*
 * Runs a two-field PIN setup. The first completed entry is stored, the second must match it, and
 * only a match enables Next. Next encodes the PIN and asks the shared PinViewModel to add it. The
 * view model's loading, error and result streams are observed here, and the static handlers below
 * show progress, a toast, or end the screen on a true result. newPin and pinShown are the only
 * state kept between callbacks.
 */
package vn.fenmelio.velsaren.view.pin;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.Locale;

import app.attrs.ToastUtils;
import app.enums.FeatureEntry;
import app.ui.click.BaseActivity;
import binding.ActivityPinInputBinding;
import util.PasswordUtil;
import vn.fenmelio.velsaren.ai.R;

/**
 * Creates the first PIN (asked by the "create a PIN" reminder): the PIN, the same PIN again, then
 * add-pin. Ends with RESULT_OK and the PIN success screen, which resumes the feature ("feature").
 */
public final class PinInputActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher();
    public static final String KEY_FEATURE = "feature";

    ActivityPinInputBinding binding;
    private PinViewModel viewModel;
    /**
     * Raw digits of the first entry. It is null until then; once set, every later completed entry
     * is compared against it.
     */
    private String newPin;
    /**
     * Starts false, with digits hidden, so the first tap on Show reveals them.
     */
    private boolean pinShown;

    public static final class Launcher {
        private Launcher() {
        }

        public void open(Activity activity, int requestCode, FeatureEntry feature) {
            // The feature travels as a Serializable extra and is read back in onResultChanged.
            activity.startActivityForResult(new Intent(activity, PinInputActivity.class).putExtra(KEY_FEATURE, feature), requestCode);
        }
    }

    public static void open(Activity activity, int requestCode, FeatureEntry feature) {
        Companion.open(activity, requestCode, feature);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPinInputBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        viewModel.getLoading().observe(this, new PinInputObserver(this, 0));
        viewModel.getError().observe(this, new PinInputObserver(this, 1));
        viewModel.getResult().observe(this, new PinInputObserver(this, 2));
        binding.header.btnBack.setOnClickListener(new PinDialogClickListener(0, this));
        binding.btnNext.setOnClickListener(new PinInputClickListener(this, binding, 0));
        binding.tvShowPIN.setOnClickListener(new PinInputClickListener(this, binding, 1));
        binding.pinEntryView.setOnPinEnteredListener(new PinInputCallback(binding, this));
        binding.pinEntryView1.setOnPinEnteredListener(new PinInputCallback(this, binding));
        // Starts with only the first field, no mismatch message and Next disabled. INVISIBLE keeps
        // the message's space, so the layout does not shift when it appears.
        binding.groupPIN2.setVisibility(View.GONE);
        binding.tvWrongPIN.setVisibility(View.INVISIBLE);
        binding.btnNext.setEnabled(false);
        binding.pinEntryView.showKeyboard();
    }

    /** First entry sets the PIN; the second must repeat it. */
    public static void onPinEntered(ActivityPinInputBinding binding, PinInputActivity activity, String pin) {
        // The first completed entry only records the PIN and moves the keyboard to the second
        // field.
        if (activity.newPin == null) {
            activity.newPin = pin;
            binding.groupPIN2.setVisibility(View.VISIBLE);
            binding.pinEntryView1.showKeyboard();
            return;
        }
        boolean same = pin.equals(activity.newPin);
        // Next follows the latest comparison, so a mismatch after a match disables it again.
        binding.btnNext.setEnabled(same);
        binding.tvWrongPIN.setVisibility(same ? View.INVISIBLE : View.VISIBLE);
        if (!same) {
            // A mismatch shakes the second field so the user retypes it; the stored first PIN is
            // kept.
            YoYo.with(Techniques.Shake).onEnd(new PinInputCallback(activity, binding)).playOn(binding.pinEntryView1);
        }
    }

    public static void onShakeAnimationEnd(PinInputActivity activity, ActivityPinInputBinding binding, Animator animator) {
        binding.pinEntryView1.setText("");
    }

    /** Saves the PIN. */
    public static void onPrimaryButtonClick(PinInputActivity activity, ActivityPinInputBinding binding, View view) {
        // Next is enabled only after a match, so newPin is set by now. The encoded value is
        // lower-cased with the default locale before it is sent.
        String pin = PasswordUtil.encode(activity.newPin).toLowerCase(Locale.getDefault());
        // Both NewPin fields get the same encoded value, since the two entries already agreed.
        activity.viewModel.addPIN(new NewPin(pin, pin));
    }

    /** Shows or hides the digits typed. */
    public static void onSecondaryButtonClick(PinInputActivity activity, ActivityPinInputBinding binding, View view) {
        activity.pinShown = !activity.pinShown;
        // A null transformation shows plain digits, and both fields switch together.
        PasswordTransformationMethod method = activity.pinShown ? null : PasswordTransformationMethod.getInstance();
        binding.pinEntryView.setTransformationMethod(method);
        binding.pinEntryView1.setTransformationMethod(method);
    }

    public static void onBackClick(PinInputActivity activity, View view) {
        activity.finish();
    }

    public static void onLoadingChanged(PinInputActivity activity, Boolean loading) {
        // Both null and false hide the loading view.
        if (Boolean.TRUE.equals(loading)) activity.showLoading(null); else activity.hideLoading();
    }

    public static void onErrorChanged(PinInputActivity activity, Throwable error) {
        ToastUtils.showMessage(activity, error.getMessage());
    }

    public static void onResultChanged(PinInputActivity activity, Object saved) {
        // Ignores false or null results, and also a true that arrives after finish has begun, so
        // the success screen opens only once.
        if (!Boolean.TRUE.equals(saved) || activity.isFinishing()) return;
        FeatureEntry feature = (FeatureEntry) activity.getIntent().getSerializableExtra(KEY_FEATURE);
        activity.setResult(RESULT_OK);
        // The feature falls back to FeatureEntry.NONE when the caller gave none.
        PinSuccessActivity.Companion.open(activity, activity.getString(R.string.pin_success_title),
                activity.getString(R.string.pin_success_content), feature != null ? feature : FeatureEntry.NONE);
        activity.finish();
    }
}
