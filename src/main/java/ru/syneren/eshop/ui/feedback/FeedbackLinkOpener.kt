package ru.syneren.eshop.ui.feedback

import android.content.Intent
import android.net.Uri
import org.jetbrains.anko.browse
import org.jetbrains.anko.email
import ru.syneren.eshop.feedback2.FeedbackChannelView
import ru.syneren.eshop.ui.feedback.contact.sendToTelegram
import ru.syneren.eshop.ui.feedback.contact.sendToWhatsapp
import ru.syneren.eshop.ui.feedback.contact.startDial

class FeedbackLinkOpener(private val outer: FeedbackFragment) : FeedbackChannelView {
    private val FB_PROFILE_URL = "https://www.facebook.com/"

    override fun sendPhone(phone: String) {
        startDial(outer.context!!, phone)
    }

    override fun sendWhatsapp(message: String) {
        sendToWhatsapp(outer.context!!, message)
    }

    override fun sendEmail(recipient: String, subject: String) {
        outer.context!!.email(recipient, subject)
    }

    override fun sendVk(url: String) {
        outer.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/$url")))
    }

    override fun sendTelegram(message: String) {
        sendToTelegram(outer.context!!, message)
    }

    override fun sendInstagram(url: String) {
        outer.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$url")))
    }

    override fun sendWebsite(url: String) {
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
