/*
 * Sets the URL's encoded path to the fixed phone-confirmation path; the second argument is unused,
 * and the {format} replace finds nothing to change.
 */
package app.api

import io.ktor.http.URLBuilder

internal object DcPhoneConfirmationUrlBuilder:Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(path: URLBuilder, it: URLBuilder) {
    // Create URL
    val _path = buildString {
      append("/dc/binding/phone/confirmation/")
    }.replace("{format}", "json", ignoreCase = false)

    path.encodedPath = _path
  }

}
