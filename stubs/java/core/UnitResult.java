// Alias of kotlin.Unit; the shared hand-ons are in dg.AbstractUnit.
package core;

public final class UnitResult extends dg.AbstractUnit {
    public static final UnitResult INSTANCE = new UnitResult();
    public static final UnitResult a = INSTANCE;
    private UnitResult() {}
}
