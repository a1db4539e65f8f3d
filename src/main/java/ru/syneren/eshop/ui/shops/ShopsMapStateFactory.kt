/*
 * Function object that creates a new ShopsMapFragment on each call.
 */
package ru.syneren.eshop.ui.shops

internal object ShopsMapStateFactory : () -> ShopsMapFragment {

    override fun invoke(): ShopsMapFragment = ShopsMapFragment()

}
