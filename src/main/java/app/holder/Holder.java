/*
 * Holds DEFAULT, one Instance shared by every user of this interface.
 */
package app.holder;

public interface Holder {
    Instance DEFAULT = new Instance();
}
