// Stands in for Crashlytics' SettingsProvider: what the crash task reads its settings from.
package app.settings;

public interface SettingsProvider {
}
