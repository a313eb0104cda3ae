package vn.fenmelio.velsaren.view.promotion_payment_method.model;

/** actionEnumCode of a promotion mix; no caller names a constant. */
public enum ActionEnum {
}
