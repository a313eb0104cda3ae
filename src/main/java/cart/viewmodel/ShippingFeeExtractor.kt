package cart.viewmodel

import vn.fenmelio.velsaren.repository.local.model.ParamsInfo

// Returns the first param's value when it is numeric, otherwise "0".
internal object ShippingFeeExtractor : (List<ParamsInfo>) -> String {
    override fun invoke(params: List<ParamsInfo>): String {
        // For example, "15000" is returned as is, while "free" or an empty list gives "0".
        return params.getOrNull(0)?.objectValue?.takeIf { it.toFloatOrNull() != null } ?: "0"
    }
}
