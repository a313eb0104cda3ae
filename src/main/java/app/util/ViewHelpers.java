package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The view helpers that R8 merged into the Intrinsics aliases (q7.f_2.L, H, loadAvatar, ...).
 * They follow app.util.Intrinsics (disableViewBriefly, loadImageOrPlaceholder, loadInitialsAvatar,
 * hideKeyboard, applyTextColor) without its Glide and shape dependencies.
 */
public final class ViewHelpers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ViewHelpers() {}

    /** Disables the view for 500 ms so repeated taps in that window are ignored. */
    public static void disableBriefly(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 500L);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void applyTextColor(TextView view, int colorRes) {
        view.setTextColor(view.getContext().getColor(colorRes));
    }

    /** Shows the placeholder, then the image at url (https:// is added when no scheme is given). */
    public static void loadImage(ImageView view, String url, int placeholder) {
        view.setImageResource(placeholder);
        load(view, url);
    }

    /**
     * Shows an initials avatar (the letter after the first space, then the first letter) and then
     * the image at url. defaults is the Kotlin default-argument mask (8: white text on color).
     */
    public static void loadAvatar(ImageView view, String url, String name, int textSize, int color, int defaults) {
        Context context = view.getContext();
        StringBuilder b = new StringBuilder();
        if (name != null && !name.isEmpty()) {
            int space = name.indexOf(' ');
            if (space >= 0 && space < name.length() - 1) b.append(Character.toUpperCase(name.charAt(space + 1)));
            if (space != 0 && name.charAt(0) != ' ') b.append(Character.toUpperCase(name.charAt(0)));
        }
        int size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().xdpi / 160 * textSize));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getColor(color));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(size / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(b.toString(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        load(view, url);
    }

    private static void load(ImageView view, String url) {
        if (url == null || url.trim().isEmpty()) return;
        String full = url.startsWith("https://") || url.startsWith("http://") ? url : "https://" + url;
        view.setTag(full);
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(full).openConnection();
                try (InputStream in = c.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) return;
                    Drawable d = new BitmapDrawable(view.getResources(), bitmap);
                    MAIN.post(() -> {
                        if (full.equals(view.getTag())) view.setImageDrawable(d);
                    });
                } finally {
                    c.disconnect();
                }
            } catch (Exception ignored) {
                // The placeholder stays when the image can't be had.
            }
        }, "image-load").start();
    }
}
