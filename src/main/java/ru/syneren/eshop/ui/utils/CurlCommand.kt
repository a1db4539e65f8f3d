/*
 * Builds a curl command-line string from a Ktor HttpRequest. The constructor copies the URL, the
 * method, the first value of each header, the body's content type and, only for TextContent
 * bodies, the body text. buildCommand then joins these into one space-separated string and skips
 * any header name listed in ignoreHeaders.
 */
package ru.syneren.eshop.ui.utils

import io.ktor.client.request.HttpRequest
import io.ktor.http.content.TextContent

class CurlCommand(request: HttpRequest, private val ignoreHeaders: List<String>) {

    companion object

    /**
     * Holds only the first value of each header, with names as given, so matching against
     * ignoreHeaders and in hasHeader is case-sensitive.
     */
    private val headers: MutableList<Header> =
        mutableListOf()
    private val url: String
    private val method: String
    private var body: String? = null
    private var contentType: String? = null

    init {
        url = request.url.toString()
        method = request.method.value

        val body = request.content
        // Body text is taken only when the content reports a content type and is TextContent; for
        // any other body, body stays null and no -d flag is emitted.
        body.contentType?.let {
            this.contentType = it.toString()
            this.body =
                (body as? TextContent)?.text
        }

        val headers = request.headers
        headers.forEach { name, values ->
            this.headers.add(Header(name, values[0]))
        }
    }

    fun buildCommand(): String {
        val components: MutableList<String> = ArrayList()
        components.add("curl")
        components.add(String.format("-X %1\$s", method.toUpperCase()))

        components.add(String.format("\"%1\$s\"", url))

        headers.let {
            for (h in headers) {
                if ( !ignoreHeaders.contains(h.name) ) {
                    components.add(String.format("-H \"%1\$s:%2\$s\"", h.name, h.value))
                }
            }
        }

        // Adds the body's content type only if no captured header has that exact name and the name
        // is not ignored. For example, a JSON TextContent with no Content-Type header yields -H
        // "Content-Type:application/json".
        if (contentType != null
            && !hasHeader(
                "Content-Type",
                headers
            )
            && !ignoreHeaders.contains("Content-Type")
        ) {
            components.add(String.format("-H \"%1\$s:%2\$s\"", "Content-Type", contentType))
        }

        // The body text is placed between single quotes as it is.
        body?.let { components.add(String.format("-d '%1\$s'", it)) }

        return components.joinToString(separator = " ")
    }

    private fun hasHeader(name: String, headers: MutableList<Header>): Boolean {
        for (h in headers) {
            if (name == h.name) {
                return true
            }
        }

        return false
    }
}
