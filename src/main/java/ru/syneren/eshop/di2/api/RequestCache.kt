package ru.syneren.eshop.di2.api

import app.api.BodyParams4
import app.model.CatalogItemInShop
import ru.syneren.summer.api.cache.Cache

/** The cache of the items-in-shops request (ListCachedRequest2). */
typealias RequestCache = Cache<List<CatalogItemInShop>, BodyParams4>
