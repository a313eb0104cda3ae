/*
 * Collects the profile fields and prefills them for a returning user. On Next it runs an RxJava
 * chain: an optional referral-code check, then the profile update carrying the code's id. Success
 * stores the name and birth date locally before setting RESULT_OK.
 */
package vn.fenmelio.velsaren.view.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import api2.ApiProvider;
import api2.ApiService;
import app.attrs.ToastUtils;
import app.event.UserPreferences;
import app.payment4.AppUtils;
import app.ui.click.BaseActivity;
import device.DeviceIdProvider;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Locale;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.UserInfo;

/**
 * Profile step after a first sign-in (or when the server asks for a profile update): name, birth
 * date, gender and an optional referral code (checked with v1/Customers/ref-code first), sent to
 * v1/Customers/register. Finishes with RESULT_OK, which makes OTPActivity complete the login.
 */
public final class RegisterUserActivity extends BaseActivity {
    private EditText edtName;
    private EditText edtDob;
    private EditText edtRefCode;
    private RadioGroup rgGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        edtName = findViewById(R.id.edtName);
        edtDob = findViewById(R.id.edtDob);
        edtRefCode = findViewById(R.id.edtRefCode);
        rgGender = findViewById(R.id.rgGender);
        // A known user who must update the profile comes with what the server has.
        CheckUserResponse user = getIntent().getParcelableExtra("user");
        if (user != null) {
            edtName.setText(user.getName());
            edtDob.setText(user.getDob());
            // Only a female gender code is prefilled. Any other value leaves the radio group as
            // the layout sets it.
            if ("Female".equals(user.getGenderCode())) rgGender.check(R.id.rbFemale);
        }
        findViewById(R.id.btnNext).setOnClickListener(view -> onNextClick(this, view));
    }

    public static void onNextClick(RegisterUserActivity activity, View view) {
        String name = activity.edtName.getText().toString().trim();
        // Only the name is required; the birth date and referral code are sent as typed.
        if (name.isEmpty()) {
            activity.edtName.setError(activity.getString(R.string.register_name_required));
            return;
        }
        String dob = activity.edtDob.getText().toString().trim();
        // Any state other than female checked, including no button checked, sends Male.
        String gender = activity.rgGender.getCheckedRadioButtonId() == R.id.rbFemale ? "Female" : "Male";
        String refCode = activity.edtRefCode.getText().toString().trim();
        // The token the code bought was parked while the profile is incomplete; the calls need it.
        AppUtils.getAppSettings(activity);
        SharedPreferences preferences = UserPreferences.prefs;
        // If the preferences are not loaded, the token is set to null.
        UserPreferences.setToken(preferences != null ? preferences.getString("tokenTemp.key", null) : null);
        ApiService api = ApiProvider.provideApi(activity);
        // No code gives 0, which the flatMap turns into a null referral id. A checked code whose
        // id is 0 is also sent as null.
        Single<Integer> refCodeId = refCode.isEmpty() ? Single.just(0) : Single.wrap(api.checkRefCode(refCode));
        activity.showLoading(null);
        // The subscription is kept in the activity's composite disposable. A failed code check
        // skips the update, and either failure shows the error's message.
        activity.getCompositeDisposable().add(refCodeId
                .flatMap(id -> Single.wrap(api.updateUserInfo(activity.userInfo(name, dob, gender, id == 0 ? null : id))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    // Results are observed on the main thread, so views and the activity result
                    // can be touched here.
                    activity.hideLoading();
                    UserPreferences.setFullname(name);
                    UserPreferences.setDob(dob);
                    activity.setResult(RESULT_OK);
                    activity.finish();
                }, error -> {
                    activity.hideLoading();
                    ToastUtils.showMessage(activity, error.getMessage());
                }));
    }

    private UserInfo userInfo(String name, String dob, String gender, Integer refCodeId) {
        String deviceId = DeviceIdProvider.getDeviceId();
        // The constructor takes its arguments by position. The device id fills two slots, and the
        // language comes from the default locale.
        return new UserInfo(null, null, null, null, null, null, null, null, UserPreferences.getCountryCode(),
                deviceId, DeviceIdProvider.getDeviceName(), null, dob, null, null, null, gender, null, null, null,
                null, "YOUR_APP_KEY", Locale.getDefault().getLanguage(), 0.0, 0.0, null, name,
                UserPreferences.getPhone(), "Android", null, null, null, null, deviceId, "1.29.6",
                Build.VERSION.RELEASE, null, null, refCodeId, null);
    }
}
