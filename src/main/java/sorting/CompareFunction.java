package sorting;

/** A two-argument compare function, returning an Integer as Comparator.compare does. */
public abstract class CompareFunction implements og.p_2<Object, Object, Integer> {
}
