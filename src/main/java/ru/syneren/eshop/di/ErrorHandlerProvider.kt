/*
 * Ignores its q argument and returns a new ErrorHandler on every call.
 */
package ru.syneren.eshop.di

import ru.syneren.eshop.di.q

object ErrorHandlerProvider : (q<out Any>) -> ErrorHandler by { ErrorHandler() }
