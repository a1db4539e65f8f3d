package app.api

import app.model.OrderWithRelations

/**
 * Params of POST /dynamic/orderUser/{userId}/: the user id (the stored x-uid) and the order
 */
data class UserBodyParams3(
    val refreshToken: String,
    val body: OrderWithRelations
)
