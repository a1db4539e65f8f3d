/*
 * Zero-argument check, re-run on each call, that emailPattern matches the form's current
 * userEmail.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.Lambda

internal class UserEmailValidLambda(private val form: OrderBlocksState) : Lambda<Boolean>(0), () -> Boolean {
    override operator fun invoke(): Boolean = OrderBlocksState.emailPattern.matches(form.userEmail)
}
