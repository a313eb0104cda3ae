/*
 * Supplies the three intro pages for a ViewPager2. Each page is an IntroPageFragment built from an
 * image and two strings looked up from the host activity.
 */
package app.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import vn.fenmelio.velsaren.ai.R;

public final class IntroPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept so that page strings are resolved when each page is created, not when the adapter is
     * built.
     */
    private final FragmentActivity host;

    public IntroPagerAdapter(FragmentActivity host) {
        super(host);
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // Must match the switch in createFragment, where positions 0, 1 and 2 give the three
        // pages.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        IntroPageFragment page;
        // Position 0 gives the first splash image and position 1 the second. Position 2, and any
        // other value, falls to the default branch with the third image.
        switch (position) {
            case 0: {
                IntroPageFragment.Companion companion = IntroPageFragment.Companion;
                String titleProductHealth = this.host.getString(R.string.tv_san_pham_suc_khoe);
                String detailIntroProductHealth = this.host.getString(R.string.tv_detail_intro_san_pham_suc_khoe);
                page = companion
                        .newInstance(R.drawable.splash_1, titleProductHealth,
                                detailIntroProductHealth);
                break;
            }
            case 1: {
                IntroPageFragment.Companion companion = IntroPageFragment.Companion;
                String titleDiscussWithDoctor = this.host.getString(R.string.discuss_with_doctor);
                String detailIntroBacSiRieng = this.host.getString(R.string.tv_detail_intro_bac_si_rieng);
                page = companion
                        .newInstance(R.drawable.splash_2, titleDiscussWithDoctor,
                                detailIntroBacSiRieng);
                break;
            }
            default: {
                IntroPageFragment.Companion companion = IntroPageFragment.Companion;
                String titleDatLichKham = this.host.getString(R.string.tv_dat_lich_kham);
                String detailIntroDatLichKham = this.host.getString(R.string.tv_detail_intro_dat_lich_kham);
                page = companion
                        .newInstance(R.drawable.splash_3, titleDatLichKham,
                                detailIntroDatLichKham);
                break;
            }
        }
        return page;
    }
}
