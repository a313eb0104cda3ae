/*
 * Holds one service entry with its identity, text, active flag and owner id. The missed call, chat
 * and video counters default to zero when omitted.
 */
package vn.fenmelio.velsaren.view.private_doctor.model

data class MkServiceItem(
        val id: Int,
        val countMissingCall: Int = 0,
        val countMissingChat: Int = 0,
        val countMissingVideo: Int = 0,
        val avatar: String?,
        val name: String?,
        val description: String?,
        val active: Boolean,
        val dataIndex: Int,
        val doctorMilatroUserId: String?,
        val companyName: String? = null,
        val canUseBriveVelFree: Boolean = false,
)
