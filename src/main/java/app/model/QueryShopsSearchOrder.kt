package app.model

enum class QueryShopsSearchOrder{
    DESC, ASC
}
