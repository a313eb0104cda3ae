/*
 * Enumerates two promotion screen kinds, DetailPromo and ApplyPromo, with ordinals 0 and 1.
 */
package app.promotion3;

public enum PromoScreen {
    DetailPromo,
    ApplyPromo
}
