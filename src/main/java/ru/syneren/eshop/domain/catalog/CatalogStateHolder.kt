/*
 * Declares a Loggable holder whose private constructor stops instances being created outside the
 * class.
 */
package ru.syneren.eshop.domain.catalog

import app.logging.Loggable

class CatalogStateHolder private constructor() : Loggable()
