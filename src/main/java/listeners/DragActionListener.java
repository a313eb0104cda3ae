/*
 * One OnDragListener class serves two MediaDisplayFragment drag handlers chosen by kind, and
 * returns that handler's boolean as the drag result.
 */
package listeners;

import android.view.DragEvent;
import android.view.View;

// Drag listener that dispatches to the MediaDisplayFragment handler selected by kind.
public final class DragActionListener implements View.OnDragListener {

    public final int kind;

    public final MediaDisplayFragment owner;

    public DragActionListener(MediaDisplayFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onDrag(View v, DragEvent dragEvent) {
        switch (kind) {
            case 0: {
                return MediaDisplayFragment.forwardImageDrag(owner, v, dragEvent);
            }
            default: {
                // Any kind other than 0 uses the PDF drag handler.
                return MediaDisplayFragment.forwardPdfDrag(owner, v, dragEvent);
            }
        }
    }
}
