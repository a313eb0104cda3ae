/*
 * Takes a phone number, asks OtpViewModel to send a code to it, and opens OTPActivity for that
 * number when the view model publishes the sent result. The continue button uses
 * LoginClickListener case 0 and the close button case 1. The typed number is kept in the phone
 * field between the click and the result, because the result observer builds the OTPActivity
 * intent from it. Loading and error states from the same view model drive the spinner and a toast.
 */
package vn.fenmelio.velsaren.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.attrs.ToastUtils;
import app.ui.click.BaseActivity;
import app.viewmodel.OtpViewModel;
import login.LoginClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.OTPResponse;
import vn.fenmelio.velsaren.view.activity.OTPActivity;

/**
 * Sign-in on demand: asks for the phone number, has the code sent by SMS, then opens OTPActivity
 * (which signs in, registers a new user and posts EventLoginSuccess). Closes with RESULT_OK once
 * signed in; the close button leaves without signing in.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches, so it can tell the OTPActivity answer apart from
     * any other.
     */
    private static final int REQUEST_OTP = 1911;
    static final String COUNTRY_CODE = "+84";

    EditText edtPhone;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtPhone = findViewById(R.id.edtPhone);
        findViewById(R.id.btnContinue).setOnClickListener(new LoginClickListener(this, 0));
        findViewById(R.id.btnClose).setOnClickListener(new LoginClickListener(this, 1));

        OtpViewModel viewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        // Boolean.TRUE.equals treats a null value as not loading, so the spinner is hidden.
        viewModel.getLoading().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) showLoading(null); else hideLoading();
        });
        viewModel.getError().observe(this, error -> {
            hideLoading();
            ToastUtils.showMessage(this, error.getMessage());
        });
        // The code has been sent: OTPActivity takes it from here.
        viewModel.getResult().observe(this, response -> startActivityForResult(new Intent(this, OTPActivity.class)
                .putExtra("country.code.key", COUNTRY_CODE)
                .putExtra("phone.number.key", phone)
                .putExtra("otp.code", ((OTPResponse) response).getVerify_token()), REQUEST_OTP));
    }

    /**
     * Continue: sends the code to the number typed and hands it on as typed, with its trunk 0 (the
     * form OTPActivity's demo check and the stored number keep); OTPActivity drops the 0 after "+84".
     */
    public static void onPrimaryClick(LoginActivity activity, View view) {
        String phone = activity.edtPhone.getText().toString().trim();
        // Trimming first means an all-blank entry counts as empty: the field is marked and no code
        // is sent.
        if (phone.isEmpty()) {
            activity.edtPhone.setError(activity.getString(R.string.please_enter_the_phone_number));
            return;
        }
        // Kept for the result observer in onCreate, which puts it in the OTPActivity intent.
        activity.phone = phone;
        // OTPActivity shows the code with its "+" and sends it bare, as done here.
        new ViewModelProvider(activity).get(OtpViewModel.class).requestOtpWithFcmToken(COUNTRY_CODE.substring(1), phone);
    }

    /** Close: leaves without signing in. */
    public static void onSecondaryClick(LoginActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled OTPActivity leave this screen open.
        if (requestCode == REQUEST_OTP && resultCode == RESULT_OK) {
            onSignedIn();
        }
    }

    /** Signed in: back to the screen that asked for it. */
    protected void onSignedIn() {
        setResult(RESULT_OK);
        finish();
    }
}
