/*
 * Handles touches on ChatFragment views, chosen by caseId. Case 0 acts only when the finger lifts.
 * It clears the action type and makes the message input focusable. Then it either hides the
 * keyboard and shows the doctor contact dialog, when serviceInfo is set, or re-runs the service
 * status handling with the stored availability. In that case it consumes the touch. Every other
 * case only marks the fragment as refreshing and returns false, so the view still handles the
 * touch normally.
 */
package chat;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
    public final int caseId;
    public final ChatFragment fragment;

    public TouchListener(ChatFragment chatFragment, int i) {
        this.caseId = i;
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.caseId;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                // Down and move events return false, so the view keeps its normal handling until
                // the finger lifts.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Resetting the action type means a call action chosen earlier does not carry over
                // into typing.
                chatFragment.actionType = "";
                EditText editText = chatFragment.messageInput;
                if (editText != null) {
                    editText.setFocusableInTouchMode(true);
                }
                if (chatFragment.serviceInfo != null) {
                    EditText editText2 = chatFragment.messageInput;
                    if (editText2 != null) {
                        ViewHelpers.hideKeyboard(editText2);
                    }
                    chatFragment.showDoctorContactDialog();
                    return true;
                }
                // Without serviceInfo the stored availability response is checked again, with the
                // flags false and true. The event is still consumed.
                chatFragment.handleServiceStatus(chatFragment.serviceAvailability, false, true);
                return true;
            default:
                int i3 = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // Returning false lets the touched view, such as a refresh layout, still process
                // the gesture after the flag is set.
                chatFragment.isRefreshing = true;
                return false;
        }
    }
}
