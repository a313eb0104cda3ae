/*
 * Builds two static tables that map enum ordinals to small case numbers, so a switch can branch on
 * those numbers. Each table is sized to the enum's value count at run time. The listed constants
 * get 1 upward and all others stay 0. Each entry is set in its own try, so a constant missing at
 * run time (NoSuchFieldError) leaves only its slot at 0 while the rest still fill.
 */
package app.marketplace.call;

import vn.fenmelio.velsaren.chat.model.NextStepInChatEnum;
import vn.fenmelio.velsaren.model.marketplace.NextStepMkService;

/** Ordinal lookup tables for switches over the next-step enums. */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$vn$fenmelio$velsaren$chat$model$NextStepInChatEnum;
    public static final int[] $SwitchMap$vn$fenmelio$velsaren$model$marketplace$NextStepMkService;

    static {
        // For example, if NeedPayment has ordinal 2, chatSteps[2] becomes 1, and an unlisted
        // constant reads 0 and reaches a switch's default.
        int[] chatSteps = new int[NextStepInChatEnum.values().length];
        try {
            chatSteps[NextStepInChatEnum.NeedPayment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            chatSteps[NextStepInChatEnum.NotActivated.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            chatSteps[NextStepInChatEnum.Activated.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            chatSteps[NextStepInChatEnum.DorviNorFinished.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            chatSteps[NextStepInChatEnum.CallInstantFinished.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            chatSteps[NextStepInChatEnum.SCBCallRequired.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is set, during static initialization, so
        // readers see the full table.
        $SwitchMap$vn$fenmelio$velsaren$chat$model$NextStepInChatEnum = chatSteps;
        int[] serviceSteps = new int[NextStepMkService.values().length];
        try {
            serviceSteps[NextStepMkService.PrepareCreateMKService.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceSteps[NextStepMkService.AutoSelectedMKProduct.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceSteps[NextStepMkService.AutoSelectedSupplier.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            serviceSteps[NextStepMkService.SearchSupplier.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vn$fenmelio$velsaren$model$marketplace$NextStepMkService = serviceSteps;
    }
}
