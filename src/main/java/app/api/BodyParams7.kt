package app.api

/** The catalog request's body (E24) under the name the catalog banner's cart action uses */
typealias BodyParams7 = CatalogRequestParams
