// Alias of kotlin.jvm.internal.Lambda.
package lambdas;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
