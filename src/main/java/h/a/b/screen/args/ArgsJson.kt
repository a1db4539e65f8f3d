/*
 * Shared JSON setup for encoding and decoding screen arguments.
 */
package h.a.b.screen.args

import kotlinx.serialization.json.Json


@Suppress("EXPERIMENTAL_API_USAGE")
internal object ArgsJson {
    val json: Json = Json.Default
}
