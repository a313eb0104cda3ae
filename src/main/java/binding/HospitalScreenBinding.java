/*
 * Holds typed references to a hospital screen: its root ConstraintLayout, an AlertInfoView, three
 * cards, three RecyclerViews, three TextViews and a NestedScrollView. It also holds a nested
 * ChatHeaderBinding for the header. The constructor stores each argument unchanged and getRoot()
 * hands back the root, so any lookup or inflation of these views must happen before construction.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import vn.fenmelio.velsaren.view.customview.AlertInfoView;
import androidx.viewbinding.ViewBinding;

public final class HospitalScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlertInfoView alertInfo;

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final MaterialCardView cardThird;

    /**
     * headerBinding wraps the header separately: use headerBinding.getRoot() for the header view
     * and this class's getRoot() for the full screen.
     */
    @NonNull
    public final ChatHeaderBinding headerBinding;

    @NonNull
    public final RecyclerView rvFirst;

    @NonNull
    public final RecyclerView rvSecond;

    @NonNull
    public final RecyclerView rvThird;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    public HospitalScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AlertInfoView alertInfo,
            @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond,
            @NonNull MaterialCardView cardThird, @NonNull ChatHeaderBinding headerBinding,
            @NonNull RecyclerView rvFirst, @NonNull RecyclerView rvSecond, @NonNull RecyclerView rvThird,
            @NonNull NestedScrollView scrollContent, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
            @NonNull TextView tvThird) {
        this.rootView = rootView;
        this.alertInfo = alertInfo;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.headerBinding = headerBinding;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.rvThird = rvThird;
        this.scrollContent = scrollContent;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
