package h.a.b.screen.args

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

@Suppress("EXPERIMENTAL_API_USAGE")
internal object ArgsJson {
    val json: Json = Json(JsonConfiguration.m.a())
}
