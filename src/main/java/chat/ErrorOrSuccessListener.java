/*
 * Reports the outcome of a messaging operation, and kind decides how target and extra are read.
 * Kind 0 treats target as a ChatFragment and extra as a message list. Kind 1 treats extra as a
 * local file path, and that file is deleted whether the call fails or succeeds. Any other kind
 * treats target as an ImageFullScreenActivity and extra as a saved image path.
 */
package chat;

import app.core.CommonUtils;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Message;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import tasks.ErrorRunnable;
import vn.fenmelio.velsaren.chat.view.ImageFullScreenActivity;
import vn.fenmelio.milatro.MyMilatro;

public final class ErrorOrSuccessListener extends StatusListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onError(MilatroError milatroError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(milatroError, "error");
                ChatFragment conversationFragment = (ChatFragment) this.target;
                if (conversationFragment.getActivity() != null) {
                    // While the fragment has an activity, the error is shown through an
                    // ErrorRunnable on the UI thread and also logged.
                    CommonUtils.runOnUiThreadIfAttached(conversationFragment, new ErrorRunnable(3, conversationFragment, milatroError));
                    conversationFragment.logError("deleteSelectedMessages", new Exception(milatroError.getMessage()));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(milatroError, "e");
                // The temporary file is deleted on failure as well as on success.
                new File((String) this.extra).delete();
                ((ChatFragment) this.target).logError("sendPhoto", new Exception(milatroError.getMessage()));
                return;
            default:
                super.onError(milatroError);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                ChatFragment conversationFragment = (ChatFragment) this.target;
                if (conversationFragment.getActivity() != null) {
                    // On success, the list passed in as extra goes to a MessageLoadTask on the UI
                    // thread.
                    CommonUtils.runOnUiThreadIfAttached(conversationFragment, new MessageLoadTask(conversationFragment, (List) this.extra, 0));
                    return;
                }
                return;
            case 1:
                ((ChatFragment) this.target).isInvoicePending = true;
                new File((String) this.extra).delete();
                return;
            default:
                ImageFullScreenActivity imageFullScreenActivity = (ImageFullScreenActivity) this.target;
                Message message = imageFullScreenActivity.message;
                if (message != null) {
                    // Points the message at the new file, updates the attachment through the
                    // client when one exists, and then displays the file.
                    message.setFilePath((String) this.extra);
                }
                MyMilatro myMilatro = MyMilatro.INSTANCE;
                if (myMilatro.getClient() != null) {
                    myMilatro.getClient().updateAttachment(imageFullScreenActivity.message);
                }
                String str = (String) this.extra;
                Intrinsics.checkNotNullExpressionValue(str, "dest");
                imageFullScreenActivity.showImage(str);
                return;
        }
    }

    /**
     * extra must match kind: a List for kind 0 and a String path otherwise, or the casts in the
     * callbacks fail.
     */
    public ErrorOrSuccessListener(int kind, Object obj, Serializable serializable) {
        this.kind = kind;
        this.target = obj;
        this.extra = serializable;
    }
}
