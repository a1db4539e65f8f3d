package ru.syneren.eshop

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger

lateinit var di: Kodein

/** The application's Kodein container, built in App.onCreate. */
object AppKodein : KodeinAware {
    /**
     * Must be assigned before any accessor below is read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var kodein: Kodein
}

/** The application's container for callers outside a KodeinAware class. */
val appKodein: Kodein get() = AppKodein.kodein

/**
 * This JVM name keeps the property getter apart from the top-level getKodein function, which would
 * otherwise have the same JVM signature.
 */
@get:JvmName("getKodeinProperty")
val kodein: Kodein get() = AppKodein.kodein

// What the app's fragments answer for KodeinAware's members: the application container, no context, no trigger.
fun getKodein(): Kodein = AppKodein.kodein

fun getDiContext(): KodeinContext<*> = AnyKodeinContext

fun getDiTrigger(): KodeinTrigger? = null
