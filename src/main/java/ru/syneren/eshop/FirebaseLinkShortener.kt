package ru.syneren.eshop

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.net.URLEncoder
import kotlinx.io.charsets.name
import ru.syneren.eshop.sharing.LinkShortener

class FirebaseLinkShortener(private val configuration: Configuration) : LinkShortener {
    private val dynamicLinkDomain: String = "https://${configuration.sharing.domainUriPrefix}.page.link"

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
                        .setAppStoreId(configuration.sharing.iosAppId)
                        .setFallbackUrl(Uri.parse("https://itunes.apple.com/app/id/${configuration.sharing.iosAppId}"))
                        .setMinimumVersion("1.0")
                        .build()
                )
            val longLink = dynamicLinkBuilder.buildDynamicLink().uri.toString()


            // Re-adds every query parameter with its value encoded, so that dots and dashes are escaped as well
            val clearLongLink = e.i0.f(longLink)?.let {
                it.i()?.apply {
                    for (name in it.l()) {
                        val value = it.b(name)
                        e(name)
                        d(name)
                        a(name, value.urlEncode())
                    }
                }?.a()
            }?.toString() ?: longLink

            onLongLinkAvailable(
                if (clearLongLink.contains("$dynamicLinkDomain/")) clearLongLink
                else clearLongLink.replace(dynamicLinkDomain, "$dynamicLinkDomain/")
            )

            dynamicLinkBuilder.buildShortDynamicLink().addOnSuccessListener {
                onShortLinkAvailable(it.shortLink.toString())
            }
        } catch (e: Exception) {
            logCollector?.a(e)
        }
    }


    companion object : LogCollectorOwner
}

private fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name)
        .replace(".", "%2E")
        .replace("-", "%2D")
