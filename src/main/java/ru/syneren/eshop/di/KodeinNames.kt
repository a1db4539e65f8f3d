package ru.syneren.eshop.di

import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// The factories and providers of di, di2 and data call Kodein by its obfuscated names:
// q = NoArgSimpleBindingKodein (the receiver of a binding's creator), g_2(cls) = TT(cls),
// q.b() = dkodein, dkodein.a(type, tag) = Instance(type, tag).

/** A creator's receiver; its context type is left open so that the creators fit the modules' `singleton(creator = ...)`. */
@Suppress("unused")
typealias q<C> = NoArgSimpleBindingKodein<*>

/**
 * Short form of TT(cls): the type token passed to a() for the lookup.
 */
fun <T> g_2(cls: Class<T>): TypeToken<T> = TT(cls)

/**
 * The DKodein behind a binding's creator, from which the creators take their dependencies.
 */
fun NoArgSimpleBindingKodein<*>.b(): DKodein = dkodein

/**
 * Looks up the instance bound to type and tag. A null tag means the untagged binding.
 */
fun <T : Any> DKodein.a(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)
