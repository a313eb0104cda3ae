package vn.fenmelio.velsaren.view.history.history_vaccination

/** Holder of the vaccination-history step type that ObjectDisplayVaccination.type names. */
class ReturnToFragmentAction {
    /** The step a displayed vaccination row belongs to (no step is named by the callers yet). */
    enum class StepFragments
}
