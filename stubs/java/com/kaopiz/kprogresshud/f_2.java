// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served on Maven Central), its R8-renamed class
// com.kaopiz.kprogresshud.f: a = the dialog / dismiss, b() = spinner style, f = animation speed, b = dim amount.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class f_2 {
    /** The HUD dialog. */
    public final Hud a;
    /** Dim amount behind the HUD. */
    public float b = 0f;
    /** Animation speed of the spinner. */
    public int f = 1;

    public f_2(Context context) {
        this.a = new Hud(context, this);
    }

    /** Spinner style (SPIN_INDETERMINATE): the only style this HUD draws. */
    public f_2 b() {
        a.spinner = true;
        return this;
    }

    /** Dismisses the HUD if it shows. */
    public void a() {
        if (a.isShowing()) {
            a.dismiss();
        }
    }

    /** The HUD window: a spinner and an optional label on a dark rounded panel. */
    public static class Hud extends Dialog {
        private final f_2 owner;
        boolean spinner = true;
        /** Label text. */
        public String f;
        /** Label view. */
        public TextView d;

        Hud(Context context, f_2 owner) {
            super(context);
            this.owner = owner;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            int pad = (int) (16 * density);
            panel.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#b0000000"));
            bg.setCornerRadius(10 * density);
            panel.setBackground(bg);
            panel.addView(new ProgressBar(context));
            d = new TextView(context);
            d.setTextColor(Color.WHITE);
            d.setVisibility(View.GONE);
            panel.addView(d);
            setContentView(panel);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = owner.b;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
            if (f != null) {
                d.setText(f);
                d.setVisibility(View.VISIBLE);
            }
        }
    }
}
