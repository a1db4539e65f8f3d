package app.api

/** The catalog request's body under the name the catalog banner's cart action uses */
typealias BodyParams7 = CatalogRequestParams
