/*
 * Creates six ConfigKey objects, each with its own key string, once when the class loads; each
 * constructor call creates two ThreadLocal objects, a HashSet and a HashMap.
 */
package app.crypto.config;

import java.util.HashMap;
import java.util.HashSet;

import config.ConfigKey;

public final class EcParamsCache {

    static {
        new ConfigKey("threadLocalEcImplicitlyCa");
        new ConfigKey("ecImplicitlyCa");
        new ConfigKey("threadLocalDhDefaultParams");
        new ConfigKey("DhDefaultParams");
        new ConfigKey("acceptableEcCurves");
        new ConfigKey("additionalEcParameters");
    }

    public EcParamsCache() {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new HashSet<>();
        new HashMap<>();
    }
}
