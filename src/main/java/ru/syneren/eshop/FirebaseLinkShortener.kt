/*
 * Builds Firebase dynamic links for a path under the configured page.link domain, with store
 * fallbacks for Android and iOS. The long link is reported at once, after its query values are
 * re-encoded and a slash is put after the domain. The short link is requested asynchronously and
 * reported only on success. Exceptions while building are logged and swallowed, so neither
 * callback may run.
 */
package ru.syneren.eshop

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.net.URLEncoder
import io.ktor.utils.io.charsets.name
import app.logging.Loggable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.syneren.eshop.sharing.LinkShortener

class FirebaseLinkShortener(private val configuration: Configuration) : LinkShortener {
    private val dynamicLinkDomain: String = "https://${configuration.sharing.companyDynamicLinkDomain}.page.link"

    override fun buildShortLink(urlPath: String, onLongLinkAvailable: (String) -> Unit, onShortLinkAvailable: (String) -> Unit) {
        val webAppUrl = Uri.parse("$dynamicLinkDomain/$urlPath")
        try {
            val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(webAppUrl)
                .setDomainUriPrefix(dynamicLinkDomain)
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder()
                        .setMinimumVersion(1)
                        .setFallbackUrl(Uri.parse("https://play.google.com/store/apps/details?id=${configuration.androidApplicationId}"))
                        .build()
                )
                .setIosParameters(
                    DynamicLink.IosParameters.Builder(configuration.applicationId)
                        .setAppStoreId(configuration.sharing.appStoreId)
                        .setFallbackUrl(Uri.parse("https://itunes.apple.com/app/id/${configuration.sharing.appStoreId}"))
                        .setMinimumVersion("1.0")
                        .build()
                )
            val longLink = dynamicLinkBuilder.buildDynamicLink().uri.toString()


            // Re-adds every query parameter with its value encoded, so that dots and dashes are escaped as well
            val clearLongLink = longLink.toHttpUrlOrNull()?.let {
                it.newBuilder().apply {
                    for (name in it.queryParameterNames) {
                        val value = it.queryParameter(name)
                        // Both the decoded and encoded forms are removed before re-adding, so each
                        // name ends up with a single value.
                        removeAllQueryParameters(name)
                        removeAllEncodedQueryParameters(name)
                        // A parameter with no value is re-added with null, which keeps it as a
                        // bare name.
                        addEncodedQueryParameter(name, value?.urlEncode())
                    }
                }.build()
            }?.toString() ?: longLink

            onLongLinkAvailable(
                if (clearLongLink.contains("$dynamicLinkDomain/")) clearLongLink
                else clearLongLink.replace(dynamicLinkDomain, "$dynamicLinkDomain/")
            )

            // The callback runs after this method returns, and only on success; a failed request
            // calls nothing.
            dynamicLinkBuilder.buildShortDynamicLink().addOnSuccessListener {
                onShortLinkAvailable(it.shortLink.toString())
            }
        } catch (e: Exception) {
            // Because logger is nullable, the exception can be dropped without any trace.
            logger?.logException(e)
        }
    }


    companion object : Loggable()
}

/**
 * Form-encodes as UTF-8, so spaces become +, then escapes the dots and dashes that URLEncoder
 * leaves as they are; for example, a-b.c becomes a%2Db%2Ec.
 */
private fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name)
        .replace(".", "%2E")
        .replace("-", "%2D")
