/*
 * A status callback that drops both outcomes and has no effect on any state.
 */
package unnamed;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

/**
 * R8-merged Milatro status listener with nothing captured, for requests whose answer is not
 * needed: custom messages of a capture (0, 1), a remote track subscription (5), a read mark (6),
 * leaving the room (7). Success and failure are both let go.
 */
public final class AckListener extends StatusListener {
    /**
     * This is set at construction, and neither callback reads it, so every value behaves the same
     * here.
     */
    public final int caseId;

    public AckListener(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(MilatroError error) {
    }
}
