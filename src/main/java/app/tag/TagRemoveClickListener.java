/*
 * Removes one tag when its close control is clicked, in one of two tag views chosen by kind: 0
 * means TagOnlyView and any other value means TagViewClose. Both paths remove the child view and
 * its ItemState, return a selected tag's title to the adapter and redraw. The TagViewClose path
 * also passes the tag to the view's ListenerRegistry and clears that registry once no tags remain.
 */
package app.tag;

import android.view.View;

import app.model.ItemState;
import app.tags.TagAdapter;

import java.util.ArrayList;

import k5.h_2;

import listener.ListenerRegistry;

import vn.fenmelio.velsaren.tagview.TagOnlyView;
import vn.fenmelio.velsaren.tagview.TagViewClose;

public final class TagRemoveClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Stored as an h_2 and cast to the concrete view on each click, so a view that does not match
     * the kind throws ClassCastException.
     */
    public final h_2 tagView;
    public final View childView;
    public final ItemState tag;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TagOnlyView tagOnlyView = (TagOnlyView) this.tagView;
                tagOnlyView.removeView(this.childView);
                ArrayList<ItemState> arrayList = tagOnlyView.tagItems;
                // ArrayList.remove(Object) drops only the first element equal to this tag.
                arrayList.remove(this.tag);
                // a selected tag goes back into the suggestion list
                if (this.tag.selected) {
                    String str = this.tag.title;
                    TagAdapter mTagAdapter = tagOnlyView.tagAdapter;
                    mTagAdapter.items.add(str);
                    mTagAdapter.originalItems.add(str);
                    // The title was appended at the end, so its position is the new size minus
                    // one. For example, with 3 items before the add, position 3 is reported.
                    mTagAdapter.notifyItemInserted(mTagAdapter.items.size() - 1);
                }
                tagOnlyView.invalidate();
                return;
            default:
                TagViewClose tagViewClose = (TagViewClose) this.tagView;
                tagViewClose.removeView(this.childView);
                ArrayList<ItemState> arrayList2 = tagViewClose.tagItems;
                arrayList2.remove(this.tag);
                if (this.tag.selected) {
                    String str2 = this.tag.title;
                    TagAdapter mTagAdapter2 = tagViewClose.tagAdapter;
                    mTagAdapter2.items.add(str2);
                    mTagAdapter2.originalItems.add(str2);
                    mTagAdapter2.notifyItemInserted(mTagAdapter2.items.size() - 1);
                }
                ListenerRegistry listenerRegistry = tagViewClose.tagListener;
                if (listenerRegistry != null) {
                    listenerRegistry.addListener(this.tag);
                }
                tagViewClose.invalidate();
                // Checked after the removal, so removing the only remaining tag leaves the size at
                // 0.
                if (arrayList2.size() == 0) {
                    // Emptying the list clears the listener, if one is registered.
                    if (listenerRegistry != null) {
                        listenerRegistry.clear();
                    }
                    return;
                }
                return;
        }
    }

    public TagRemoveClickListener(h_2 tagView, View childView, ItemState tag, int kind) {
        this.kind = kind;
        this.tagView = tagView;
        this.childView = childView;
        this.tag = tag;
    }
}
