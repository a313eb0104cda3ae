/*
 * Lists the action states a promotion mix can be in.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model;

/**
 * actionEnumCode of a promotion mix, read by Gson from the code's name. PromoViewHolder switches on the ordinal:
 * Use and Apply can be chosen, Used is not listed, Expired is greyed out and disabled, Unqualified is greyed out
 * (its unqualifiedMessage tells why).
 */
public enum ActionEnum {
    /**
     * Order and spelling both matter: the view holder switches on ordinals and Gson matches these
     * exact names, so renaming or reordering changes behaviour.
     */
    Use, Used, Expired, Unqualified, Apply
}
