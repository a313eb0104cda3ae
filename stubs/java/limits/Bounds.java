// Stands in for the PayMe wallet SDK's limit pair (not served by any registry): a lower (primary)
// and an upper (secondary) amount, as its settings query gives them.
package limits;

public final class Bounds {
    public final int primary;
    public final int secondary;

    public Bounds(int primary, int secondary, int defaultsMask, int marker) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
