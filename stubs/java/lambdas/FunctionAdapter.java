// Alias of kotlin.jvm.internal.FunctionAdapter.
package lambdas;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
