// Stands in for RxJava's BiFunction as the merged collectors use it.
package app.reactive;

public interface ItemMapper {
    Object apply(Object value, Object arg) throws Exception;
}
