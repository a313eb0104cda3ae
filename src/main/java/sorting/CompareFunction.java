package sorting;

import kotlin.jvm.functions.Function2;

/** A two-argument compare function, returning an Integer as Comparator.compare does. */
public abstract class CompareFunction implements Function2<Object, Object, Integer> {
}
