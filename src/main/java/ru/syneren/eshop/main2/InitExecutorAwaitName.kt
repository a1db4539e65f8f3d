/*
 * Function object returning the log text written after initialization awaits without error.
 */
package ru.syneren.eshop.main2

internal object InitExecutorAwaitName : () -> String {
	override fun invoke() = "initApplicationExecutor.await"
}
