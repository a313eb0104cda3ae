/*
 * Generic over the row type, so implementers receive the item already typed.
 */
package listener;

/** Click on a list row: its position and the item it shows. */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
