/*
 * A text view that needs no setup: its constructor fills in the shared no-data text and centres
 * it, and the static click handler hides it.
 */
package vn.fenmelio.velsaren.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import vn.fenmelio.velsaren.ai.R;

/**
 * Notice shown in place of an empty list ("no data"); its action click closes it.
 */
public class AlertInfoView extends AppCompatTextView {

    public AlertInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.no_data);
        setGravity(android.view.Gravity.CENTER);
    }

    public static void performActionClick(AlertInfoView alertInfoView, View view) {
        // GONE, not INVISIBLE, so the notice also gives up its space in the layout.
        alertInfoView.setVisibility(View.GONE);
    }
}
