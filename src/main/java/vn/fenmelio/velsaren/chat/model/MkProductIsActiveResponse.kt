/*
 * Reports whether a supplier is disabled, with an optional message and next step.
 */
package vn.fenmelio.velsaren.chat.model

import vn.fenmelio.velsaren.model.marketplace.NextStepMkService

data class MkProductIsActiveResponse(
    val isSupplierDisabled: Boolean,
    val message: String?,
    val nextStepEnum: NextStepMkService?
)
