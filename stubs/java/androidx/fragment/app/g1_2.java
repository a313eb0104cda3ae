// Alias of androidx.fragment.app.FragmentStatePagerAdapter (R8-renamed g1).
package androidx.fragment.app;

public abstract class g1_2 extends FragmentStatePagerAdapter {
    public g1_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
