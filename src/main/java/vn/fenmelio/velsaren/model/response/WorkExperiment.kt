/*
 * Holds one work history entry: a required integer id plus nullable company, dates, position and
 * description.
 */
package vn.fenmelio.velsaren.model.response

data class WorkExperiment(
    val id: Int,
    val companyName: String?,
    val fromDate: String?,
    val toDate: String?,
    val jobPosition: String?,
    val jobDescription: String?
)
