/*
 * Function object returning the log text written when initialization handling starts, before
 * awaiting.
 */
package ru.syneren.eshop.main2

internal object InitExecutorObtainName : () -> String {
	override fun invoke() = "initApplicationExecutor.onObtain"
}
