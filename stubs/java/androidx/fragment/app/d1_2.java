// Alias of androidx.fragment.app.FragmentPagerAdapter (R8-renamed d1).
package androidx.fragment.app;

public abstract class d1_2 extends FragmentPagerAdapter {
    public d1_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
