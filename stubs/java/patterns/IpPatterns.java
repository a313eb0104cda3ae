// Alias of android.util.Patterns (R8-renamed): the IP address pattern.
package patterns;

import java.util.regex.Pattern;

public final class IpPatterns {
    public static final Pattern IP_ADDRESS = android.util.Patterns.IP_ADDRESS;

    private IpPatterns() {
    }
}
