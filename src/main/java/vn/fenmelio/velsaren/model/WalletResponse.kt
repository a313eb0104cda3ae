/*
 * Pairs an optional wallet with its transactions; either field may be null.
 */
package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.payment.model.Wallet

data class WalletResponse(
    val transactions: List<Transaction>?,
    val wallet: Wallet?
)
