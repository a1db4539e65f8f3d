/*
 * Turns each channel the presenter picks into an Android action: dialling, messaging, email, or an
 * ACTION_VIEW intent for a social profile or a website. The profile methods append the given path
 * to a fixed site prefix, so callers pass only the part after the host. Every call goes through
 * the owning FeedbackFragment, which must be attached to a context when the call is made.
 */
package ru.syneren.eshop.ui.feedback

import android.content.Intent
import android.net.Uri
import org.jetbrains.anko.browse
import org.jetbrains.anko.email
import ru.syneren.eshop.feedback2.FeedbackChannelView
import ru.syneren.eshop.ui.contact.sendMessageToTelegram
import ru.syneren.eshop.ui.contact.sendMessageToWhatsapp
import ru.syneren.eshop.ui.contact.startDial

class FeedbackLinkOpener(private val outer: FeedbackFragment) : FeedbackChannelView {
    private val FB_PROFILE_URL = "https://www.facebook.com/"

    override fun sendPhone(phone: String) {
        // context!! throws NullPointerException if the fragment is detached. The other
        // context-based methods behave the same way.
        outer.context!!.startDial(phone)
    }

    override fun sendWhatsapp(message: String) {
        outer.context!!.sendMessageToWhatsapp(message)
    }

    override fun sendEmail(recipient: String, subject: String) {
        outer.context!!.email(recipient, subject)
    }

    override fun sendVk(url: String) {
        // startActivity throws ActivityNotFoundException if no installed app handles the view
        // intent.
        outer.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/$url")))
    }

    override fun sendTelegram(message: String) {
        outer.context!!.sendMessageToTelegram(message)
    }

    override fun sendInstagram(url: String) {
        outer.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$url")))
    }

    override fun sendWebsite(url: String) {
        // Passing false for newTask means the browser is not started as a new task.
        outer.context!!.browse(url, false)
    }

    override fun sendOk(url: String) {
        outer.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://ok.ru/$url")))
    }

    override fun sendFbProfile(url: String) {
        outer.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(FB_PROFILE_URL + url)))
    }

    override fun sendFbGroup(url: String) {
        outer.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/" + url)))
    }
}
