package vn.fenmelio.velsaren.chat.model

/** v1/Milatro/supplierId/{milatroUserId}: the supplier mapped to a Milatro user; callers only pass it on. */
class MilatroMappingObj
