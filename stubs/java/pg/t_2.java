// Alias of kotlin.jvm.internal.Reflection (a = its ReflectionFactory).
package pg;

public final class t_2 {
    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();

    private t_2() {}
}
