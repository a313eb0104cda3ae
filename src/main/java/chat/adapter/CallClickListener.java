/*
 * Handles taps on a call entry in the message list. On a tap it reads the adapter's ChatDataBinder
 * at that moment and asks its fragment to set an action type chosen from the call's video flag.
 * The kind field only picks a switch branch, and both branches run the same steps. When the
 * adapter has no listener the tap does nothing.
 */
package chat.adapter;

import android.view.View;

import chat.ChatDataBinder;
import vn.fenmelio.velsaren.chat.model.MetaDataCall;

import kotlin.jvm.internal.Intrinsics;

public final class CallClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageAdapter owner;
    public final MetaDataCall call;

    public CallClickListener(MessageAdapter messageAdapter, MetaDataCall metaDataCall, int i) {
        this.kind = i;
        this.owner = messageAdapter;
        this.call = metaDataCall;
    }

    @Override
    public final void onClick(View view) {
        // Default for video calls; it is replaced by "CALL" when isVideo() is false, so a voice
        // call sets the action type "CALL".
        String str = "CALL_VIDEO";
        int i = this.kind;
        MetaDataCall metaDataCall = this.call;
        MessageAdapter messageAdapter = this.owner;
        switch (i) {
            case 0:
                // These Kotlin checks throw if the adapter or the call is null, before the
                // listener is read.
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(metaDataCall, "$it");
                ChatDataBinder chatDataBinder = messageAdapter.listener;
                if (chatDataBinder != null) {
                    if (!metaDataCall.isVideo()) {
                        str = "CALL";
                    }
                    chatDataBinder.fragment.setActionType(str);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(metaDataCall, "$it");
                ChatDataBinder chatDataBinder2 = messageAdapter.listener;
                if (chatDataBinder2 != null) {
                    if (!metaDataCall.isVideo()) {
                        str = "CALL";
                    }
                    chatDataBinder2.fragment.setActionType(str);
                    return;
                }
                return;
        }
    }
}
