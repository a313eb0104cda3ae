package vn.fenmelio.velsaren.view.retail.model

/** An item of v1/Guests/random-hot-in-app; callers only pass the list on. */
class RandomHotProduct
