// Alias of com.blankj.utilcode.util.SPUtils (AndroidUtilCode): one instance per preferences name,
// kept in instances, each handing on to the library's instance of that name.
package storage;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public final class SpUtils {
    public static final Map<String, SpUtils> instances = new HashMap<>();

    public final SPUtils prefs;

    /**
     * Unlike SPUtils.getInstance, which caches each instance under its name, this constructor adds
     * nothing to instances.
     */
    public SpUtils(String name) {
        prefs = SPUtils.getInstance(name);
    }
}
