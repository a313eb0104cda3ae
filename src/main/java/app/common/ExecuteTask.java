/*
 * A Runnable whose caseId picks one of two jobs. Id 13 hands first and second to a
 * MultiTaskRunnable and runs it on the current thread. Any other id treats first as a Fragment and
 * second as a no-argument function.
 */
package app.common;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import unnamed.MultiTaskRunnable;

/**
 * R8-merged Runnable.
 * Case 13: a login reply packet is handled for the Milatro client, off the dispatch thread.
 * Case 29: the block runs on the UI thread while the fragment is still added.
 */
public final class ExecuteTask implements Runnable {
    public final int caseId;
    public final Object first;
    public final Object second;

    public ExecuteTask(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // For other ids, isAdded is read when the task runs, not when it is posted, so a fragment
        // removed in between skips the block.
        if (caseId == 13) {
            new MultiTaskRunnable(null, first, second, 0).run();
        } else if (((Fragment) first).isAdded()) {
            ((Function0) second).invoke();
        }
    }
}
