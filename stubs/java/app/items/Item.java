// Stands in for one element of the merged item lists (a Vector of these), no members of its own.
package app.items;

public class Item {
}
