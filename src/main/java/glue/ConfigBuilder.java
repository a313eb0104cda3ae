/*
 * values starts as an empty HashMap and clock as null; both are typed Object, so users cast them
 * on read.
 */
package glue;

import java.util.HashMap;

/** R8-merged builder; case 7 (the only one built) collects the scheduler's rule per Priority and its clock. */
public final class ConfigBuilder {
    public final int caseId;
    public Object values;
    public Object clock;

    public ConfigBuilder(int caseId) {
        this.caseId = caseId;
        this.values = new HashMap<>();
    }
}
