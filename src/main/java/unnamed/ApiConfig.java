/*
 * Holds a primary and a fallback API base URL, either in a shared instance from getInstance or in
 * a separate object built with explicit values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApiConfig {
    public static ApiConfig instance;
    public String apiUrl = "https://api.milatro.com";
    public String fallbackUrl = "https://api.stringeex.com";

    public ApiConfig() {
    }

    /**
     * The first call creates the default instance, and every later call returns that same object,
     * so all callers see changes to its fields.
     */
    public static ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    /**
     * The arguments become apiUrl and fallbackUrl, in that order; a null for either throws before
     * any field is set.
     */
    public ApiConfig(String doctorMilatroId, String doctorName) {
        Intrinsics.checkNotNullParameter(doctorMilatroId, "doctorMilatroId");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        this.apiUrl = doctorMilatroId;
        this.fallbackUrl = doctorName;
    }
}
