// Alias of kotlin.Unit; the shared hand-ons are in dg.AbstractUnit.
package dg;

public final class j_2 extends dg.AbstractUnit {
    public static final j_2 INSTANCE = new j_2();
    public static final j_2 a = INSTANCE;
    private j_2() {}
}
