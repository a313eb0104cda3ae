package vn.fenmelio.velsaren.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import vn.fenmelio.velsaren.ai.R;

/**
 * Asks for the phone number to sign in with, then opens OTPActivity for it (country code +84),
 * which sends and checks the code.
 */
public final class PhoneNumberActivity extends AppCompatActivity {
    private EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        label.setText(R.string.your_phone_number);
        phoneInput = new EditText(this);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        Button next = new Button(this);
        next.setText(R.string.next);
        next.setOnClickListener(view -> submit());
        root.addView(label);
        root.addView(phoneInput);
        root.addView(next);
        setContentView(root);
    }

    private void submit() {
        String phone = phoneInput.getText().toString().trim();
        // A leading 0 is the national prefix; the number goes on without it after +84.
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        if (!phone.matches("\\d{8,11}")) {
            phoneInput.setError(getString(R.string.please_enter_the_phone_number));
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(this, "vn.fenmelio.velsaren.view.activity.OTPActivity");
        intent.putExtra("country.code.key", "+84");
        intent.putExtra("phone.number.key", phone);
        startActivity(intent);
    }
}
