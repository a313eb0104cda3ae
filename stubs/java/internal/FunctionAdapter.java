// Alias of kotlin.jvm.internal.FunctionAdapter.
package internal;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
