/*
 * Holds required Long values begin and end; toString prints them under the label SLWorkTime.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkTime(
    val begin: Long,
    val end: Long
) {

    override fun toString(): String {
        return "SLWorkTime(begin=$begin, end=$end)"
    }

    companion object
}
