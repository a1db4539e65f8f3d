/*
 * Exposes the args holder type here as ArgsFragmentFeature.
 */
package ru.syneren.summer.view.android

typealias ArgsFragmentFeature<TArgs> = h.a.b.screen.args.ArgsHolder<TArgs>
