// Stands in for com.google.android.material.badge.BadgeState.State (material 1.7+, R8-inlined into
// BadgeCounter): the badge settings that BadgeDrawable's setters write.
package badge;

public final class BadgeState {
    public int maxCharacterCount = 4;
    public Integer backgroundColor;
}
