// Alias of the OrientationHelper that androidx.recyclerview.widget.OrientationHelper creates (R8-renamed s0).
package androidx.recyclerview.widget;

public class s0_2 extends t0_2 {
    public s0_2(OrientationHelper helper) {
        super(helper);
    }
}
