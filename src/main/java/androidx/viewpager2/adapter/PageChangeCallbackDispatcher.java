/*
 * Relays ViewPager2 page events to one of two targets, chosen by the constructor. The enforcer
 * constructor sets kind 0: page-state and page-change events both trigger
 * updateFragmentMaxLifecycle(false), and scroll events go to the base class. The no-argument
 * constructor sets kind 1, which passes each event with its arguments to every callback in its
 * list, in list order. If a callback adds or removes list entries during a kind 1 dispatch and the
 * iterator detects it, the change is reported as an IllegalStateException.
 */
package androidx.viewpager2.adapter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import viewpager.PageChangeCallback;

public final class PageChangeCallbackDispatcher extends PageChangeCallback {
    // 0: forwards page events to a FragmentMaxLifecycleEnforcer; 1: fans them out to a list of callbacks
    public final int kind;
    /**
     * Holds an enforcer for kind 0 or a List of PageChangeCallback for kind 1; each method casts
     * it according to kind.
     */
    public final Object target;

    public PageChangeCallbackDispatcher() {
        this.kind = 1;
        // The list starts empty, with room for three callbacks.
        this.target = new ArrayList<>(3);
    }

    @Override
    public final void onPageStateChanged(int value) {
        switch (this.kind) {
            // The state value is not passed on; only the enforcer's own checks decide whether the
            // caps change.
            case 0:
                ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
            default:
                try {
                    for (PageChangeCallback callback : (List<PageChangeCallback>) this.target) {
                        callback.onPageStateChanged(value);
                    }
                    return;
                } catch (ConcurrentModificationException exception) {
                    // The list iterator throws ConcurrentModificationException when the list
                    // changed during the loop; it is rethrown with that cause kept.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to " +
                            "callbacks is not supported", exception);
                }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 1:
                try {
                    for (PageChangeCallback callback : (List<PageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException exception) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to " +
                            "callbacks is not supported", exception);
                }
            default:
                // Kind 0 does not react to scrolling.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
        }
    }

    @Override
    public final void onPageChanged(int value) {
        switch (this.kind) {
            case 0:
                ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
            default:
                try {
                    for (PageChangeCallback callback : (List<PageChangeCallback>) this.target) {
                        callback.onPageChanged(value);
                    }
                    return;
                } catch (ConcurrentModificationException exception) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to " +
                            "callbacks is not supported", exception);
                }
        }
    }

    public PageChangeCallbackDispatcher(FragmentMaxLifecycleEnforcer enforcer) {
        this.kind = 0;
        this.target = enforcer;
    }

}
