// Alias of kotlin.jvm.internal.Ref.IntRef (renamed pg.IntHolder): a mutable int captured by lambdas.
package pg;

public final class IntHolder {
    public int element;
}
