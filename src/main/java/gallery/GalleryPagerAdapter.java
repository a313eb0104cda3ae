/*
 * Supplies a ViewPager2 with fragments taken straight from a list given at construction, one page
 * per list entry.
 */
package gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GalleryPagerAdapter extends FragmentStateAdapter {
    @NotNull
    private final List<Fragment> data;

    public GalleryPagerAdapter(@NotNull List<? extends Fragment> data, @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The list reference is kept, not copied, so later changes the caller makes to it change
        // the pages and count seen here.
        this.data = (List<Fragment>) data;
    }

    @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
    @NotNull
    public Fragment createFragment(int position) {
        return this.data.get(position);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
