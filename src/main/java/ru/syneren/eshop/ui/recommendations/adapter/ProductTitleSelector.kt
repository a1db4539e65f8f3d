package ru.syneren.eshop.ui.recommendations.adapter

import ru.syneren.eshop.catalog.model.Entry

/**
 * Yields an entry's title, which is the label of the entry's chosen value.
 */
internal object ProductTitleSelector
    : (Entry) -> String {

    override fun invoke(entry: Entry): String = entry.product.title
}

/** An entry's chosen value and its label, under the names ProductTitleSelector reads */
internal val Entry.product: ru.syneren.eshop.catalog.model.LabelValue get() = value
internal val ru.syneren.eshop.catalog.model.LabelValue.title: String get() = label
