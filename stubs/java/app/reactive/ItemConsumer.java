// Stands in for RxJava's BiConsumer: takes the collection and one stream item.
package app.reactive;

public interface ItemConsumer {
    void accept(Object collection, app.stream.StreamItem item) throws Exception;
}
