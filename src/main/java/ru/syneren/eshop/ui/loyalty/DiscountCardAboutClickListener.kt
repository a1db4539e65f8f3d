package ru.syneren.eshop.ui.loyalty

import android.content.Intent
import android.net.Uri

/**
 * Кнопка "О программе лояльности" на дисконтной карте: страница программы из конфигурации (company.discountProgramUrl)
 */
internal class DiscountCardAboutClickListener(private val owner: LoyaltyCardInfoFragment) : () -> Unit {

    override fun invoke() {
        val url = LoyaltyCardInfoFragment.getConfigurationOf(owner).company.discountProgramUrl
        if (url.isNotEmpty()) {
            owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
