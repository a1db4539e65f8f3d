package ru.syneren.eshop.feedback

/**
 * Channel - model applies to the mobile messengers and channels
 * or another communication mediums like e-mails, etc
 */
data class Channel(
    val name: String,
    val key: String,
    val value: String,
    val index: Int = 0,
    val extra: List<Extra> = emptyList()
)
