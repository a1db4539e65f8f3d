/*
 * Watches the payment WebView: it hides the loading ProgressBar when a page finishes and turns
 * navigations to two fixed addresses into presenter results.
 */
package ru.syneren.eshop.ui.pay

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import ru.syneren.eshop.ViewIds

public class PayWebViewClient internal constructor(
  private val fragment: PayFragment
) : WebViewClient() {

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    (fragment.findCachedViewById(ViewIds.loadingView) as ProgressBar?)?.visibility = View.GONE
  }

  /**
   * Checked in order: a url containing the first address reports failure and one containing the
   * second reports success. Both return true, so the WebView does not load them. Any other url,
   * including null, goes to the default handling.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    val result: Boolean =
        if(url != null && url.contains("https://www.google.ru/")) {
          PayFragment.presenterOf(fragment).onPaymentFailed()
          true
        } else {
          if(url != null && url.contains("https://shop.example/")) {
            PayFragment.presenterOf(fragment).onPaymentSucceeded()
            true
          } else {
            super.shouldOverrideUrlLoading(view, url)
          }
        }
    return result
  }
}
