package config;

/** Settings a WorkHandle runs with. */
public final class Settings {
}
