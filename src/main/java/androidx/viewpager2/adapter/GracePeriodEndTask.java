/*
 * When run, ends the adapter's grace period by clearing mIsInGracePeriod and then calling
 * gcFragments.
 */
package androidx.viewpager2.adapter;

public final class GracePeriodEndTask implements Runnable {
    public final FragmentStateAdapter adapter;

    @Override
    public final void run() {
        this.adapter.mIsInGracePeriod = false;
        this.adapter.gcFragments();
    }

    public GracePeriodEndTask(FragmentStateAdapter adapter) {

        this.adapter = adapter;
    }

}
