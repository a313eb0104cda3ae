// Stands in for the PayMe wallet SDK's client settings (not served by any registry).
package fr;

import j2.ClientInfo;

public final class AppSettings {
    public String clientId;
    public ClientInfo clientInfo;
    /** Environment code as Helpers.environmentName reads it. */
    public int environment;
    public boolean isProduction;
}
