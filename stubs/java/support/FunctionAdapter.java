// Alias of kotlin.jvm.internal.FunctionAdapter.
package support;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
