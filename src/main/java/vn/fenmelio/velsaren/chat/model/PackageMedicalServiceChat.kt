/*
 * Three nullable strings plus chat and call metadata, both mutable and null by default.
 */
package vn.fenmelio.velsaren.chat.model

data class PackageMedicalServiceChat(
    val jsonValue: String?,
    val screenName: String?,
    val contentNotiDisplay: String?,
    var metaData: MetaDataChat? = null,
    var metaDataCall: MetaDataCall? = null
)
