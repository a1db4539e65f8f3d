package ru.syneren.eshop.di

import org.kodein.di.o1.q

object ErrorHandlerProvider : (q<out Any>) -> ErrorHandler by { ErrorHandler() }
