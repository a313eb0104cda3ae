/*
 * One click listener class for the pick-time screen: each instance keeps the fragment, its binding
 * and an index, and onClick passes all three plus the clicked view to a static handler on
 * PickTimeFragment. Index 0 selects the today handler, 1 tomorrow, 2 another day, and any other
 * value goes to the time-pick handler.
 */
package app.booking;

import android.view.View;

import binding.FragmentPickTimeSampleBinding;

public final class ViewClickListener implements View.OnClickListener {
    public final int index;
    public final FragmentPickTimeSampleBinding holder;
    public final PickTimeFragment steps;

    public ViewClickListener(PickTimeFragment fragment, FragmentPickTimeSampleBinding binding, int index) {
        this.index = index;
        this.steps = fragment;
        this.holder = binding;
    }

    public ViewClickListener(PickTimeFragment fragment, FragmentPickTimeSampleBinding binding) {
        super();
        // The two-argument form fixes index 3, which reaches the default branch and so the
        // time-pick handler.
        this.index = 3;
        this.holder = binding;
        this.steps = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        FragmentPickTimeSampleBinding binding = this.holder;
        PickTimeFragment fragment = this.steps;

        switch (index) {
            case 0:
                PickTimeFragment.handleTodayClick(binding, fragment, view);
                break;
            case 1:
                PickTimeFragment.handleTomorrowClick(binding, fragment, view);
                break;
            case 2:
                PickTimeFragment.handleOtherDayClick(binding, fragment, view);
                break;
            // Every index other than 0, 1 and 2 lands here, negatives included.
            default:
                PickTimeFragment.handlePickTimeClick(binding, fragment, view);
                break;
        }
    }
}
