/*
 * Caps the lifecycle of the adapter's fragments so that only the fragment for the ViewPager2's
 * current item can reach RESUMED and show its menu. Every other added fragment is held at STARTED.
 * updateFragmentMaxLifecycle reads the adapter's mFragments map, which is keyed by item id, along
 * with the pager's current item, then applies all caps in one transaction that is committed at
 * once. primaryItemId remembers the last resumed item, so repeat calls for the same page do
 * nothing unless the data set changed. viewPager must be assigned before the first update;
 * getViewPager finds it as the RecyclerView's direct parent.
 */
package androidx.viewpager2.adapter;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import collection.LongSparseArray;

import unnamed.LayoutInflaterUtils;

public final class FragmentMaxLifecycleEnforcer {
    public final FragmentStateAdapter adapter;
    public long primaryItemId;
    public PageChangeCallbackDispatcher pageChangeDispatcher;

    public LifecycleEventObserver lifecycleObserver;
    public RecyclerView.AdapterDataObserver scrollListener;
    public ViewPager2 viewPager;

    /**
     * Throws IllegalStateException unless the RecyclerView sits directly inside a ViewPager2;
     * ancestors further up are not searched.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        } else {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
    }

    public final void updateFragmentMaxLifecycle(boolean dataSetChanged) {
        if (adapter.shouldDelayFragmentTransactions()) {
            return;
        } else {
            // A nonzero scroll state means the pager is not idle, so the caps are not changed in
            // the middle of a swipe.
            if (this.viewPager.getScrollState() != 0)
                return; // wait for scroll state
        }

        boolean fragmentOffset = adapter.mFragments.size() == 0;
        if (!fragmentOffset && adapter.getItemCount() != 0) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem >= adapter.getItemCount())
                return;
            long itemId = adapter.getItemId(currentItem);
            // primaryItemId starts at -1, so the first call with a valid id goes through; later
            // calls for the same id return early unless dataSetChanged is true.
            if (itemId != this.primaryItemId || dataSetChanged) {
                LongSparseArray datItem = adapter.mFragments;
                Fragment resumedFragment = (Fragment) datItem.get(itemId, null);
                if (resumedFragment != null && resumedFragment.isAdded()) {
                    this.primaryItemId = itemId;
                    FragmentManager fm = adapter.mFragmentManager;
                    FragmentTransaction ft = LayoutInflaterUtils.beginTransaction(fm, fm);
                    Fragment toResumeFragment = null;

                    for (int listPosition = 0; listPosition < adapter.mFragments.size(); ++listPosition) {
                        long itemId2 = adapter.mFragments.keyAt(listPosition);
                        Fragment fragment = (Fragment) adapter.mFragments.valueAt(listPosition);
                        if (fragment.isAdded()) {
                            if (itemId2 != this.primaryItemId) {
                                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                            } else {
                                toResumeFragment = fragment;
                            }

                            boolean isResumed = itemId2 == this.primaryItemId;
                            fragment.setMenuVisibility(isResumed);
                        }
                    }

                    // RESUMED is set after the loop, so it is recorded after every other
                    // fragment's STARTED cap.
                    if (toResumeFragment != null)
                        ft.setMaxLifecycle(toResumeFragment, Lifecycle.State.RESUMED);

                    // commitNow runs the transaction synchronously; a transaction with no
                    // operations is not committed.
                    if (!ft.mOps.isEmpty())
                        ft.commitNow();
                }
            }
        }

    }


    public FragmentMaxLifecycleEnforcer(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        this.primaryItemId = -1L;
    }
}
