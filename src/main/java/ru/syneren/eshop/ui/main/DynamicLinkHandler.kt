package ru.syneren.eshop.ui.main

import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Hands the deep link of a tapped dynamic link (`https://{domain}.page.link/{host}/{action}/?{params}`, as
 * FirebaseLinkShortener builds it) to the main presenter: its first path segment is the host, the second the action.
 */
internal fun MainActivity.handleDynamicLink(intent: Intent?) {
    // A listener bound to the activity is dropped when the activity stops, so a late result is not
    // delivered to a stopped screen.
    FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(this) { data ->
        val link = data?.link ?: return@addOnSuccessListener
        val host = link.pathSegments.getOrNull(0) ?: return@addOnSuccessListener
        // Each query name keeps all its values, e.g. ?id=1&id=2 maps id to [1, 2].
        val params = link.queryParameterNames.associateWith { link.getQueryParameters(it) }
        presenter.handleDeepLink(host, link.pathSegments.getOrNull(1) ?: "", params)
    }
}
