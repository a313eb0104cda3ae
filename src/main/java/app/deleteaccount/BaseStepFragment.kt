package app.deleteaccount

import app.ui.click.BaseFragment

/**
 * One step of the delete-account flow in DeleteAccountActivity (which calls it
 * DeleteAccountStepFragment): the activity tags it by getFlowKey and asks it where to go next.
 */
abstract class BaseStepFragment : BaseFragment() {
    /** Tag of this step on the back stack. */
    abstract fun getFlowKey(): String

    /** Tag of the step before this one; empty on the first step, so back closes the screen. */
    abstract fun getStepName(): String

    /** True when this step may go on to the terms step. */
    open fun isTermsStep(): Boolean = false

    /** True when the terms are accepted, so the OTP step comes next. */
    open fun validateTermsAccepted(): Boolean = false

    /** True when the step's input allows the deletion to be submitted. */
    open fun validateInput(): Boolean = false
}
