/*
 * Holds a bank account's details. Every field is nullable and defaults to null, so any subset can
 * be given.
 */
package vn.fenmelio.velsaren.model.doctor

data class BankAccount(
    val accountName: String? = null,

    val accountNumber: String? = null,

    val bankName: String? = null,

    val branchName: String? = null,

    val id: Int? = null,

    val logoUrl: String? = null,

    val priority: Int? = null,

    val shortName: String? = null,

    val transferSynTaxBanking: String? = null
)
