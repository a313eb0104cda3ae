/*
 * Keeps an ordered list of tag states and mirrors it as checkable chips, rebuilding every chip
 * whenever a tag is added. A chip's checked state writes straight back into its tag's pending
 * flag, so the list always holds what the user has ticked.
 */
package vn.fenmelio.velsaren.tagview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemState;

/**
 * Wrapping rows of tags that can be ticked on and off; tags holds them in order. A tag's pending flag is its
 * ticked state (FilterDialogFragment publishes the pending titles and its reset clears them); selected marks a
 * tag taken from the suggestion list (TagRemoveClickListener gives it back there).
 */
public class TagOnlyView extends ChipGroup {
    public final ArrayList<ItemState> tags = new ArrayList<>();
    /** Same list as tags. */
    public final ArrayList<ItemState> tagItems = tags;

    public TagOnlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Titles are not checked for duplicates: adding the same title twice gives two tags and two
     * chips.
     */
    public void addTag(String title, boolean selected, boolean pending) {
        ItemState tag = new ItemState();
        tag.title = title;
        tag.pending = pending;
        tag.selected = selected;
        tags.add(tag);
        renderTag();
    }

    /** The tags chosen into this view, ticked or not. */
    public List<ItemState> getSelectedTags() {
        // The list is a new ArrayList, so callers can add or remove without touching tags, but the
        // ItemState objects are shared.
        return new ArrayList<>(tags);
    }

    /** Builds one chip per tag again from tags. */
    public void renderTag() {
        removeAllViews();
        for (ItemState tag : tags) {
            Chip chip = new Chip(getContext());
            chip.setText(tag.title);
            chip.setCheckable(true);
            // The checked state is set before the listener is attached, so building the chip does
            // not write back into the tag.
            chip.setChecked(tag.pending);
            chip.setOnCheckedChangeListener((button, checked) -> tag.pending = checked);
            addView(chip);
        }
    }
}
