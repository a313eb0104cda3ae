// Alias of kotlin.jvm.internal.FunctionAdapter.
package lambdas;

public interface FunctionDelegateOwner extends kotlin.jvm.internal.FunctionAdapter {
}
