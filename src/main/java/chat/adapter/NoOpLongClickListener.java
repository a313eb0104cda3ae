/*
 * One long-click listener serves the conversation, message and custom message holders. Kind 0,
 * kind 1 and any other value each return false, so the press passes on.
 */
package chat.adapter;

import android.view.View;

/** Long-click listener that never consumes the event. */
public final class NoOpLongClickListener implements View.OnLongClickListener {
  public final int kind;

  public NoOpLongClickListener(int i) {
    this.kind = i;
  }

  @Override
  public final boolean onLongClick(View view) {
    switch (this.kind) {
      case 0:
        int i = ConversationViewHolder.CLASS_INIT;
        return false;
      case 1:
        int i2 = MessageViewHolder.CLASS_INIT;
        return false;
      default:
        int i3 = CustomMessageViewHolder.CLASS_INIT;
        return false;
    }
  }
}
