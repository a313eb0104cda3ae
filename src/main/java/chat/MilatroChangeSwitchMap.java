/*
 * Builds a lookup table at class load, indexed by change-type ordinal, that a switch on the change
 * type reads to pick its case.
 */
package chat;

import com.milatro.messaging.MilatroChange;

/**
 * Maps MilatroChange.Type ordinals to case numbers 1 to 3 for switch statements. Unlisted types
 * stay 0.
 */
public abstract class MilatroChangeSwitchMap {
    public static final int[] $SwitchMap$com$milatro$messaging$MilatroChange$Type;

    static {
        // Sized from the enum's value count so each ordinal has a slot; each NoSuchFieldError
        // guard lets the table load even if a constant is absent at run time.
        int[] types = new int[MilatroChange.Type.values().length];
        try {
            types[MilatroChange.Type.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            types[MilatroChange.Type.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            types[MilatroChange.Type.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$milatro$messaging$MilatroChange$Type = types;
    }
}
