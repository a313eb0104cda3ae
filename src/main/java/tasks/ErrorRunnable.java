/*
 * Casts first to the fragment and second to the error, then shows the error's message through
 * ToastUtils against the fragment's activity. getActivity gives null once the fragment is
 * detached, and that null is passed on as it is.
 */
package tasks;

import androidx.fragment.app.Fragment;

import com.milatro.exception.MilatroError;

import app.attrs.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * R8-merged no-argument lambda run on the UI thread. Case 3: a chat request failed; its message
 * is shown to the user of the captured fragment.
 */
public final class ErrorRunnable extends Lambda implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public ErrorRunnable(int caseId, Object first, Object second) {
        super(0);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        ToastUtils.showErrorToast(((Fragment) first).getActivity(), ((MilatroError) second).getMessage());
        return Unit.INSTANCE;
    }
}
