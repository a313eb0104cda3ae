// Stands in for the PayMe wallet SDK's OTP screen (not served by any registry): its resend countdown
// text and loading state.
package payment2;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class OtpFragment extends Fragment {
    public TextView textCountDownTimer;
    public boolean canResend;
    public boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
