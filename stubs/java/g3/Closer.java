// Alias of java.io.Closeable (closed under a holder's lock by CallbackLambda case 5).
package g3;

public interface Closer extends java.io.Closeable {
}
