// Alias of kotlin.jvm.internal.Lambda.
package pg;

public abstract class j_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
