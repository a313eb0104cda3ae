// Alias of kotlin.jvm.internal.FunctionAdapter.
package jvminternal;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
