// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (com.kaopiz:kprogresshud, not served on Maven Central).
package com.kaopiz.kprogresshud;

import android.content.Context;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final f_2 hud;

    private KProgressHUD(Context context) {
        hud = new f_2(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        hud.b();
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        hud.a.setCancelable(isCancellable);
        hud.a.setOnCancelListener(null);
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        // Only stored: this stub's spinner never reads it, while KProgressHUD scales its spin
        // speed by it.
        hud.f = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            hud.b = dimAmount;
        }
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            hud.a.show();
        }
        return this;
    }

    public boolean isShowing() {
        return hud.a.isShowing();
    }

    public void dismiss() {
        hud.a();
    }
}
