/*
 * Layout that detects the keyboard showing and hiding from changes in its height and notifies
 * registered listeners. On each measure pass it compares the offered height with its current
 * height. A shrink of more than 100 pixels counts as opening and a growth as closing. lastState
 * stops the same transition from firing twice in a row. Each listener is cast to
 * ChatResizeListener, and its host to ChatFragment.
 */
package vn.fenmelio.velsaren.chat.cus;

import chat.adapter.MessageAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatFragment;

import chatui.ChatResizeListener;
import chatui.ChatResizeRunnable;
import chatui.ResizeListener;

import java.util.ArrayList;

public final class CusRelativeLayout extends RelativeLayout {
    public final ArrayList listeners;
    public final int keyboardOpenValue = 1;
    /**
     * 1 means open, 0 means closed, and -1 is neither, so the first large change in either
     * direction fires.
     */
    public int lastState = -1;

    public CusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.listeners = new ArrayList();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int height = this.getHeight();
        // Only large height changes, such as the keyboard opening or closing, are handled.
        if(size > 0 && height > 0 && Math.abs(height - size) > 100) {
            if(height > size && this.lastState != this.keyboardOpenValue) {
                this.lastState = this.keyboardOpenValue;
                for(ResizeListener resizeListener : (ArrayList<ResizeListener>) this.listeners) {
                    ChatResizeListener chatResizeListener = (ChatResizeListener) resizeListener;
                    CusKeyboardWidget keyboardWidget = chatResizeListener.keyboardWidget;
                    keyboardWidget.onKeyboardShown();
                    // Both flags are cleared on open, and a cleared isLayoutPending lets the next
                    // close post its runnable.
                    chatResizeListener.isLayoutPending = false;
                    chatResizeListener.isPanelOpen = false;
                    ChatFragment chatFragment = (ChatFragment) chatResizeListener.host;
                    // Unless scrolling is locked, the current message count, or 0 without an
                    // adapter, goes to the recycler view.
                    if(!chatFragment.isScrollLocked) {
                        RecyclerView recyclerView = chatFragment.recyclerView;
                        if(recyclerView != null) {
                            MessageAdapter adapter = chatFragment.messageAdapter;
                            recyclerView.g0(adapter != null ? adapter.getItemCount() : 0);
                        }
                    }
                }
            }
            else if(height < size && this.lastState != 0) {
                this.lastState = 0;
                for(ResizeListener resizeListener : (ArrayList<ResizeListener>) this.listeners) {
                    ChatResizeListener chatResizeListener = (ChatResizeListener) resizeListener;
                    // post defers the runnable until after the current layout pass; listeners with
                    // a pending layout are skipped.
                    if(!chatResizeListener.isLayoutPending) {
                        chatResizeListener.rootView.post(new ChatResizeRunnable(chatResizeListener, 1));
                    }
                }
            }
        }
        // Measuring again after the listeners run means the last measured dimensions reflect any
        // changes they made.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
