package app.model

/**
 * "PHONE",
"EMAIL"
 */
enum class ContactType {
    /**
     * Constant names equal the strings listed above; renaming breaks name-based lookup.
     */
    PHONE,
    EMAIL
}
