/*
 * A no-argument Kotlin function that resets a ConversationListFragment's views after a page
 * brought nothing to show. invoke ignores caseId. It always hides thirdView, the spinner, and
 * shows exactly one of secondView and fourthView.
 */
package androidx.lifecycle;

import android.view.View;

import binding.MultiLayoutBinding;
import chat.ConversationListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * R8-merged no-argument lambda of the app (the name is the obfuscator's).
 * Case 11: a page of conversations held none to show: the spinner goes, and the empty view shows
 * while the shared list is still empty.
 */
public final class b1_2 extends Lambda implements Function0 {
    public final int caseId;
    public final Object captured;

    public b1_2(int caseId, Object captured) {
        super(0);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        MultiLayoutBinding binding = ((ConversationListFragment) captured).binding;
        if (binding != null) {
            // conversations is a static shared list, so an empty page after earlier non-empty
            // pages still shows fourthView.
            boolean empty = ConversationListFragment.conversations.isEmpty();
            binding.thirdView.setVisibility(View.GONE);
            binding.secondView.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.fourthView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
