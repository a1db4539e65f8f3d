/*
 * Handles the completion of a Firebase short dynamic link task. On success it passes the short
 * link string to the callback and logs it. On failure it logs the task's exception.
 */
package ru.syneren.eshop

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink

class DynamicLinkListener<TResult>(private val callback: (String) -> Unit) : OnCompleteListener<ShortDynamicLink> {

    override fun onComplete(it: Task<ShortDynamicLink>) {

        if (it.isSuccessful) {

            val dynamicLink = it.result!!.shortLink.toString()
            callback(dynamicLink)
            // Logging is skipped while FirebaseLinkShortener.logger is null.
            FirebaseLinkShortener.logger?.logInfo(ShortLinkLogMessage(dynamicLink))
        } else {
            val logger = FirebaseLinkShortener.logger
            val exception = it.exception!!
            logger?.logException(exception)
        }
    }
}
