// Stands in for the PayMe wallet SDK's payment-info row (not served by any registry): one line with
// the label and the value of an AccountInfo, the value in bold when it is the primary one.
package items;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payment.AccountInfo;

public final class InfoItemView extends LinearLayout {
    public InfoItemView(Context context, AccountInfo info) {
        super(context);
        setOrientation(HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(info.accountName);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView value = new TextView(context);
        value.setText(info.accountNumber);
        if (info.primary) {
            value.setTypeface(Typeface.DEFAULT_BOLD);
        }
        addView(value);
    }
}
