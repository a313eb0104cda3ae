// Alias of kotlin.jvm.internal.FunctionReferenceImpl (b = the bound receiver, CallableReference.receiver).
package pg;

public abstract class i_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    /** The bound receiver. */
    protected final Object b;

    public i_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.b = receiver;
    }
}
