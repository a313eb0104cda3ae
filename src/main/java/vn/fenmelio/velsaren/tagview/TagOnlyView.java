package vn.fenmelio.velsaren.tagview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemState;

/**
 * Wrapping rows of tags that can be ticked on and off; tags holds them in order.
 */
public class TagOnlyView extends ChipGroup {
    public final ArrayList<ItemState> tags = new ArrayList<>();
    /** Same list as tags. */
    public final ArrayList<ItemState> tagItems = tags;

    public TagOnlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTag(String title, boolean pending, boolean selected) {
        ItemState tag = new ItemState();
        tag.title = title;
        tag.pending = pending;
        tag.selected = selected;
        tags.add(tag);
        renderTag();
    }

    public List<ItemState> getSelectedTags() {
        List<ItemState> selected = new ArrayList<>();
        for (ItemState tag : tags) {
            if (tag.selected) selected.add(tag);
        }
        return selected;
    }

    /** Builds one chip per tag again from tags. */
    public void renderTag() {
        removeAllViews();
        for (ItemState tag : tags) {
            Chip chip = new Chip(getContext());
            chip.setText(tag.title);
            chip.setCheckable(true);
            chip.setChecked(tag.selected);
            chip.setOnCheckedChangeListener((button, checked) -> tag.selected = checked);
            addView(chip);
        }
    }
}
