// Stands in for one item of an Rx stream that a collector adds to its collection.
package app.stream;

public class StreamItem {
}
