/*
 * Opens contact channels from a Context: a chat in a messenger app, or the dialer. The two
 * messenger helpers first normalise their input. Each then builds a view intent pinned to one
 * package and hands it to launchOrOpenStore. That starts the intent when the package is installed
 * and otherwise opens the package's store page. Every start goes through
 * startActivityIfResolvable, so an intent that no activity can handle is dropped without an error
 * or any feedback.
 */
package ru.syneren.eshop.ui.contact

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Adds FLAG_ACTIVITY_NEW_TASK to the passed intent itself, which Android requires when the context
 * is not an Activity, such as the application context.
 */
private fun startActivityIfResolvable(context: Context, intent: Intent) {
    if (context.packageManager != null && intent.resolveActivity(context.packageManager) != null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/**
 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
 * becomes false; flags 0 asks for no extra package details.
 */
private fun isPackageInstalled(context: Context, packageName: String) = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

private fun launchOrOpenStore(context: Context, packageName: String, intent: Intent) {
    val isPackageInstalled = isPackageInstalled(context, packageName)
    if (isPackageInstalled) {
        startActivityIfResolvable(context, intent)
    } else if (!isPackageInstalled) {
        openMarket(context, packageName)
    }
}

/**
 * Tries the market: scheme first; the https store page is used only if building or starting that
 * first intent throws.
 */
private fun openMarket(context: Context, packageName: String) {
    try {
        startActivityIfResolvable(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        )
    } catch (e: Exception) {
        startActivityIfResolvable(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}

fun Context.sendMessageToTelegram(tgName: String) {
    var name = tgName
    if (name.startsWith("@")) {
        name = name.substring(1, name.length)
    }
    val tg = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$name"))
    tg.setPackage("org.telegram.messenger")

    launchOrOpenStore(this, "org.telegram.messenger", tg)
}

fun Context.sendMessageToWhatsapp(phoneNumber: String) {
    var phone = phoneNumber

    // "+79001234567" becomes "79001234567", and "89001234567" also becomes "79001234567";
    // replaceFirst hits the leading 8 because the string starts with it, and any other number
    // passes unchanged.
    if (phone.startsWith("+")) {
        phone = phone.substring(1, phone.length)
    } else if (phone.startsWith("8")) {
        phone = phone.replaceFirst("8", "7")
    }

    val whatsapp = Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=$phone"))
    whatsapp.setPackage("com.whatsapp")

    launchOrOpenStore(this, "com.whatsapp", whatsapp)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so it needs no call permission.
 */
fun Context.startDial(phone: String) {
    startActivityIfResolvable(this, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
