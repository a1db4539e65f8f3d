/*
 * Declares SessionDefaults as an empty singleton object that extends Loggable.
 */
package ru.syneren.eshop.data

import app.logging.Loggable

object SessionDefaults : Loggable()
