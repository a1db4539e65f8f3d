package ru.syneren.eshop.di

import app.api.DcBindingConfirmationRequest
import ru.syneren.summer.api.ApiDependencies

/** POST /dc/binding/confirmation/: binds the discount card with the SMS code. */
object ParamsCachedRequestProvider : (q<out Any>) -> DcBindingConfirmationRequest by { kodein ->
    DcBindingConfirmationRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
