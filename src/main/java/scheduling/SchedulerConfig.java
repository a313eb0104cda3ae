/*
 * values is a raw Map, so readers must cast each ConfigValue they look up; both fields are final.
 */
package scheduling;

import app.timing.TimeSource;

import java.util.Map;

/** The scheduler's clock and its rule (ConfigValue) for each Priority. */
public final class SchedulerConfig {
    public final TimeSource clock;
    public final Map values;

    public SchedulerConfig(TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
