// Shared base of the kotlin.Unit aliases (dg.j_2, dg.Unit, lang.Unit, core.Unit, ...): each alias stays its own final
// type with its one INSTANCE (as kotlin.Unit.INSTANCE is for kotlin.Unit); what they hand on to kotlin.Unit is written once here.
package dg;

public abstract class AbstractUnit {
    protected AbstractUnit() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
