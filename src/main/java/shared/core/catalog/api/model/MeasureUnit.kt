package shared.core.catalog.api.model

/** The unit of measure of a catalog item under the name the decompiled promo/ stores import it by. */
typealias MeasureUnit = app.model.MeasureUnit3
