/*
 * A private Loggable subclass whose private constructor stops outside instantiation.
 */
package ru.syneren.eshop

import app.logging.Loggable

private class DefaultedCompanion private constructor() : Loggable()
