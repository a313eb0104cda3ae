/*
 * Builds, once when the class loads, a table from each BusinessServiceType ordinal to a case
 * number from 1 to 7, which switch statements over that enum can index. Ordinals not listed keep
 * the value 0.
 */
package app.payment5;

import vn.fenmelio.velsaren.model.enum_.BusinessServiceType;

public abstract class ServiceTypeSwitchMap {
    public static final int[] $SwitchMap$vn$fenmelio$velsaren$model$enum_$BusinessServiceType;

    static {
        int[] map = new int[BusinessServiceType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError only for that slot, which stays 0, while the remaining entries are
            // still filled.
            map[BusinessServiceType.OrderRequestRetail.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BusinessServiceType.MKOrderCallInstant.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BusinessServiceType.MKOrder.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BusinessServiceType.OrderRequestHomeCare.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BusinessServiceType.MedicineDelivery.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BusinessServiceType.TakingSample.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BusinessServiceType.B2BExam.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vn$fenmelio$velsaren$model$enum_$BusinessServiceType = map;
    }
}
