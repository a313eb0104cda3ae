// Alias of kotlin.jvm.internal.Lambda.
package lambdas;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
