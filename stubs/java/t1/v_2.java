// Alias of androidx.transition.TransitionManager (R8-renamed t1.v: a = beginDelayedTransition, b = endTransitions).
package t1;

import android.view.ViewGroup;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class v_2 {
    private v_2() {
    }

    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }

    public static void b(ViewGroup sceneRoot) {
        TransitionManager.endTransitions(sceneRoot);
    }
}
