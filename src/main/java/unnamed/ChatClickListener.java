/*
 * Uses fragment members in a fixed order: it reads the greeting TextView inside firstTimeLayout,
 * writes its text into messageInput, calls sendTextMessage, then hides the layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import chat.ChatFragment;
import vn.fenmelio.velsaren.ai.R;

/**
 * Click on the chat's first-time greeting (kind 8, target the ChatFragment): the greeting text
 * is sent as the first message and the greeting layout closes.
 */
public final class ChatClickListener implements View.OnClickListener {
    private final int kind;
    private final ChatFragment fragment;

    public ChatClickListener(int kind, ChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View layout = fragment.firstTimeLayout;
        TextView hello = layout != null ? (TextView) layout.findViewById(R.id.tvHello) : null;
        // If the layout, the greeting view or the input is missing, the click ends with nothing
        // sent and the layout still visible.
        if (hello == null || fragment.messageInput == null) {
            return;
        }
        // The text must be in the input box before sendTextMessage runs, because that call takes
        // no argument.
        fragment.messageInput.setText(hello.getText());
        fragment.sendTextMessage();
        layout.setVisibility(View.GONE);
    }
}
