/*
 * Callback for item-history updates. The static overload lets a caller that holds only the
 * listener forward the value to its instance method.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

/** A screen of indicated orders that hears its item-history updates (chat.LiveDataObserver case 4). */
public interface ItemHistoryListener {
    void onHistoryUpdated(Object history);

    static void onHistoryUpdated(ItemHistoryListener listener, Object history) {
        listener.onHistoryUpdated(history);
    }
}
