/*
 * Holds typed references to a home screen: its root ConstraintLayout, three buttons, two images, a
 * list container, a card, two texts and a ViewPager2. It also holds a nested ChatHeaderBinding for
 * the header. The constructor only stores what it is given, so whoever builds this binding must
 * have located every view beforehand. getRoot() returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class HomeScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnFirst;

    @NonNull
    public final MaterialButton btnSecond;

    @NonNull
    public final MaterialButton btnThird;

    @NonNull
    public final ImageView imvFirst;

    @NonNull
    public final ImageView imvSecond;

    /**
     * headerBinding is a separate binding object: its own getRoot() gives the header view, while
     * this class's getRoot() gives the whole screen.
     */
    @NonNull
    public final ChatHeaderBinding headerBinding;

    @NonNull
    public final LinearLayout containerList;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final ViewPager2 viewPager;

    public HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFirst,
            @NonNull MaterialButton btnSecond, @NonNull MaterialButton btnThird, @NonNull ImageView imvFirst,
            @NonNull ImageView imvSecond, @NonNull ChatHeaderBinding headerBinding,
            @NonNull LinearLayout containerList, @NonNull RelativeLayout cardLayout, @NonNull TextView tvFirst,
            @NonNull TextView tvSecond, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.imvFirst = imvFirst;
        this.imvSecond = imvSecond;
        this.headerBinding = headerBinding;
        this.containerList = containerList;
        this.cardLayout = cardLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
