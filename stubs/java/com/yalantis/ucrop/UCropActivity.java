// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop, not served on Maven Central): shows the image of the
// InputUri extra in a GestureCropImageView (field n) with angle and scale labels, and on "Crop" writes the part
// inside the crop rectangle as JPEG to the OutputUri extra and returns RESULT_OK with it.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final int RESULT_ERROR = 96;

    public GestureCropImageView n;
    public TextView mTextViewRotateAngle;
    public TextView mTextViewScalePercent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        n = new GestureCropImageView(this);
        n.j = new crop.RotationListener(this);
        root.addView(n, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        mTextViewRotateAngle = new TextView(this);
        mTextViewScalePercent = new TextView(this);
        Button done = new Button(this);
        done.setText("Crop");
        done.setOnClickListener(v -> cropAndFinish());
        bar.addView(mTextViewRotateAngle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mTextViewScalePercent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Uri input = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        Bitmap bitmap = null;
        if (input != null) {
            try (InputStream in = getContentResolver().openInputStream(input)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            // uCrop also puts the Throwable under its Error extra; none is set here, so
            // UCrop.getError finds none.
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        n.setImageBitmap(bitmap);
    }

    private void cropAndFinish() {
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        if (output == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            n.crop().compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Only the output URI goes back; uCrop also returns aspect ratio, image size and
            // offset extras.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(RESULT_ERROR);
        }
        finish();
    }
}
