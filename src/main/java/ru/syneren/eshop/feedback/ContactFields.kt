package ru.syneren.eshop.feedback

/**
 * Available feedback types
 */
val contactFields = arrayOf(
    "email", "phone", "extra_phone", "website", "whatsapp",
    "telegram", "vk", "ok", "instagram", "fbProfile", "fbGroup"
)
