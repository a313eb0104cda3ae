package vn.fenmelio.velsaren.model.milatro

/** v1/Stringee/missed: missed calls; callers only pass it on. */
class MilatroMissedData
