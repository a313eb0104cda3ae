/*
 * Turns the object that buildJson returns into its string form with toString.
 */
package json

import app.core.JsonBuilder
import app.core.buildJson

/** The name MedicalRecordDetail builds its JSON under; app.core.buildJson does the work. */
object JsonHelper {
    fun build(block: JsonBuilder.() -> Unit): String = buildJson(block).toString()
}
