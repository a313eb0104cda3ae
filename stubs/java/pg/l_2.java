// Alias of kotlin.jvm.internal.MutablePropertyReference1Impl.
package pg;

@SuppressWarnings("rawtypes")
public class l_2 extends kotlin.jvm.internal.MutablePropertyReference1Impl implements vg.f_2 {
    public l_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
