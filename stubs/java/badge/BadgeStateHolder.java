// Stands in for com.google.android.material.badge.BadgeState (material 1.7+): the settings asked for
// (overrideState) and the ones in use (currentState).
package badge;

public final class BadgeStateHolder {
    public final BadgeState overrideState = new BadgeState();
    public final BadgeState currentState = new BadgeState();
}
