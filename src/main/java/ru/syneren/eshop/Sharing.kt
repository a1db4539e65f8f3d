/*
 * Serializable sharing settings; both fields default to empty strings when missing from the input.
 */
package ru.syneren.eshop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.syneren.eshop.Configuration.Sharing")
data class Sharing(
        val companyDynamicLinkDomain: String = "",
        val appStoreId: String = ""
)

typealias SharingConfig = Sharing
