/*
 * Builds a pager and a Next button in code, and each tap moves to the next of IntroPagerAdapter's
 * pages. After the last page it saves a read flag in private preferences and starts MainActivity
 * by class name in a cleared task, which also removes this screen.
 */
package vn.fenmelio.velsaren.view.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.intro.IntroPagerAdapter;

import vn.fenmelio.velsaren.ai.R;

/**
 * The intro shown once after install: three pages, then MainActivity. Leaving it marks it read
 * ("read_intro"), so the splash screen goes straight to MainActivity next time.
 */
public final class IntroActivity extends AppCompatActivity {
    private ViewPager2 pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager2(this);
        pager.setAdapter(new IntroPagerAdapter(this));
        // A zero height with weight 1 lets the pager fill everything above the button.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button next = new Button(this);
        next.setText(R.string.next);
        next.setOnClickListener(view -> onIntroViewClick(this, view));
        root.addView(next);
        setContentView(root);
    }

    /** Shows the next page; on the last page the intro is marked read and MainActivity opens. */
    public static void onIntroViewClick(IntroActivity activity, View view) {
        ViewPager2 pager = activity.pager;
        // With three pages, index 1 gives 2 and moves on; index 2 gives 3, which is not below 3,
        // so the intro ends.
        int next = pager.getCurrentItem() + 1;
        // Without an adapter, the intro ends at once.
        if (pager.getAdapter() != null && next < pager.getAdapter().getItemCount()) {
            pager.setCurrentItem(next);
            return;
        }
        // The session preferences that AppUtils.getAppSettings opens, where the splash reads it.
        SharedPreferences preferences = activity.getSharedPreferences("velsaren_prefs", MODE_PRIVATE);
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean("read_intro", true).apply();
        Intent intent = new Intent();
        intent.setClassName(activity, "vn.fenmelio.velsaren.view.activity.MainActivity");
        // CLEAR_TASK together with NEW_TASK clears the whole task first, so Back from MainActivity
        // cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
