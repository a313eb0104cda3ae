// Alias of kotlin.jvm.internal.Ref.IntRef (renamed internal.IntRef): a mutable int captured by lambdas.
package internal;

public final class IntRef {
    public int element;
}
