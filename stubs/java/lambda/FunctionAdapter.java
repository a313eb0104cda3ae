// Alias of kotlin.jvm.internal.FunctionAdapter.
package lambda;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
