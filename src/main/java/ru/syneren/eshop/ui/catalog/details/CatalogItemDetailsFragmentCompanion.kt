package ru.syneren.eshop.ui.catalog.details

class CatalogItemDetailsFragmentCompanion internal constructor() : h.a.b.a.e_2()
