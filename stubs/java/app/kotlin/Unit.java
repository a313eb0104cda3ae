// Alias of kotlin.Unit; the shared hand-ons are in dg.AbstractUnit.
package app.kotlin;

public final class Unit extends dg.AbstractUnit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;
    private Unit() {}
}
