/*
 * Holds one doctor and customer pairing, and builds an avatar display string from the collaborator
 * name once, then caches it.
 */
package vn.fenmelio.velsaren.view.private_doctor.model

data class ItemMyDoctor(
    val collaboratorAvatar: String?,
    val collaboratorId: Int,
    val collaboratorName: String?,
    val customerAvatar: String?,
    val customerId: Int,
    val customerName: String?,
    val doctorMilatroUserId: String,
    val mkServiceInvId: Int,
    val supplierUserMappingId: Int,
    val avatar: String?,
    val collaboratorCode: String?,
    val collaboratorNameDisplay: String?,
    val firstMedicalDomainName: String?,
    @Transient var showIndicator: Boolean = false
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and a copy recomputes
     * it.
     */
    private var cacheNameAvatar: String? = null

    // Cached; collaboratorName from its first '.' onward, or "" when there is no name
    val nameAvatar: String
        get() {
            return cacheNameAvatar ?: (collaboratorName?.run {
                    indexOf('.').let { i ->
                        if (i in 0..<length)
                            substring(i)
                        else
                            this
                    }
            } ?: "").also {
                cacheNameAvatar = it
            }
        }
}
