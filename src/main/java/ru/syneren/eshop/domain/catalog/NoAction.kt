package ru.syneren.eshop.domain.catalog

object NoAction : CatalogAction()
