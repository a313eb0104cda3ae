// Alias of kotlin.jvm.internal.FunctionAdapter.
package runtime;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
