package ru.syneren.eshop.di

import app.model.SearchRequest

// Builds a SearchRequest by configuring an OrderBuilder.
abstract class ClientBuilder {
    companion object {
        /**
         * init runs on a new OrderBuilder each call, so no settings carry over.
         */
        @JvmStatic
        fun build(init: OrderBuilder.() -> Unit): SearchRequest = OrderBuilder().apply(init).build()
    }
}
