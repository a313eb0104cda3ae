/*
 * One OnClickListener class serves three MediaDisplayFragment click handlers, chosen by kind: 0
 * for image clicks and 1 for PDF clicks.
 */
package listeners;

import android.view.View;

// Click listener that dispatches to the MediaDisplayFragment handler selected by kind.
public final class ClickActionListener implements View.OnClickListener {

    public final int kind;

    public final MediaDisplayFragment owner;

    public ClickActionListener(MediaDisplayFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MediaDisplayFragment.forwardImageClick(owner, view);
                break;
            }
            case 1: {
                MediaDisplayFragment.forwardPdfClick(owner, view);
                break;
            }
            default: {
                // Every other kind, not only 2, goes to the PDF view handler.
                MediaDisplayFragment.forwardPdfViewClick(owner, view);
                break;
            }
        }
    }
}
