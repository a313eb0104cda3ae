/*
 * Collects three required fields and builds a ConfigValue once all of them are set.
 */
package glue;

import java.util.Set;

import scheduling.ConfigValue;

/** R8-merged builder; case 5 (the only one built) makes the scheduling rule of one priority. */
public final class ConfigValueBuilder {
    public final int caseId;
    public Set flags;
    public Long delta;
    public Long maxDelay;

    public ConfigValueBuilder(int caseId) {
        this.caseId = caseId;
    }

    public ConfigValue build() {
        // Any unset field fails the build with IllegalStateException instead of passing null into
        // ConfigValue.
        if (delta == null || maxDelay == null || flags == null) {
            throw new IllegalStateException("Missing required properties: delta, maxDelay or flags");
        }
        return new ConfigValue(delta, maxDelay, flags);
    }
}
