/*
 * Parameter of GetShopsByCityIdUseCase; cityId is sent as the search group.
 */
package ru.syneren.eshop.favorites

data class GetShopsByCityIdParams(
        val cityId: String
) {
    override fun toString(): String = "Params(cityId=$cityId)"
}
