/*
 * Bundles one set of remote config values with its fetch time, experiment list, personalization
 * metadata and template version. The constructor also builds a JSON object from them under fixed
 * "_key" names, and toString returns that object's text.
 */
package configdata;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of remote config values with its fetch time, A/B experiments, personalization metadata
 * and template version, kept together as one JSON object.
 */
public final class ConfigContainer {
    /** Fetch time given to defaults, which were never fetched. */
    public static final Date defaultTime = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;
    public final long templateVersion;
    public final JSONObject containerJson;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata, long templateVersion) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("configs_key", configs);
        // fetchTime is stored as its epoch milliseconds, so it must not be null. A container built
        // with defaultTime records 0 here.
        json.put("fetch_time_key", fetchTime.getTime());
        json.put("abt_experiments_key", abtExperiments);
        json.put("personalization_metadata_key", personalizationMetadata);
        json.put("template_version_number_key", templateVersion);
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersion = templateVersion;
        this.containerJson = json;
    }

    @Override
    public String toString() {
        // Renders the JSON object built in the constructor; the typed fields are not read again.
        return containerJson.toString();
    }
}
