/*
 * One job held by a collaborator; dates are required, company and role details nullable.
 */
package vn.fenmelio.velsaren.model

data class Experience(
    val collaboratorId: Int,
    val companyName: String?,
    val fromDate: String,
    val id: Int,
    val jobDescription: String?,
    val jobPosition: String?,
    val toDate: String
)
