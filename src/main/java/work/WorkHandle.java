/*
 * Holds an Engine and the Settings it runs with as one pair; both fields are final and set once.
 */
package work;

import config.Settings;

import engine.Engine;

/** An engine paired with the settings it runs with. */
public final class WorkHandle {
    public final Engine engine;
    public final Settings settings;

    public WorkHandle(Engine engine, Settings settings) {
        this.engine = engine;
        this.settings = settings;
    }
}
