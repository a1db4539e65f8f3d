package ru.syneren.eshop.sharing

/** Builds the share link of an app path: the long link at once, the short one when it is ready. */
interface LinkShortener {
    /**
     * There are two callbacks so the long link can be used before the short one is ready.
     */
    fun buildShortLink(urlPath: String, onLongLinkAvailable: (String) -> Unit, onShortLinkAvailable: (String) -> Unit)
}
