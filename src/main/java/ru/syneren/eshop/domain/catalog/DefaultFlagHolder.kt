/*
 * Internal subclass of Loggable with no body; it adds no members.
 */
package ru.syneren.eshop.domain.catalog

import app.logging.Loggable

internal class DefaultFlagHolder : Loggable()
