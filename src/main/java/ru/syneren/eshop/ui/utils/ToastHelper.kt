/*
 * Context extensions that show a long toast whose view is a MessageView, placed at the top and
 * 16dp down. The resource variant resolves the body and title strings first.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import org.jetbrains.anko.dip

fun Context.sendMessage(body: String, type: MessageView.Level, title: String) {
  val toast = Toast(this)
  toast.view = MessageView(this, title, body, type)
  toast.duration = Toast.LENGTH_LONG
  toast.setGravity(Gravity.TOP, 0, dip(16))
  toast.show()
}

fun Context.sendMessage(@StringRes body: Int, type: MessageView.Level, @StringRes title: Int?) {
  val toast = Toast(this)
  // A null title resource gives the MessageView an empty title string.
  val titleResource = title?.let { resources.getString(it) } ?: ""
  val bodyResource = resources.getString(body)
  toast.view = MessageView(this, titleResource, bodyResource, type)
  toast.duration = Toast.LENGTH_LONG
  toast.setGravity(Gravity.TOP, 0, dip(16))
  toast.show()
}
