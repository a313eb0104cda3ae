// Alias of kotlin.jvm.internal.Lambda.
package lambdas;

public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
