package ru.syneren.eshop.ui.recommendations.adapter

import ru.syneren.eshop.catalog.model.Entry

internal object ProductTitleSelector
    : (Entry) -> String {

    override fun invoke(entry: Entry): String = entry.product.title
}
