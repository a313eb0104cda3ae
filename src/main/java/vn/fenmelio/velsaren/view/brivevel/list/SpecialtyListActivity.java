/*
 * Lets the user tick specialties in a searchable list, with the ticked ones shown as chips in a
 * horizontally scrolling row. SpecialtySelectionStore holds the items and their checked state. The
 * adapter reports each tick through the selection callback, and the store may refuse it.
 * chipPositions keeps chips and store in step by mapping each chip view to its item's original
 * position. Removing a chip from the flow layout unticks its item, and typed text is debounced
 * before the store filters the list.
 */
package vn.fenmelio.velsaren.view.brivevel.list;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.booking.DispatchConsumer;
import app.specialty.SpecialtyItem;
import app.ui.click.BaseActivity;
import app.widget.chip.ChipView;
import dralanix.ScrollAnimatorListener;
import dralanix.SpecialtyAdapter;
import dralanix.SpecialtyClickListener;
import dralanix.SpecialtySelectionStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty;
import vn.fenmelio.velsaren.widget.FlowLayout;

/**
 * Picks up to three specialties ("list" of DoctorSpecialty, preselected ids in "selected").
 * Checked ones show as chips above the searchable list; Done answers RESULT_OK with the ids
 * in "result".
 */
public class SpecialtyListActivity extends BaseActivity {
    private final SpecialtySelectionStore store = new SpecialtySelectionStore();
    private final SpecialtyAdapter adapter = new SpecialtyAdapter();
    /**
     * Receives every text change; the subscription in onCreate applies only the last one after 300
     * ms without typing.
     */
    private final PublishSubject<String> queries = PublishSubject.create();
    /**
     * Maps each chip view to its item's original position, so a row can find its chip and a chip
     * its row. An entry is removed when its chip leaves flowChips.
     */
    private final Map<View, Integer> chipPositions = new HashMap<>();
    /**
     * Kept so onDestroy can stop the debounced search.
     */
    private Disposable searchDisposable;
    private FlowLayout flowChips;
    private HorizontalScrollView scrollChips;

    /** Scrolls the chip row: forward to a new chip, back after one is removed. */
    public static final class ScrollAnimation {
        public static void updateScroll(HorizontalScrollView scrollView, ValueAnimator animator) {
            scrollView.scrollTo((Integer) animator.getAnimatedValue(), 0);
        }

        public static void updateScrollBack(HorizontalScrollView scrollView, ValueAnimator animator) {
            // Clamped at 0 because the back animation aims at the current offset minus the removed
            // chip's width. For example, scrollX 40 and a chip 100 wide give -60, which is clamped
            // to 0.
            scrollView.scrollTo(Math.max(0, (Integer) animator.getAnimatedValue()), 0);
        }
    }

    public static void invokeCallback(Function1 target, Object value) {
        target.invoke(value);
    }

    public static void onBackClick(SpecialtyListActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onClearClick(SpecialtyListActivity activity, View view) {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("");
    }

    public static void onDoneClick(SpecialtyListActivity activity, View view) {
        // The ids come from the store, so they reflect every tick and chip removal made on this
        // screen, not just the incoming "selected".
        activity.setResult(RESULT_OK, new Intent().putExtra("result", activity.store.getSelectedIds()));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_list);
        flowChips = findViewById(R.id.flowChips);
        scrollChips = findViewById(R.id.scrollChips);
        findViewById(R.id.ivBack).setOnClickListener(new SpecialtyClickListener(this, 0));
        findViewById(R.id.ivClear).setOnClickListener(new SpecialtyClickListener(this, 1));
        findViewById(R.id.btnDone).setOnClickListener(new SpecialtyClickListener(this, 2));

        ArrayList<DoctorSpecialty> list = getIntent().getParcelableArrayListExtra("list");
        int[] selected = getIntent().getIntArrayExtra("selected");
        // Missing extras become an empty selection and an empty list. setItems returns the items
        // with their checked flags, and the ones already checked get chips without animation.
        List<SpecialtyItem> items = store.setItems(selected != null ? selected : new int[0],
                list != null ? list : new ArrayList<>());
        for (SpecialtyItem item : items) {
            if (item.getCheck()) addChip(item, false);
        }
        // If the chip has no entry left in chipPositions, the store and adapter are left
        // untouched; the scroll back runs either way.
        flowChips.childRemoveListener = chip -> {
            Integer position = chipPositions.remove(chip);
            if (position != null) {
                store.setSelected(position, false);
                adapter.clearSelection(position);
            }
            // Scrolls back by the removed chip's width from the current offset. The target can go
            // negative, which updateScrollBack clamps.
            ValueAnimator animator = ValueAnimator.ofInt(scrollChips.getScrollX(), scrollChips.getScrollX() - chip.getWidth());
            animator.addUpdateListener(new ScrollAnimatorListener(scrollChips, 1));
            animator.start();
        };
        adapter.setSelectionCallback((position, checked) -> {
            // When the store refuses the change, no chip is added or removed and false goes back
            // to the adapter.
            if (!store.setSelected(position, checked)) return false;
            SpecialtyItem item = store.getItem(position);
            if (checked) {
                addChip(item, true);
            } else {
                for (Map.Entry<View, Integer> e : chipPositions.entrySet()) {
                    // Comparing an Integer with an int unboxes it, so this compares values, not
                    // references.
                    if (e.getValue() == position) {
                        flowChips.removeView(e.getKey());
                        chipPositions.remove(e.getKey());
                        // Leaving the loop right after removing keeps it from iterating further
                        // over a map that has just changed.
                        break;
                    }
                }
            }
            return true;
        });
        RecyclerView recyclerView = findViewById(R.id.rvSpecialty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The full list shows first; the search later replaces it with filtered items.
        adapter.submitList(items);

        Function1<Object, Unit> onQuery = query -> {
            adapter.submitList(store.filter((String) query));
            return Unit.INSTANCE;
        };
        // debounce emits on a background scheduler, so results are moved to the main thread before
        // the adapter is touched.
        searchDisposable = queries.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchConsumer(22, onQuery));
        ((EditText) findViewById(R.id.edtSearch)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { queries.onNext(s.toString()); }
        });
    }

    /**
     * Each chip records the item's original position, which the store and adapter use, rather than
     * its place in a filtered list.
     */
    private void addChip(SpecialtyItem item, boolean animate) {
        ChipView chip = new ChipView(this);
        chip.bind(item.getImage(), item.getDescription());
        chip.attachTo(flowChips, animate);
        chipPositions.put(chip, item.getOriginalPosition());
        if (animate) {
            // Posted so the scroll runs after layout, when flowChips' width includes the new chip;
            // it animates from the current offset to that width.
            scrollChips.post(() -> {
                ValueAnimator animator = ValueAnimator.ofInt(scrollChips.getScrollX(), flowChips.getWidth());
                animator.addUpdateListener(new ScrollAnimatorListener(scrollChips, 0));
                animator.start();
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending debounced query from reaching a destroyed screen.
        if (searchDisposable != null) searchDisposable.dispose();
        super.onDestroy();
    }
}
