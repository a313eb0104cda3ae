/*
 * Immutable bundle of product, price, collaborator and company details; all text fields are
 * nullable, while ids and price are never null.
 */
package vn.fenmelio.velsaren.chat.model

data class MetaDataChat(
    val mkProductName: String?,
    val price: Double,
    val fullCollaboratorName: String?,
    val priceDisplay: String?,
    val phoneNumber: String?,
    val supplierUserMappingId: Int,
    val collaboratorName: String?,
    val mkProductId: Int,
    val companyName: String?,
    val collaboratorId: Int,
    val avatar: String?,
    val medicalDomainTypeName: String?,
    val affiUserMappingId: Int
)
