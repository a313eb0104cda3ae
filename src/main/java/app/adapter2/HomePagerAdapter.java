/*
 * Builds the three tab pages (information, medical, lifestyle) once in the constructor, passing
 * each the same mode and profile, and hands them to the FragmentPagerAdapter by index. Page titles
 * are resolved from string resources using the same 0, 1, 2 order in which the fragments are
 * added. getListFragment exposes that same list, so callers reach the live page instances rather
 * than copies.
 */
package app.adapter2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.UserProfile;

import app.listeners.InformationFragment;
import app.listeners.MedicalFragment;
import app.listeners.LifeStyleFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final int mode;
    private final UserProfile profile;
    private final List<Fragment> fragments = new ArrayList<>();

    public HomePagerAdapter(Context context, int mode, UserProfile profile, FragmentManager fm) {
        // Behavior flag 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page is moved to the resumed state.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
        this.mode = mode;
        this.profile = profile;
        // The order of these three adds fixes the page positions that getPageTitle and getItem
        // rely on.
        this.fragments.add(InformationFragment.Companion.newInstance(mode, profile));
        this.fragments.add(MedicalFragment.Companion.newInstance(mode, profile));
        this.fragments.add(LifeStyleFragment.Companion.newInstance(mode, profile));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            String string = this.context.getString(R.string.information);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.information)");
            return string;
        } else if (position == 1) {
            String string2 = this.context.getString(R.string.medical);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.medical)");
            return string2;
        } else if (position != 2) {
            return "";
        } else {
            String string3 = this.context.getString(R.string.life_style);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.life_style)");
            return string3;
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at 3 and must stay equal to the list size, because getItem indexes
        // the list directly and would throw for a missing page.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public final List<Fragment> getListFragment() {
        return this.fragments;
    }
}
