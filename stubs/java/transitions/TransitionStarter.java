// Alias of androidx.transition.TransitionManager (renamed transitions.TransitionStarter):
// beginDelayed = beginDelayedTransition.
package transitions;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class TransitionStarter {
    private TransitionStarter() {
    }

    public static void beginDelayed(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
