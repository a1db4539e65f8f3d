// Stand-in for firebase-dynamic-links (com.google.firebase.dynamiclinks): FirebaseDynamicLinks, DynamicLink (+Builder, AndroidParameters, IosParameters), ShortDynamicLink,
// PendingDynamicLinkData.
// Links are built locally: the long link is https://<prefix>/?link=...&<platform parameters>, and the "short" link is that same long link.
// An opened link is read locally too: its deep link is its `link` parameter, or the opened link itself when it has none
// (no link service here to resolve a short link).
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface ShortDynamicLink {
    val shortLink: Uri
}

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    /** The deep link of the dynamic link that started [intent]; the task's result is null when it carries none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData> {
        val opened = intent?.data ?: return Tasks.forResult(null)
        val link = opened.getQueryParameter("link")?.let(Uri::parse) ?: opened
        return Tasks.forResult(PendingDynamicLinkData(link))
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

class DynamicLink private constructor(val uri: Uri) {

    class Builder internal constructor() {
        private var link: Uri? = null
        private var domainUriPrefix: String? = null
        private var androidParameters: AndroidParameters? = null
        private var iosParameters: IosParameters? = null

        fun setLink(link: Uri): Builder = apply { this.link = link }

        fun setDomainUriPrefix(domainUriPrefix: String): Builder = apply { this.domainUriPrefix = domainUriPrefix }

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { androidParameters = parameters }

        fun setIosParameters(parameters: IosParameters): Builder = apply { iosParameters = parameters }

        /** The long link: the prefix with the deep link and the platform parameters as query parameters. */
        fun buildDynamicLink(): DynamicLink {
            val prefix = domainUriPrefix ?: throw IllegalArgumentException("No domain URI prefix set")
            val builder = Uri.parse(prefix).buildUpon().path("/")
            link?.let { builder.appendQueryParameter("link", it.toString()) }
            androidParameters?.parameters?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            iosParameters?.parameters?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            return DynamicLink(builder.build())
        }

        /** No link shortening service here: the short link is the long link. */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val longLink = buildDynamicLink().uri
            return Tasks.forResult(object : ShortDynamicLink {
                override val shortLink: Uri = longLink
            })
        }
    }

    class AndroidParameters private constructor(internal val parameters: Map<String, String>) {
        /**
         * Unlike the real builder, this one adds no apn (package name) parameter.
         */
        class Builder {
            private val parameters = LinkedHashMap<String, String>()

            fun setMinimumVersion(minimumVersion: Int): Builder = apply { parameters["amv"] = minimumVersion.toString() }

            fun setFallbackUrl(fallbackUrl: Uri): Builder = apply { parameters["afl"] = fallbackUrl.toString() }

            fun build(): AndroidParameters = AndroidParameters(parameters)
        }
    }

    class IosParameters private constructor(internal val parameters: Map<String, String>) {
        class Builder(bundleId: String) {
            private val parameters = linkedMapOf("ibi" to bundleId)

            fun setAppStoreId(appStoreId: String): Builder = apply { parameters["isi"] = appStoreId }

            fun setFallbackUrl(fallbackUrl: Uri): Builder = apply { parameters["ifl"] = fallbackUrl.toString() }

            fun setMinimumVersion(minimumVersion: String): Builder = apply { parameters["imv"] = minimumVersion }

            fun build(): IosParameters = IosParameters(parameters)
        }
    }
}
