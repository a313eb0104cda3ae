package vn.fenmelio.velsaren.view.private_doctor.model

/** v1/MarketPlaces/count/product-bought: the bought, unused services; callers only pass it on. */
class ResposeServiceUnuse
