// Alias of androidx.work.impl.model.Preference (WorkManager), built as (value, key).
package model;

public class Preference extends androidx.work.impl.model.Preference {
    public Preference(Long value, String key) {
        super(key, value);
    }
}
