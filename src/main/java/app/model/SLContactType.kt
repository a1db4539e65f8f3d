package app.model

enum class SLContactType {
    PHONE,

    EMAIL
}
