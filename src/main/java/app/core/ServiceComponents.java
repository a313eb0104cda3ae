/*
 * Holds four components taken from a ComponentsBuilder and fixed at construction. Each builder
 * field is cast to its component type, so a builder holding another type fails with
 * ClassCastException; the builder's extraComponent goes to f_2.y and is not stored.
 */
package app.core;

import app.callbacks.ComponentsBuilder;

public final class ServiceComponents {
    public final PrimaryComponent primaryComponent;
    public final SecondaryComponent secondaryComponent;
    public final TertiaryComponent tertiaryComponent;
    public final QuaternaryComponent quaternaryComponent;

    public ServiceComponents(ComponentsBuilder builder) {
        super();
        this.primaryComponent = (PrimaryComponent) builder.primaryComponent;
        this.secondaryComponent = (SecondaryComponent) builder.secondaryComponent;
        this.tertiaryComponent = (TertiaryComponent) builder.tertiaryComponent;
        this.quaternaryComponent = (QuaternaryComponent) builder.quaternaryComponent;
        com.google.android.material.datepicker.f_2.y(builder.extraComponent);
    }
}
